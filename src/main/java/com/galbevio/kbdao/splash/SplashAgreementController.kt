/*
 * Builds the splash screen's privacy-agreement text in the dialog TextView and makes its linked
 * titles tappable. config() must run before the text is useful: it sets the movement method and
 * then calls setSpanString(). That method joins plain text with five styled title runs. Two link
 * the privacy policy, two the user agreement and one the third-party SDK list, each through its
 * own clickable span instance.
 */
package com.galbevio.kbdao.splash

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.galbevio.kbdao.ClickableSpan1
import com.galbevio.kbdao.ClickableSpan2
import com.galbevio.kbdao.ClickableSpan3
import com.galbevio.kbdao.databinding.ActivitySplashBinding

/**
 * Description:首页隐私
 */
class SplashAgreementController(
    val context: Context,
    private val rootViewBinding: ActivitySplashBinding
) {

    /**
     * LinkMovementMethod is the method left in place, and ClickableSpan taps only fire under it;
     * it also keeps the text scrollable.
     */
    fun config() {
        rootViewBinding.tvDialogContent.movementMethod = ScrollingMovementMethod.getInstance()
        rootViewBinding.tvDialogContent.text = ""
        rootViewBinding.tvDialogContent.movementMethod =
            LinkMovementMethod.getInstance()
        setSpanString(rootViewBinding.tvDialogContent)
    }

    /**
     * Each linked title is its own SpannableString. The clickable span and the colour span both
     * cover index 0 to its full length, and it is then appended, so the span offsets stay right
     * inside the builder.
     */
    private fun setSpanString(view: TextView) {
        val builder = SpannableStringBuilder()
        builder.append("欢迎来到考霸岛\n")
        builder.append("我们非常重视您的个人信息和隐私保护，为了更好地保障您的个人权益，请您在使用我们的产品前，认真阅读并充分理解")
        /**
         * 隐私政策
         */
        val string = SpannableString("《隐私政策》")
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when later appends land right at
        // its edges, so the following "和" stays plain.
        string.setSpan(ClickableSpan1(context), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // toInt() is needed because this hex literal is above Int.MAX_VALUE, so Kotlin types it as
        // Long, while ForegroundColorSpan takes an Int.
        string.setSpan(ForegroundColorSpan(0xFF20B18B.toInt()), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(string)
        builder.append("和")

        /**
         * 用户协议
         */
        val string1 = SpannableString("《用户协议》")
        string1.setSpan(ClickableSpan2(context), 0, string1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string1.setSpan(ForegroundColorSpan(0xFF20B18B.toInt()), 0, string1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(string1)
        builder.append("，以便我们更好的为您提供服务。\n")
        // The SDK list title inside this sentence is plain text with no span; only the one
        // appended at the end is tappable.
        builder.append("我们仅会根据您使用我们产品的具体功能需要 获取必要的用户信息。您的权限（设备Android ID、设备MAC地址、相册、软件安装列表等）仅在您授权同意后，在授权范围内进行访问。未经您同意，我们不会向任何第三方共享您的信息，你可以通过《第三方SDK信息共享清单》中了解我们接入第三方SDK的使用情况。请您务必在使用我们的产品前阅读协议文件。\n")
        builder.append("您点击“同意”，即表示您已阅读并同意上述")
        /**
         * 隐私政策
         */
        val string2 = SpannableString("《隐私政策》")
        // A new ClickableSpan1 instance is attached here, not the one used on string, so each
        // title run carries its own span object.
        string2.setSpan(ClickableSpan1(context), 0, string2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string2.setSpan(ForegroundColorSpan(0xFF20B18B.toInt()), 0, string2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(string2)
        builder.append("、")
        /**
         * 用户协议
         */
        val string3 = SpannableString("《用户协议》")
        string3.setSpan(ClickableSpan2(context), 0, string3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string3.setSpan(ForegroundColorSpan(0xFF20B18B.toInt()), 0, string3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(string3)
        builder.append("和")

        val string4 = SpannableString("《第三方SDK信息共享清单》")
        string4.setSpan(ClickableSpan3(context), 0, string4.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string4.setSpan(ForegroundColorSpan(0xFF20B18B.toInt()), 0, string4.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(string4)
        builder.append("条款。")
        // The text is assigned once, only after every run has been appended.
        view.text = builder
    }
}
