/*
 * Callback through which a child view passes a result Intent, tagged by its sender, to its host.
 */
package com.galbevio.kbdao.area;

import android.content.Intent;

public interface FragmentMessenger {

    /**
     * 选中结果在 Intent 中的键
     */
    String KEY_DEFAULT="返回结果默认key";
    void fgTaskOver(String fromKey, Intent intent);

}
