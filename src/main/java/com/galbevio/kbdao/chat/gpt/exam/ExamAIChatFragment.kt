/*
 * Shows the exam AI chat panel. newInstance packs the question id and content into arguments,
 * onCreate reads them, and onViewCreated hands them to the chat list view. A layout listener
 * compares the decor view height with the visible frame to spot the soft keyboard opening. On each
 * hidden-to-shown change it calls scrollToEnd and, 200 ms later, focuses the input field.
 */
package com.galbevio.kbdao.chat.gpt.exam

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galbevio.kbdao.Module
import com.galbevio.kbdao.data.net.http.Http_AI
import com.galbevio.kbdao.databinding.FragmentExamAIChatBinding

class ExamAIChatFragment:Fragment() {
    private  var questionID:Int?=null
    private lateinit var content:String

    private lateinit var rootViewBinding:FragmentExamAIChatBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, content stays unset and the read in onViewCreated throws.
        arguments?.let {
            questionID=it.getInt(ExamAIChatActivity.KEY_QUESTION_ID)
            content=it.getString(ExamAIChatActivity.KEY_CONTENT)!!
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootViewBinding=FragmentExamAIChatBinding.inflate(inflater,container,false)
        return rootViewBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chatListViewBinding=rootViewBinding.chatList
        chatListViewBinding.setQuestionIDAndContent(questionID,content)
        // Runs on every layout pass of the root, including those caused by the keyboard resizing
        // the window, but acts only on the first pass after the keyboard appears.
        view.addOnLayoutChangeListener {
                _, _, _, _, _, _, _, _, _ ->
                    if (isSoftHideToShow()){
                        scrollToEnd()
                        Handler().postDelayed(Runnable { rootViewBinding.chatList.etFb.requestFocus() }, 200)
                    }
            }
        }
    private fun scrollToEnd() {
        rootViewBinding.chatList.aiRv.post {
        }
    }
    var isSoftShowing = false
    /**
     * Starts at Int.MAX_VALUE so the first measurement becomes the baseline; it only ever shrinks
     * afterwards.
     */
    private var baseDiffHeight = Int.MAX_VALUE
// The result with DecorView Height minus the result of getWindowVisibleDisplayFrame is the soft key view height
    private fun isSoftHideToShow(): Boolean {
        val diffHeight = requireActivity().window.decorView.height -
                Rect().let {
                    requireActivity().window.decorView.getWindowVisibleDisplayFrame(it)
                    it.bottom
                }
        // Example: decor 2000 and visible bottom 1920 give 80, which becomes the baseline. With
        // the keyboard, bottom 1200 gives 800 > 80, so one call returns true and later ones at 800
        // return false until a pass at 80 clears the flag.
        if (diffHeight < baseDiffHeight) baseDiffHeight = diffHeight
        val diff = diffHeight > baseDiffHeight
        if (!isSoftShowing && diff) {
            isSoftShowing = true
            return true
        }
        // A difference at the smallest value seen clears the flag, so the next time the keyboard
        // shows it is reported again.
        isSoftShowing = diff
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(questionID:Int,content:String) =
            ExamAIChatFragment().apply {
                // The arguments reuse the activity's extra keys, so onCreate reads them back under
                // the same names.
                arguments = Bundle().apply {
                    putInt(ExamAIChatActivity.KEY_QUESTION_ID, questionID)
                    putString(ExamAIChatActivity.KEY_CONTENT,content)
                }

            }
    }
    protected fun getAIMethod(): Http_AI {
        return Module.getIns().dataAPI.getAIMethod()
    }
    override fun onDestroy() {
        super.onDestroy()
        // The binding is lateinit, so this throws if onCreateView never ran.
        rootViewBinding.chatList.close()
    }
}
