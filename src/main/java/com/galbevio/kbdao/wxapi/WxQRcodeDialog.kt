/*
 * Shows a centered, wrap-content QR-code dialog that outside touches cannot cancel and its close
 * image dismisses. An isShowing flag turns repeated show calls into no-ops until dismiss clears
 * it.
 */
package com.galbevio.kbdao.wxapi

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.galbevio.kbdao.R

class WxQRcodeDialog(context: Context) : Dialog(context) {

    private var isShowing = false

    init {
        setContentView(R.layout.dialog_wx_qrcode)
        window?.apply {
            // A color int of 0 is fully transparent, so only the layout's own background is drawn.
            setBackgroundDrawable(ColorDrawable(0))
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(false)
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        if (isShowing) return
        isShowing = true
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
        isShowing = false
    }
}
