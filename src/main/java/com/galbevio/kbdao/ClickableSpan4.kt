/*
 * A clickable span that opens the URL given at construction through JumpActivityHelp.jumpToUrl;
 * its link text is drawn without an underline.
 */
package com.galbevio.kbdao

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.galbevio.kbdao.mine.JumpActivityHelp

class ClickableSpan4(private val context: Context, private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        JumpActivityHelp.jumpToUrl(context, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // 去掉下划线
        ds.isUnderlineText = false
    }
}
