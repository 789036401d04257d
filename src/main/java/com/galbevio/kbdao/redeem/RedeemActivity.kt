/*
 * Shows a redeem-code screen. Spaces are stripped from the input as it is typed, and the exchange
 * button is enabled only while the trimmed text is non-empty. A click sends the code to
 * netData.redeemBenefits. The returned agentStatus picks a success or failure dialog carrying
 * agentMsg, while an error shows a toast and logs. onCreate must inflate the binding before
 * configTop and initUI, because both read views from it.
 */
package com.galbevio.kbdao.redeem

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.elvishew.xlog.XLog
import com.galbevio.kbdao.MyObserver
import com.galbevio.kbdao.R
import com.galbevio.kbdao.data.model.RedeemBenefit
import com.galbevio.kbdao.databinding.ActivityRedeemBinding
import com.galbevio.kbdao.vm.BaseActivity
import com.lib.ui.ToastManage
import unnamed.RedeemResultDialog

/**
 * Description: 兑换页面
 */
class RedeemActivity : BaseActivity() {

    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewRootBind: ActivityRedeemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewRootBind = ActivityRedeemBinding.inflate(layoutInflater)
        setContentView(viewRootBind.root)
        configTop()
        initUI()
    }

    private fun initUI() {
        //初始化兑换按钮状态为不可点击
        viewRootBind.btnExchange.isEnabled = false
        // 设置输入框文本变化监听器
        viewRootBind.etExchangeCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不需要处理
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 不需要处理
            }
            // Runs on every edit, including the edit made by its own setText call below.
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                // 如果输入了空格，自动去掉
                if (input.contains(" ")) {
                    val filtered = input.replace(" ", "")
                    // setText calls this watcher again. That second pass finds no spaces, so the
                    // recursion stops after one extra call. For example, "AB 12" becomes "AB12".
                    viewRootBind.etExchangeCode.setText(filtered)
                    // Without this, setText leaves the cursor at the start; here it moves to the
                    // end, position 4 for "AB12".
                    viewRootBind.etExchangeCode.setSelection(filtered.length)
                }
                // 更新兑换按钮状态
                viewRootBind.btnExchange.isEnabled = viewRootBind.etExchangeCode.text.toString().trim().isNotEmpty()
            }
        })
        // 设置兑换按钮点击事件
        viewRootBind.btnExchange.setOnClickListener {
            // The empty check still runs even though the button is disabled for empty input. Trim
            // also drops whitespace other than the spaces the watcher removes.
            val code = viewRootBind.etExchangeCode.text.toString().trim()
            if (code.isEmpty()) {
                ToastManage.getInstance().showCenterToast(this, "请输入兑换码")
                return@setOnClickListener
            }
            netData.redeemBenefits(code).subscribe(object : MyObserver<RedeemBenefit>() {
                override fun success(data: RedeemBenefit?) {
                    // A null body shows nothing, and a null agentMsg shows the dialog with empty
                    // text.
                    data?.let {
                        if (it.agentStatus) {
                            RedeemResultDialog.showSuccess(context, it.agentMsg ?: "")
                        } else {
                            RedeemResultDialog.showFailure(context, it.agentMsg ?: "")
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // The base handler runs first, then the toast, then the exception text is
                    // logged under this activity's tag.
                    super.onError(e)
                    ToastManage.getInstance().showToast(context, "兑换失败，网络异常，请稍后再试")
                    XLog.e("RedeemActivity", e.toString())
                }
            })
        }
    }

    private fun configTop() {
        val window: Window = window
        // The flag is needed for statusBarColor to apply. LIGHT_STATUS_BAR darkens the status
        // icons so they stay visible on white, and assigning it replaces any other visibility
        // flags.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        registerClickFinish( viewRootBind.ivBack)
    }


}
