/*
 * A ConstraintLayout banner that urges the user to unlock VIP question sets, and a tap opens the
 * VIP info page. It starts hidden. configView() asks the VIP manager about the given list type and
 * shows the banner only when the mark type is AD. It can also report through Callback whether that
 * flipped the visibility. A global-layout listener keeps recordHeight at the last positive
 * laid-out height.
 */
package com.galbevio.kbdao.user.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galbevio.kbdao.Module
import com.galbevio.kbdao.databinding.VgQuestionListHintViewBinding
import com.galbevio.kbdao.mine.JumpActivityHelp
import com.galbevio.kbdao.mine.UIUtils
import com.galbevio.kbdao.vip.VIPManager

class QuestionListPageHintView : ConstraintLayout {
    /**
     * Only positive heights are stored, so after the banner goes GONE and its height drops to 0,
     * the last shown height is kept.
     */
    var recordHeight = 0
    private lateinit var viewRoot: VgQuestionListHintViewBinding
    /**
     * Every constructor hands off to init() with the defaults it lacks as 0 or null, so all
     * inflation paths set up the same way.
     */
    constructor(context: Context) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }


    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        setBackgroundColor(-1298)
        setPadding(UIUtils.dip2px(context, 15), UIUtils.dip2px(context, 5),
            UIUtils.dip2px(context, 15), UIUtils.dip2px(context, 5))
        setOnClickListener { v -> JumpActivityHelp.jumpToVIPInfo(context) }
        viewRoot = VgQuestionListHintViewBinding.inflate(LayoutInflater.from(context), this)
        viewRoot.tvHintTitle.text = "经典好题不够刷，立即解锁母题集＋提分密卷"
        // The listener is never removed, so it runs on every layout pass for the view's whole
        // life.
        viewTreeObserver.addOnGlobalLayoutListener {
            if (height > 0) {
                recordHeight = height
            }
        }
        // The banner stays hidden until a configView() result sets it VISIBLE.
        viewRoot.root.visibility = GONE
    }
    /**
     * Same as the two-argument form with no callback.
     */
    fun configView(questionListType: Int) {
        configView(questionListType, null)
    }
    fun configView(questionListType: Int, okBack: Callback?) {
        Module.getIns().provideVIPManager().getPermissionsQuestionListPageHint(questionListType)
            .map { resTypeAndPermissionType: VIPManager.ResTypeAndPermissionType ->
                val visibility = this@QuestionListPageHintView.visibility
                this@QuestionListPageHintView.visibility =
                    if (resTypeAndPermissionType.markType === VIPManager.MarkType.AD) VISIBLE else GONE
                if (okBack != null) {
                    // Passes true when visibility flipped, e.g. GONE before and VISIBLE after;
                    // false when it did not change.
                    okBack.success(visibility != this@QuestionListPageHintView.visibility)
                }
                // map emits the new visibility, but subscribe() is given no consumer, so the value
                // goes unused.
                this@QuestionListPageHintView.visibility
            }.subscribe()
    }

    interface Callback {
        fun success(visibilityIsChange: Boolean)
    }
}
