// Stand-in for com.kongqw.network.monitor.util.NetworkStateUtils (a network monitor library,
// written in Kotlin: hence INSTANCE), which no registry reached here serves. Reads the current
// connection from ConnectivityManager.
package com.kongqw.network.monitor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.kongqw.network.monitor.enums.NetworkState;

public final class NetworkStateUtils {

    public static final NetworkStateUtils INSTANCE = new NetworkStateUtils();

    private NetworkStateUtils() {
    }

    /** WIFI or CELLULAR for a connected network of that kind, otherwise NONE. */
    @SuppressWarnings("deprecation")
    public NetworkState getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkState.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkState.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkState.CELLULAR;
            default:
                return NetworkState.NONE;
        }
    }
}
