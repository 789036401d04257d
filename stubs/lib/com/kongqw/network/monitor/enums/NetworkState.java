// Stand-in for com.kongqw.network.monitor.enums.NetworkState (a network monitor library), which no
// registry reached here serves. The kinds of connection the app tells apart.
package com.kongqw.network.monitor.enums;

public enum NetworkState {
    /** No connection. */
    NONE,
    /** Connected over Wi-Fi. */
    WIFI,
    /** Connected over mobile data. */
    CELLULAR
}
