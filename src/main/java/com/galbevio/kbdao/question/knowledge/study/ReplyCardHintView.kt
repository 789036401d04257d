/*
 * Shows an underlined hint line that starts hidden and becomes visible only when the VIP manager's
 * question-list hint result has mark type AD. configView subscribes to that result, sets this
 * view's visibility from it, and reports through Callback whether the visibility changed. A layout
 * listener keeps the last positive measured height in recordHeight.
 */
package com.galbevio.kbdao.question.knowledge.study

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galbevio.kbdao.R
import com.galbevio.kbdao.Module
import com.galbevio.kbdao.databinding.VgReplyCardHintViewBinding
import com.galbevio.kbdao.vip.VIPManager

class ReplyCardHintView: ConstraintLayout {


    lateinit var viewRoot: VgReplyCardHintViewBinding

    constructor(context: Context):super(context){
        init(context, null, 0,0)
    }
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs){
        init(context, attrs, 0,0)
    }

    constructor(context: Context, attrs: AttributeSet?,defStyle:Int):super(context,attrs,defStyle){
        init(context, attrs, defStyle,0)
    }

    constructor(context: Context, attrs: AttributeSet?,defStyle:Int,defStyleRes:Int):super(context,attrs,defStyle,defStyleRes){
        init(context,attrs,defStyle,defStyleRes)
    }

    private fun init(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int
    ) {
        // The binding is inflated with this view as parent, so its widgets exist before the hint
        // text and visibility are set below.
        viewRoot = VgReplyCardHintViewBinding.inflate(LayoutInflater.from(context),this)
        val str = context.getString(R.string.reply_card_unlock_more)
        val content: Spannable = SpannableString(str)
        content.setSpan(UnderlineSpan(), 0, str.length, 0) //下划线
        viewRoot.tvHint.text = content


        // Runs on every global layout pass. A height of 0, such as while the view is GONE, is
        // ignored, so recordHeight keeps the last non-zero height.
        viewTreeObserver.addOnGlobalLayoutListener {
            if(height>0){
                recordHeight = height
            }
        }
    
        viewRoot.root.visibility = View.GONE
    }

    var recordHeight = 0

    @JvmOverloads
    fun configView(questionListType: Int,okBack: Callback? = null) {
        Module.getIns().provideVIPManager().getPermissionsQuestionListPageHint(questionListType = questionListType).map {
            // Holds the visibility from before this result. For example, GONE followed by AD gives
            // VISIBLE and success(true), while VISIBLE followed by AD gives success(false).
            var changeFlag = visibility
            visibility = if(it.markType == VIPManager.MarkType.AD) View.VISIBLE else View.GONE
            okBack?.success(changeFlag != visibility)
            visibility
        }.subscribe()
    }

    interface Callback {
        fun success(visibilityIsChange: Boolean)
    }
}
