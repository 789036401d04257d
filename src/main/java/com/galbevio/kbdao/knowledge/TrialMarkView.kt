/*
 * Inflates its mark layout into itself, starts hidden, and on setTitle re-evaluates its visibility
 * from the knowledge-detail VIP permission query for a chapter title. The query runs only once it
 * is subscribed. The optional Callback is notified after each result sets the visibility.
 */
package com.galbevio.kbdao.knowledge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.galbevio.kbdao.Module
import com.galbevio.kbdao.databinding.VgTrialMarkBinding
import com.galbevio.kbdao.vip.VIPManager

class TrialMarkView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }
    private lateinit var viewRoot: VgTrialMarkBinding
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        viewRoot = VgTrialMarkBinding.inflate(LayoutInflater.from(context),this)

        // Starting as GONE keeps the mark out of the layout until a permission result arrives.
        visibility=View.GONE
    }

    interface Callback{
        /**
         * 受否改变可见属性
         */
        fun success(visibilityIsChange:Boolean)
    }
    fun setTitle(chapterTitle:String){
        setTitle(chapterTitle,null)
    }
    fun setTitle(chapterTitle:String,okBack:Callback?){
        // Unlike KnowledgeDetailTrialHintView, this makes no location check, so every call uses
        // getPermissionsKnowledgeDetail.
        Module.getIns().provideVIPManager().getPermissionsKnowledgeDetail(chapterTitle).map {
            // The visibility before the update is captured here so that okBack can be given a
            // comparison with the new value.
            val visibility=visibility
            if (it.markType== VIPManager.MarkType.TRIAL){
                this.visibility=View.GONE
            }else{
                this.visibility=View.GONE
            }
            okBack?.success(visibility==this.visibility)
            this.visibility
        }.subscribe()
    }
}
