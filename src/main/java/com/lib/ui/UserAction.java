/*
 * Defines three actions (show, back and close a view module), each taking a Bundle and returning
 * an Object.
 */
package com.lib.ui;

import android.os.Bundle;

public interface UserAction {
    /**
     * 显示视图
     */
    Object showViewModule(Bundle paramBundle);

    /**
     * back视图
     */
    Object backViewModule(Bundle paramBundle);

    /**
     * close视图
     */
    Object closeViewModule(Bundle paramBundle);
}
