/*
 * Shows the given text as a short Toast.
 */
package com.galbevio.kbdao.base.utils;

import android.content.Context;
import android.widget.Toast;

public class CToast {

    public static void showShort(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
