/*
 * Declares a single no-argument callback, onRefresh, for implementers that receive refresh
 * requests.
 */
package com.galbevio.kbdao.question;

public interface Refresh {
    void onRefresh();
}
