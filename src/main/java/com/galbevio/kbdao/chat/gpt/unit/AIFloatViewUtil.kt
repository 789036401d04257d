/*
 * At construction, builds a floating AI button with EasyFloat for the given activity and tag. The
 * button is anchored at the bottom end, raised by UIUtils.dip2px(activity, 360), not draggable,
 * and shown only in the current activity. Once created, the view gets the caller's click listener
 * and is hidden at once, so it stays out of sight until showFloat. showFloat shows the tagged
 * float only when platformVM reports AI as open, while hideFloatView hides it unconditionally.
 */
package com.galbevio.kbdao.chat.gpt.unit

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.galbevio.kbdao.Module
import com.galbevio.kbdao.R
import com.galbevio.kbdao.mine.UIUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

class AIFloatViewUtil(val activity: Activity,val tag:String,val onClickListener:View.OnClickListener) {

        /**
         * Tag values for callers; EasyFloat finds a float by this tag in show and hide.
         */
        companion object TAG{
        const val PAPER_QUESTION_PAGE="questionPaperAI"
        const val KNOWLEDGE_QUESTION_PAGE="questionKnowledgeAI"
        const val STUDY_TEXT_PAGE="videoFragmentAI"
    }
    init {
        EasyFloat.with(activity).setLayout(R.layout.float_ai) { view ->
        }.setShowPattern(ShowPattern.CURRENT_ACTIVITY).setSidePattern(SidePattern.RESULT_RIGHT)
            .setTag(tag)
            .setDragEnable(false).hasEditText(false).setGravity(Gravity.END or Gravity.BOTTOM,0,
                -UIUtils.dip2px(activity, 360)).setLayoutChangedGravity(Gravity.END).setMatchParent(false,false)
            .registerCallback {
                // Hiding inside the create callback overrides the show() at the end of the chain,
                // so no visible float appears before showFloat.
                createResult { isCreated, msg, view ->
                    if (isCreated) {
                        view?.setOnClickListener(onClickListener)
                        hideFloatView(tag)
                    }
                }
                show {
                }
                hide {
                }
                dismiss {
                }
                touchEvent { view, event ->
                }
                drag { view, event ->
                }
                dragEnd {
                }
            }.show()
    }

    /**
     * The parameter shadows the tag property, so any float's tag can be passed here.
     */
    fun showFloat(tag: String) {
        if (Module.getIns().platformVM.isOpenAI())
            EasyFloat.show(tag)
    }


    fun hideFloatView(tag:String) {
        EasyFloat.hide(tag)
    }


}
