/*
 * Hosts the exam AI chat screen. It reads a question id and content from the launching intent and
 * passes them to a chat fragment placed in the chat container. It also wires a back button and a
 * complaint entry. The fragment is added only on first creation; after recreation the fragment
 * manager restores it.
 */
package com.galbevio.kbdao.chat.gpt.exam

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.galbevio.kbdao.R
import com.galbevio.kbdao.databinding.ActivityExamAichatBinding
import com.galbevio.kbdao.mine.JumpActivityHelp
import com.galbevio.kbdao.vm.BaseActivity

class ExamAIChatActivity:BaseActivity() {
    private var questionID:Int?=null
    private lateinit var content:String
    private lateinit var rootViewBind:ActivityExamAichatBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootViewBind=ActivityExamAichatBinding.inflate(layoutInflater)
        setContentView(rootViewBind.root)
        // The content extra must be present, or the non-null assertion throws before the screen is
        // shown.
        content=intent.getStringExtra(KEY_CONTENT)!!
        // A missing id extra gives -1, not null, so the later assertion on questionID holds.
        questionID=intent.getIntExtra(KEY_QUESTION_ID,-1)
        registerClickFinish(rootViewBind.ivBack)

        // The flag lets the window paint its own status bar, which is needed for the white colour
        // and dark icons set next to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Skipping the add when state was saved keeps a second "gpt" fragment from stacking on the
        // restored one.
        if (savedInstanceState == null) {
            val load = ExamAIChatFragment.newInstance(questionID!!,content)
            supportFragmentManager.beginTransaction().add(R.id.fl_chat,load,"gpt").commit()
        }
        //投诉
        rootViewBind.tvJb.setOnClickListener {
            JumpActivityHelp.jumpToOpinionActivity(getActivity())
        }
    }
    companion object {
        const val KEY_QUESTION_ID = "9666632"
        const val KEY_CONTENT = "965522"
    }
}
