/*
 * Shows a membership product page made of remote images, with a bottom bar that shows either a
 * price and an open button or a purchased label. onCreate starts the image load; each onResume
 * first checks the WeChat pay success flag, and otherwise waits for the refreshVIP stream to
 * complete before loading the course and deciding how the bar looks. finish is overridden, so
 * every close, including closes from pay success or a failed image load, waits for another
 * refreshVIP call to complete or fail first.
 */
package com.galbevio.kbdao.user.vip

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.galbevio.kbdao.Module
import com.galbevio.kbdao.MyObserver
import com.galbevio.kbdao.R
import com.galbevio.kbdao.UnDealException
import com.galbevio.kbdao.data.model.Course
import com.galbevio.kbdao.data.model.GoodsGroup
import com.galbevio.kbdao.data.model.H5PageInfo
import com.galbevio.kbdao.data.net.http.Http_KBD
import com.galbevio.kbdao.databinding.ActivityVipinfo3Binding
import com.galbevio.kbdao.mine.JumpActivityHelp
import com.galbevio.kbdao.vm.BaseActivity
import com.galbevio.kbdao.wxapi.WXPayEntryActivity
import com.kennyc.view.MultiStateView
import com.lib.ui.ToastManage

@Deprecated("没啥用了")
class VIPInfoActivity3 : BaseActivity() {
    /**
     * Assigned in onCreate before any request starts, so every async callback below can use it.
     */
    private lateinit var rootViewBinding: ActivityVipinfo3Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootViewBinding = ActivityVipinfo3Binding.inflate(layoutInflater)
        setContentView(rootViewBinding.root)
        val win = window
        // This flag is needed for statusBarColor to take effect; together with LIGHT_STATUS_BAR it
        // gives a white bar with dark icons.
        val bits = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        win.addFlags(bits)
        window.statusBarColor = resources.getColor(R.color.white)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        registerClickFinish(rootViewBinding.ivBack)
        rootViewBinding.apply {
            ivWechat.setOnClickListener {
                JumpActivityHelp.jumpToWechatActivity(activity)
            }
            tvWechat.setOnClickListener {
                JumpActivityHelp.jumpToWechatActivity(activity)
            }
        }
        // Stays in LOADING until showImages switches to CONTENT; if the image request fails, the
        // page closes instead.
        rootViewBinding.msvKnowledgePoints.viewState = MultiStateView.ViewState.LOADING
        getDataOfImage()
    }

    override fun onResume() {
        super.onResume()
        //处理微信支付
        if (WXPayEntryActivity.isWxSuccess) {
            WXPayEntryActivity.isWxSuccess = false
            finish()
            //通知VIP状态变化
            Module.getIns().dataAPI.kbdPayMethod.vipStateChange()
            JumpActivityHelp.jumpToPayResult(activity)
            return
        }
        // Runs on every resume, so the bar's label and click handler are rebuilt each time the
        // user comes back.
        Module.getIns().provideExamManager().refreshVIP().subscribe(object :
            MyObserver<Any>() {
            override fun complete() {
                super.complete()
                getDataOfKTVIP()
            }
        })
    }

    private fun getDataOfKTVIP() {
        Module.getIns().provideExamManager().getCurrentCourse(false, 5).subscribe(
            object :
                MyObserver<Course>() {
                override fun success(t: Course) {
                    super.success(t)
                    // A positive vipLevel counts as purchased: the price is hidden, but the click
                    // handler below is still installed, so the dialog opens in both cases.
                    if (t.vipLevel>0) {
                        rootViewBinding.tvPrice.visibility = View.GONE
                        rootViewBinding.tvAction.text = "已购买"
                    }else{
                        applyNotBuyKTPVipView(t)
                    }
                    rootViewBinding.clOpenVip.setOnClickListener {
                        showOpenVipDialog()
                    }
                }
            }
        )
    }

    private fun getPriceText(price: Double): String {
        // For example, 30.0 prints as "30.0", ends with ".0" and becomes "¥30"; 29.9 stays
        // "¥29.9".
        return if (price.toString().endsWith(".00") || price.toString().endsWith(".0")) {
            "¥" + price.toInt()
        } else "¥$price"
    }

    private fun applyNotBuyKTPVipView(course: Course) {
        Module.getIns().dataAPI.kbdPayMethod.products.subscribe(object :
            MyObserver<List<Product>>() {
            override fun success(products: List<Product>) {
                super.success(products)
                // The first product whose vipType matches the course's converted type sets the
                // price, and the early return skips the not-open fallback.
                for (product in products) {
                    if (product.vipType == Http_KBD.convertToVIPType(course.courseId)) {
                        rootViewBinding.tvPrice.visibility = View.VISIBLE
                        rootViewBinding.tvPrice.text = getPriceText(product.salePrice)
                        rootViewBinding.tvAction.text = "立即开通"
                        return
                    }
                }
                // Reached when no product matches, including an empty list; the click handler is
                // removed so there is nothing to open.
                rootViewBinding.tvAction.text = "暂未开放，敬请期待"
                rootViewBinding.clOpenVip.setOnClickListener(null)
            }

            override fun error(unDealException: UnDealException) {
                super.error(unDealException)
                rootViewBinding.tvAction.text = "暂未开放，敬请期待"
                rootViewBinding.clOpenVip.setOnClickListener(null)
            }
        })
    }

    private fun showOpenVipDialog() {
        val chooseVipTypeDialog = ChooseVipTypeDialog(this, GoodsGroup())
        chooseVipTypeDialog.show()
    }

    private fun getDataOfImage() {
        Module.getIns().dataAPI.kbdPayMethod.getVIP2Images().subscribe(object :
            MyObserver<H5PageInfo>() {
            override fun success(h5PageInfo: H5PageInfo) {
                super.success(h5PageInfo)
                rootViewBinding.tvTitle.text = "会员商品页"
                showImages(h5PageInfo)
            }

            override fun error(unDealException: UnDealException) {
                super.error(unDealException)
                ToastManage.getInstance().showCenterToast(context, "活动已结束")
                finish()
            }
        })
    }

    private fun showImages(h5PageInfo: H5PageInfo) {
        rootViewBinding.msvKnowledgePoints.viewState = MultiStateView.ViewState.CONTENT
        // A trailing comma adds no image: "a.png,b.png," gives two entries.
        val split = h5PageInfo.text.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        split.forEach {
            val imageView = ImageView(context)
            val layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // With adjustViewBounds, each image keeps full width and takes its height from the
            // image's aspect ratio, so the images stack as one long page.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.adjustViewBounds = true
            // Glide.with(this) ties each load to this activity's lifecycle.
            Glide.with(this).load(it).into(imageView)
            rootViewBinding.llImages.addView(imageView, layoutParams)
        }
    }

    override fun finish() {
        // Closing waits until this stream completes or fails; both paths end in the real finish,
        // so the page still closes when the refresh fails.
        Module.getIns().provideExamManager().refreshVIP().subscribe(object :
            MyObserver<Any>() {
            override fun complete() {
                super.complete()
                super@VIPInfoActivity3.finish()
            }

            override fun error(unDealException: UnDealException) {
                super.error(unDealException)
                ToastManage.getInstance().showDebugToast(context, "刷新vip等级失败")
                super@VIPInfoActivity3.finish()
            }
        })
    }
}
