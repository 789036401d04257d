/*
 * A clickable text span whose tap calls JumpActivityHelp.jumpToYSZC2 with the stored context; its
 * link text is drawn without an underline.
 */
package com.galbevio.kbdao

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.galbevio.kbdao.mine.JumpActivityHelp

class ClickableSpan1(private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        JumpActivityHelp.jumpToYSZC2(context)
    }

    override fun updateDrawState(ds: TextPaint) {
        // 去掉下划线
        ds.isUnderlineText = false
    }
}
