// Stand-in for com.kongqw.network.monitor.interfaces.NetworkMonitor (a network monitor library),
// which no registry reached here serves. Marks the public method, taking one NetworkState, that
// NetworkMonitorManager calls on a registered object when the connection changes.
package com.kongqw.network.monitor.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMonitor {
}
