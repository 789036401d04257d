// Stand-in for com.kongqw.network.monitor.NetworkMonitorManager (a network monitor library), which
// no registry reached here serves. Watches the connection through ConnectivityManager and, when
// its kind changes, calls the @NetworkMonitor methods of every registered object on the main
// thread.
package com.kongqw.network.monitor;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import com.kongqw.network.monitor.enums.NetworkState;
import com.kongqw.network.monitor.interfaces.NetworkMonitor;
import com.kongqw.network.monitor.util.NetworkStateUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One shared instance watches the connection. init stores the application, reads the starting
 * state and registers a default-network callback; later calls do nothing. Each available or lost
 * event posts to the main thread, reads the state again and, only when it differs from the last
 * one, calls every registered object's annotated methods with it. Runtime failures from those
 * methods are rethrown.
 */
public class NetworkMonitorManager {

    private static final NetworkMonitorManager sInstance = new NetworkMonitorManager();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** Each registered object and its @NetworkMonitor methods. */
    private final Map<Object, List<Method>> mReceivers = new ConcurrentHashMap<>();
    private Application mApplication;
    private NetworkState mLastState;

    private NetworkMonitorManager() {
    }

    public static NetworkMonitorManager getInstance() {
        return sInstance;
    }

    /** Starts watching the connection; later calls do nothing. */
    public synchronized void init(Application application) {
        if (mApplication != null) {
            return;
        }
        mApplication = application;
        mLastState = NetworkStateUtils.INSTANCE.getNetworkState(application);
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                postChange();
            }

            @Override
            public void onLost(Network network) {
                postChange();
            }
        });
    }

    /** Adds object's public @NetworkMonitor methods (one NetworkState parameter) to the calls. */
    public void register(Object object) {
        List<Method> methods = new ArrayList<>();
        for (Method method : object.getClass().getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (method.isAnnotationPresent(NetworkMonitor.class)
                    && params.length == 1 && params[0] == NetworkState.class) {
                // The declaring class may be package-private even though the method is public.
                method.setAccessible(true);
                methods.add(method);
            }
        }
        mReceivers.put(object, methods);
    }

    public void unregister(Object object) {
        mReceivers.remove(object);
    }

    private void postChange() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                NetworkState state = NetworkStateUtils.INSTANCE.getNetworkState(mApplication);
                if (state == mLastState) {
                    return;
                }
                mLastState = state;
                for (Map.Entry<Object, List<Method>> entry : mReceivers.entrySet()) {
                    for (Method method : entry.getValue()) {
                        try {
                            method.invoke(entry.getKey(), state);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getCause();
                            if (cause instanceof RuntimeException) {
                                throw (RuntimeException) cause;
                            }
                            throw new IllegalStateException(cause);
                        }
                    }
                }
            }
        });
    }
}
