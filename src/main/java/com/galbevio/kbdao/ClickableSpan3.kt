/*
 * A clickable span that, on tap, reads the cached AppInfoBean from SharedPreferences and opens a
 * web view titled as the third-party information sharing list. The page body is the fourth
 * agreement's detail, wrapped by TextTransform into HTML. Link text is drawn without an underline.
 */
package com.galbevio.kbdao

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.galbevio.kbdao.base.utils.SPUtils
import com.galbevio.kbdao.home.bean.AppInfoBean
import com.galbevio.kbdao.mine.JumpActivityHelp
import com.galbevio.kbdao.question.TextTransform

class ClickableSpan3(private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        val appInfoBean = SPUtils.getObject(context, "sp_app_info") as AppInfoBean?
        var detail: String? = ""
        // Index 3 is the fourth agreement; if the bean, its list or that entry's detail is null,
        // the empty-string default is wrapped instead.
        if (appInfoBean?.agreementList != null &&
            appInfoBean.agreementList.get(3) != null &&
            appInfoBean.agreementList.get(3).detail != null
        ) {
            detail = appInfoBean.agreementList.get(3).detail
        }
        JumpActivityHelp.jumpToWebview(
            context,
            "第三方信息共享清单",
            TextTransform.toIntactHtml_TestPage(detail)
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // 去掉下划线
        ds.isUnderlineText = false;
    }
}
