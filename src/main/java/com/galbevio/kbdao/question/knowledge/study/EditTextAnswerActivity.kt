/*
 * Shows a question's HTML title in a WebView and lets the user type a free-text answer, saving the
 * trimmed draft to the shared thisQuestion.userAnswerTemp on every edit. Submitting sends the
 * trimmed text to whichever of the shared manager, manager2 and manager3 are non-null, then closes
 * the screen. The shared top-level state must be set before the activity is created, because
 * onCreate reads thisQuestion straight away. When quitEqualsSubmit is true, leaving through finish
 * submits the text as if the button had been tapped.
 */
package com.galbevio.kbdao.question.knowledge.study

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.webkit.WebView

import com.elvishew.xlog.XLog
import com.galbevio.kbdao.R
import com.galbevio.kbdao.databinding.ActivityEditTextAnswerBinding
import com.galbevio.kbdao.vm.BaseActivity
import com.lib.ui.ToastManage
import com.lib.util.CommonUtil

class EditTextAnswerActivity : BaseActivity() {

    private var isSubmit = false

    lateinit var rootViewBinding: ActivityEditTextAnswerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootViewBinding = ActivityEditTextAnswerBinding.inflate(layoutInflater)
        setContentView(rootViewBinding.root)

        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.white)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        registerClickFinish(rootViewBinding.ivBack)

        applyQuestionTitleUi()

        // Refills the box with the saved draft so a reopened editor shows earlier input, with the
        // cursor after it; a null draft leaves the box empty with the cursor at position 0.
        rootViewBinding.etTextAnswer.text.clear()
        rootViewBinding.etTextAnswer.text.append(thisQuestion.userAnswerTemp ?: "")
        rootViewBinding.etTextAnswer.setSelection(thisQuestion.userAnswerTemp?.length ?: 0)

        applySubmitButton()

        // Focus is requested on the main looper 1000 ms after onCreate, not immediately.
        Handler(mainLooper).postDelayed({
            rootViewBinding.etTextAnswer.requestFocus()
        }, 1000)

        rootViewBinding.etTextAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit stores the trimmed text as the draft and reruns applySubmitButton, so the
            // button style and click handler follow whether the draft is empty; for example,
            // typing only spaces gives a draft of length 0 and the dark background.
            override fun afterTextChanged(s: Editable?) {
                thisQuestion.userAnswerTemp = s?.trim().toString()
                applySubmitButton()
            }
        })
    }

    /**
     * Picks the background and click handler from the stored draft length. The handler then
     * re-reads and trims the box itself. While quitEqualsSubmit is set, an empty answer shows no
     * toast.
     */
    private fun applySubmitButton() {
        if ((thisQuestion.userAnswerTemp?.length ?: 0) > 0) {
            rootViewBinding.tvSubmit.setBackgroundResource(R.drawable.bg_1234_large_noside_high3)
            rootViewBinding.tvSubmit.setOnClickListener {
                val currContent = rootViewBinding.etTextAnswer.text.trim().toString()

                if (currContent.isNotEmpty()) {
                    manager?.replyWithText(currContent)
                    manager2?.replyWithText(currContent)
                    manager3?.replyWithText(currContent)

                    // isSubmit is set before finish so the finish override does not click the
                    // button a second time.
                    isSubmit = true
                    finish()
                } else {
                    if (!quitEqualsSubmit) {
                        ToastManage.getInstance().showCenterToast(context, "至少输入一个字符")
                    }
                }
            }
        } else {
            rootViewBinding.tvSubmit.setBackgroundResource(R.drawable.bg_1234_large_noside_dark5)
            rootViewBinding.tvSubmit.setOnClickListener {
                if (!quitEqualsSubmit) {
                    ToastManage.getInstance().showCenterToast(context, "至少输入一个字符")
                }
            }
        }
    }

    private fun applyQuestionTitleUi() {
        CommonUtil.setWebView_TestPage(rootViewBinding.wvQuestion)
        // A value of 2 passes true to the page's onColorSchemeChange once the page has loaded; any
        // other value passes false.
        val colorSchemeScript = if (com.galbevio.kbdao.Module.getIns().dataAPI.testPageConfigNightOrDay == 2) {
            "<script>window.addEventListener('load', function () { onColorSchemeChange(true) })</script>"
        } else {
            "<script>window.addEventListener('load', function () { onColorSchemeChange(false) })</script>"
        }
        // The script is appended after the title HTML so it runs inside the same page and fires
        // when that page loads.
        loadHtml(rootViewBinding.wvQuestion, thisQuestion.titleHtml + colorSchemeScript)
    }

    /**
     * Loads the string as HTML with no base URL; a null view only logs an error.
     */
    private fun loadHtml(webView: WebView?, data: String) {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
        } else {
            XLog.e("webView 为null")
        }
    }

    /**
     * With quitEqualsSubmit set and nothing submitted yet, leaving triggers the submit click,
     * which replies with any non-empty text; empty text is dropped and the screen still closes.
     */
    override fun finish() {
        if (quitEqualsSubmit && !isSubmit) {
            rootViewBinding.tvSubmit.performClick()
        }
        super.finish()
    }

    private fun addLayoutListener(main: View, scroll: View) {
        main.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            main.getWindowVisibleDisplayFrame(rect)
            if (main.rootView.height - rect.bottom > 100) { //说明键盘是弹出状态
                val location = IntArray(2)
                scroll.getLocationInWindow(location) //获取scroll的窗体坐标
                val srollHeight = location[1] + scroll.height
                val scollIntvalue = srollHeight - rect.bottom //计算scroll需要滚动的高度
                if (isKeyboardShown(main)) {
                    main.scrollTo(0, scollIntvalue) //键盘弹出后滚动的位置
                } else {
                    main.scrollTo(0, 0)
                }
            } else {
                main.scrollTo(0, 0)
            }
        }
    }

    private fun isKeyboardShown(rootView: View): Boolean {
        val keyboardHeightDp = 120f
        try {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val dm = rootView.resources.displayMetrics
            val heightDiff = rootView.bottom - r.bottom
            if (heightDiff > keyboardHeightDp * dm.density) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

}
