/*
 * Declares a callback with one no-argument method, onScrollToBottom.
 */
package com.lib.ui.view;

public interface BottomListener {
    void onScrollToBottom();
}
