/*
 * Builds a home-screen overlay with a "consult the boss" button and a group-chat entry that can
 * slide 80% of its width sideways, plus a bottom-sheet dialog showing two group QR-code items.
 * Inflating in `init` must come before anything touches `viewRoot`, and `applyMode` reapplies
 * visibility whenever `isShow` changes or the dialog's close flow is confirmed. Tapping the entry
 * opens the dialog; closing the dialog goes through a second confirmation dialog that saves a
 * preference before both dialogs are dismissed.
 */
package com.galbevio.kbdao.home

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.elvishew.xlog.XLog
import com.galbevio.kbdao.R
import com.galbevio.kbdao.data.saveIsCloseGroupChatQRCode
import com.galbevio.kbdao.databinding.DialogGroupChatQrCodeBinding
import com.galbevio.kbdao.databinding.VgGroupChatInletAndAskBossBinding
import com.galbevio.kbdao.mine.JumpActivityHelp
import com.lib.ui.Hint8Dialog

/**
 * 首页加群入口 右侧咨询老板
 */
class GroupChatInletAndAskBossView : FrameLayout {
    private lateinit var viewRoot: VgGroupChatInletAndAskBossBinding

    // 是否展示
    var isShow = true
        set(value) {
            field = value
            applyMode()
        }

    // 是否展开
    var isExpand: Boolean = true
        set(value) {
            // Repeating the current value is ignored, so no animation replays. The field is stored
            // after the animation call, even if `close` or `expand` returned early without
            // animating.
            if (value == field) return
            if (value) {
                expand()
            } else {
                close()
            }
            field = value
        }

    // 加群群名称
    var groupChatTitle: String = "学习交流群"
        set(value) {
            // Blank input is ignored. Otherwise the stored and displayed value becomes the input
            // plus a second line, e.g. "A" becomes "A\n学习交流群". The initializer's default bypasses
            // this setter, so it is never written to the TextView.
            if (value.isBlank()) return
            field = "$value\n学习交流群"
            viewRoot.tvGroupChatName.text = field
        }

    /**
     * Must be set before the dialog's close button is tapped, because that handler casts it to
     * Context.
     */
    var activity: Activity? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }


    private fun init(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) {
        val layoutInflater = LayoutInflater.from(context)
        // Passing this view as parent puts the inflated layout inside the FrameLayout, so
        // `viewRoot` is ready before `applyMode` reads it.
        viewRoot = VgGroupChatInletAndAskBossBinding.inflate(layoutInflater, this)
        applyMode()

        this.viewRoot.ivAskBoss.setOnClickListener {
            JumpActivityHelp.jumpToWechatActivity(context)
        }
        this.viewRoot.clGroupChatInlet.setOnClickListener {
            showHintDialog()
        }


    }

    private fun showHintDialog() {
        GroupChatQRCodeDialog(context, isCancelable = true, cancelListener = null).show()
    }

    /**
     * When shown, the group-chat entry is always hidden and only the ask-boss button is visible.
     * When hidden, the whole view is GONE.
     */
    fun applyMode() {
        if (!isShow) {
            this.visibility = GONE
        } else {
            this.visibility = VISIBLE
            this.viewRoot.clGroupChatInlet.visibility = GONE
            this.viewRoot.ivAskBoss.visibility = VISIBLE
        }
    }

    /**
     * 外摆
     */
    private fun close() {
        // Animates only when both this view and the entry are visible.
        if (this.visibility == GONE) return
        if (viewRoot.clGroupChatInlet.visibility == GONE) return
        // Slides the entry right by 80% of its current width, e.g. 200 px wide ends at 160 px.
        // Before layout the width is 0, so it does not move.
        val animator = ObjectAnimator.ofFloat(viewRoot.clGroupChatInlet, "translationX",
            0f,
            viewRoot.clGroupChatInlet.width * 0.8f)
        animator.duration = 500 // 设置动画持续时间
        animator.interpolator = AccelerateDecelerateInterpolator() // 设置插值器
        animator.start()
    }

    /**
     * 内收
     */
    private fun expand() {
        if (this.visibility == GONE) return
        if (viewRoot.clGroupChatInlet.visibility == GONE) return
        // Reverse of `close`: starts at 80% of the width and returns to 0.
        val animator = ObjectAnimator.ofFloat(viewRoot.clGroupChatInlet, "translationX",
            viewRoot.clGroupChatInlet.width * 0.8f, 0f)
        animator.duration = 500 // 设置动画持续时间
        animator.interpolator = AccelerateDecelerateInterpolator() // 设置插值器
        animator.start()
        XLog.i("宽度${viewRoot.clGroupChatInlet.width}")
        XLog.i("测量宽度${viewRoot.clGroupChatInlet.measuredWidth}")
    }

    // 添加群二维码弹窗
    inner class GroupChatQRCodeDialog(
        context: Context,
        isCancelable: Boolean = true,
        cancelListener: DialogInterface.OnCancelListener? = null
    ) : Dialog(context, R.style.Theme_CustomDialog4) {

        init {
            setCancelable(isCancelable)
            setOnCancelListener(cancelListener)
            // Dialog creates its window in the constructor, so it can be positioned here before
            // `onCreate`: pinned to the bottom, full width, height fitting the content.
            window!!.setGravity(Gravity.BOTTOM)
            val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
            val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
            this.window!!.setLayout(width, height)
        }

        private lateinit var viewRootBinding: DialogGroupChatQrCodeBinding
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            viewRootBinding = DialogGroupChatQrCodeBinding.inflate(LayoutInflater.from(context))
            setContentView(viewRootBinding.root)
            with(viewRootBinding) {
                // INVISIBLE rather than GONE keeps the items' space, so the layout does not shift
                // when `show` fades them in.
                clItem1.visibility = INVISIBLE
                clItem2.visibility = INVISIBLE
            }
            viewRootBinding.close.setOnClickListener {
                val hint8Dialog = Hint8Dialog(this@GroupChatInletAndAskBossView.activity as Context,
                    true,
                    null)
                hint8Dialog.setDialog("关闭弹窗后，首页不再展示加群信息，请确认是否已经截图加群哦~",
                    "已截图，关闭",
                    R.color.font2,
                    {
                        // Persists the choice, dismisses the confirmation and this dialog, then
                        // reapplies the outer view's visibility.
                        context.saveIsCloseGroupChatQRCode(true)
                        hint8Dialog.dismiss()
                        this@GroupChatQRCodeDialog.dismiss()
                        applyMode()
                    },
                    "去截图",
                    R.color.main_color,
                    {
                        hint8Dialog.dismiss()
                    })
                hint8Dialog.show()
            }
        }

        // 显示后依次淡入两个群二维码项
        override fun show() {
            // `super.show()` runs `onCreate` on first show, so `viewRootBinding` is initialized
            // before the delayed tasks below read it.
            super.show()
            // Item 1 starts at 300 ms and is fully opaque by 600 ms.
            Handler(Looper.getMainLooper()).postDelayed({
                with(viewRootBinding.clItem1) {
                    visibility = VISIBLE
                    alpha = 0f  // 初始透明度为0（完全透明）
                    animate().alpha(1f) // 动画：透明度变为1（完全不透明）
                        .setDuration(300) // 动画持续时间 300 毫秒
                        .start()
                }
            }, 300)
            // Item 2 starts at 1600 ms and finishes at 1900 ms.
            Handler(Looper.getMainLooper()).postDelayed({
                with(viewRootBinding.clItem2) {
                    visibility = VISIBLE
                    alpha = 0f  // 初始透明度为0（完全透明）
                    animate().alpha(1f) // 动画：透明度变为1（完全不透明）
                        .setDuration(300) // 动画持续时间 300 毫秒
                        .start()
                }
            }, 1600)
        }

    }
}
