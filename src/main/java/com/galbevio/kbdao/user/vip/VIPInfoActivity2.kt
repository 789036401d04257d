/*
 * Shows a membership page with four tiles, a buy bar and an agreement line. On each resume it
 * first refreshes the VIP state, then runs one Rx chain that loads the current course, the page
 * images, the goods groups and the user's purchased goods. When that chain ends, apply() restyles
 * the page. chooseItem (the selected tile) and vipState (the user's current level) are the shared
 * state every apply step reads, and tile clicks change chooseItem and call apply() again. A WeChat
 * pay success flag checked in onResume closes the page instead, and finish() waits for a VIP
 * refresh before the activity really closes.
 */
package com.galbevio.kbdao.user.vip

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat

import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog
import com.galbevio.kbdao.Module
import com.galbevio.kbdao.MyObserver
import com.galbevio.kbdao.R
import com.galbevio.kbdao.UnDealException
import com.galbevio.kbdao.data.model.AppConfig
import com.galbevio.kbdao.data.model.Course
import com.galbevio.kbdao.data.model.GoodsGroup
import com.galbevio.kbdao.data.model.VIPPageInfo
import com.galbevio.kbdao.databinding.ActivityVipinfo2Binding
import com.galbevio.kbdao.mine.JumpActivityHelp
import com.galbevio.kbdao.question.TextTransform
import com.galbevio.kbdao.vm.BaseActivity
import com.galbevio.kbdao.wxapi.WXPayEntryActivity
import com.lib.ui.ToastManage
import com.lib.util.CommonUtil

import io.reactivex.Completable
import io.reactivex.Single

class VIPInfoActivity2 : BaseActivity() {
    companion object {

        /**
         * Intent extra key for the tile selected at start, 1 to 4; when it is absent, tile 4 is
         * used.
         */
        const val KEY_CHOOSE_TYPE = "choose type"

        /**
         * Intent extra key for the caller; only the value 1 matters, because it stops
         * getDataOfCourse from forcing tile 4 when vipState is 1.
         */
        const val KEY_FROM = "from"
    }

    private var chooseItem = 4//1,vip1;2,vip2;3,vip3;4,vip4

    /**
     * True while finish() waits for its VIP refresh; any finish() call made in that time returns
     * at once.
     */
    private var isRefresh = false

    private lateinit var rootViewBinding: ActivityVipinfo2Binding
    /**
     * Set inside the load chain just before addImageViews reads its image URLs.
     */
    private var mVipPageInfo: VIPPageInfo? = null
    private var from = 0
    /**
     * Set in the first step of the load chain; later steps read examId from it with !!, so they
     * rely on that step having run.
     */
    private var mCourse: Course? = null
    /**
     * Replaced by the server list on each load; showChooseGoodsDialog searches it by shipLevel, so
     * it stays empty until the goods step succeeds.
     */
    private var mGoodsGroups = mutableListOf<GoodsGroup>()
    /**
     * -100 until the first load ends; after that it holds course.vipLevel, or 0 if the chain
     * failed. The tiles read it as follows: -1 marks tile 1 as the user's own, 1 marks tile 2, 2
     * marks tile 3 and 3 marks tile 4.
     */
    private var vipState = -100
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventUpload("supple_go_vip_info")
        chooseItem = intent.getIntExtra(KEY_CHOOSE_TYPE, 4)
        from = intent.getIntExtra(KEY_FROM, 0)
        rootViewBinding = ActivityVipinfo2Binding.inflate(layoutInflater)
        setContentView(rootViewBinding.root)
        registerClickFinish(rootViewBinding.ivBack)
        rootViewBinding.ivWechat.setOnClickListener {
            JumpActivityHelp.jumpToWechatActivity(activity)
        }
        rootViewBinding.tvWechat.setOnClickListener {
            JumpActivityHelp.jumpToWechatActivity(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        // The static flag is cleared before finishing so that a later resume does not repeat the
        // jump; the return skips the reload because the page is closing.
        if (WXPayEntryActivity.isWxSuccess) {
            WXPayEntryActivity.isWxSuccess = false
            finish()
            Module.getIns().dataAPI.kbdPayMethod.vipStateChange()
            JumpActivityHelp.jumpToPayResult(activity)
            return
        }

        // The VIP refresh runs before the course query so that the query sees the new level; the
        // data load starts only when the refresh completes.
        Module.getIns().provideExamManager().refreshVIP()
            .subscribe(object : MyObserver<Any>() {
                override fun complete() {
                    super.complete()
                    //获取满足条件的,默认的考试
                    getDataOfCourse()
                }
            })
    }

    /**
     * Counts the loads that reached the map step or the error handler; only the first one may move
     * chooseItem to the tile above the user's level, so a tile the user picked survives later
     * resumes.
     */
    private var times = 0

    private fun getDataOfCourse() {
        Module.getIns().provideExamManager().getCurrentCourse(false, 5)
            .map { course ->
                mCourse = course
                times++
                vipState = course.vipLevel.toInt()
                // Example: with vipState 2, the default chooseItem 4 and times 1, chooseItem
                // becomes 3. With vipState 3 it becomes 4.
                if (vipState > 0) {
                    if (chooseItem !=1&&times == 1) {
                        chooseItem = vipState + 1
                    }
                }
                // A level of -1 always selects tile 1, even on later loads and even if the user
                // picked another tile.
                if(vipState==-1){
                    chooseItem = 1
                }
                // This clamp keeps the value at 4 or below; for example vipState 3 gives 3 + 1 =
                // 4, and any higher level is cut down to 4.
                if (chooseItem > 4) {
                    chooseItem = 4
                }
                // Example: vipState 1 and from 0 first give chooseItem 2 from the rule above, and
                // then this step forces 4. Tile 1 is kept as it is.
                if (from != 1 && vipState == 1) {
                    if (chooseItem != 1) {
                        chooseItem = 4
                    }
                }
                course
            }.flatMap { course ->
                Module.getIns().dataAPI.kbdPayMethod.getVIPPageInfo(course.examId)
            }.flatMap { vipPageInfo ->
                mVipPageInfo = vipPageInfo
                // Runs before the goods requests, so the images can appear even if those requests
                // fail.
                addImageViews()
                Module.getIns().dataAPI.kbdPayMethod.getGoodsByExamID(mCourse!!.examId)
            }.flatMap { goodsGroups ->
                mGoodsGroups = goodsGroups
                Module.getIns().dataAPI.kbdPayMethod.getGoodsOfUser(mCourse!!.examId)
            }.flatMapCompletable { userGoods ->
                //标记用户已购买的商品
                for (goodsGroup in mGoodsGroups) {
                    for (goodsInfo in goodsGroup.goodsInfoList) {
                        for (goods in userGoods) {
                            if (goods.goodsId.equals(goodsInfo.goodsId)) {
                                goodsInfo.isBuy = true
                            }
                        }
                    }
                }
                Completable.complete()
            }.subscribe(object : MyObserver<Any>() {
                override fun complete() {
                    super.complete()
                    apply()
                }

                override fun error(unDealException: UnDealException?) {
                    super.error(unDealException)
                    // On failure the level falls back to 0, so every tile shows its price text,
                    // while chooseItem keeps its last value. If the map step already ran, times
                    // grows by two in one load.
                    times++
                    vipState = 0
                    apply()
                }
            })
    }

    /**
     * Restyles all four tiles, the buy bar and the agreement line from chooseItem and vipState. Each tile click sets
     * chooseItem and runs this again. The listeners are re-set on every call.
     */
    private fun apply() {
        applyTitle()
        applyVipTitle1()
        applyVipTitle2()
        applyVipTitle3()
        applyVipTitle4()
        applyImageTop()
        applyAction()
        applyXieYi()

        rootViewBinding.rlVip1.setOnClickListener {
            chooseItem = 1
            apply()
        }
        rootViewBinding.rlVip2.setOnClickListener {
            chooseItem = 2
            apply()
        }
        rootViewBinding.rlVip3.setOnClickListener {
            chooseItem = 3
            apply()
        }
        rootViewBinding.rlVip4.setOnClickListener {
            chooseItem = 4
            apply()
        }
    }

    /**
     * Tile numbers and helper names differ. Tile 1 opens goods of shipLevel 5, and tiles 2, 3 and
     * 4 open shipLevel 1, 2 and 3.
     */
    private fun applyAction() {
        if (chooseItem == 1) {
            //开通vip1
            buyTKVIP()
        } else if (chooseItem == 2) {
            //开通vip2
            kaiTongVip1()
        } else if (chooseItem == 3) {
            //开通vip3
            kaiTongVip2()
        } else if (chooseItem == 4) {
            //开通vip4
            kaiTongVip3()
        }
    }

    private fun buyBook() {
        rootViewBinding.clOpenVip.visibility = View.VISIBLE
        rootViewBinding.tvPrice.text = "¥29"
        rootViewBinding.tvPriceHigh.visibility = View.VISIBLE
        rootViewBinding.tvPriceHigh.text = "起"
        rootViewBinding.tvAction.text = "立即购买"
        rootViewBinding.clOpenVip.setOnClickListener {
            showChooseGoodsDialog(4)
        }
    }

    /**
     * The prices shown here and in the helpers below are fixed text in the code, not values taken
     * from the loaded goods. Unlike the other three buy handlers, this one uploads no click event.
     */
    private fun buyTKVIP() {
        rootViewBinding.clOpenVip.visibility = View.VISIBLE
        rootViewBinding.tvPrice.text = "¥78"
        rootViewBinding.tvPriceHigh.visibility = View.VISIBLE
        rootViewBinding.tvPriceHigh.text = "起"
        rootViewBinding.tvAction.text = "立即购买"
        rootViewBinding.clOpenVip.setOnClickListener {
            showChooseGoodsDialog(5)
        }
    }

    private fun kaiTongVip3() {
        rootViewBinding.clOpenVip.visibility = View.VISIBLE
        rootViewBinding.tvPrice.text = "¥298"
        rootViewBinding.tvPriceHigh.visibility = View.VISIBLE
        rootViewBinding.tvPriceHigh.text = "起"
        rootViewBinding.tvAction.text = "立即购买"
        rootViewBinding.clOpenVip.setOnClickListener {
            CommonUtil.eventUpload(context, "supple_dibu_vip_button")
            showChooseGoodsDialog(3)
        }
    }

    private fun kaiTongVip2() {
        rootViewBinding.clOpenVip.visibility = View.VISIBLE
        rootViewBinding.tvPrice.text = "¥248"
        rootViewBinding.tvPriceHigh.visibility = View.VISIBLE
        rootViewBinding.tvPriceHigh.text = "起"
        rootViewBinding.tvAction.text = "立即购买"
        rootViewBinding.clOpenVip.setOnClickListener {
            CommonUtil.eventUpload(context, "supple_dibu_vip_button")
            showChooseGoodsDialog(2)
        }
    }

    private fun kaiTongVip1() {
        rootViewBinding.clOpenVip.visibility = View.VISIBLE
        rootViewBinding.tvPrice.text = "¥198"
        rootViewBinding.tvPriceHigh.visibility = View.VISIBLE
        rootViewBinding.tvPriceHigh.text = "起"
        rootViewBinding.tvAction.text = "立即购买"
        rootViewBinding.clOpenVip.setOnClickListener {
            CommonUtil.eventUpload(context, "supple_dibu_vip_button")
            showChooseGoodsDialog(1)
        }
    }

    /**
     * @param shipLevel 对应的等级，3表示vip3，2是vip2，1是基础vip
     */
    private fun showChooseGoodsDialog(shipLevel: Int) {
        var hasFindGoodsInfo = false
        for (i in mGoodsGroups.indices) {
            if (mGoodsGroups[i].shipLevel == shipLevel) {
                ChooseVipTypeDialog(
                    this,
                    mGoodsGroups[i]
                ).show()
                hasFindGoodsInfo = true
            }
        }
        if (!hasFindGoodsInfo) {
            ToastManage.getInstance().showCenterToast(context, "没有找到相关商品")
        }
    }

    /**
     * A chooseItem outside 1 to 4 leaves the header image as it was.
     */
    private fun applyImageTop() {
        if (chooseItem == 1) {
            rootViewBinding.ivVipDetailBg.setImageResource(R.mipmap.vip1_bg_top)
        } else if (chooseItem == 2) {
            rootViewBinding.ivVipDetailBg.setImageResource(R.mipmap.vip2_bg_top)
        } else if (chooseItem == 3) {
            rootViewBinding.ivVipDetailBg.setImageResource(R.mipmap.vip3_bg_top)
        } else if (chooseItem == 4) {
            rootViewBinding.ivVipDetailBg.setImageResource(R.mipmap.vip4_bg_top)
        }
    }

    /**
     * The selected tile gets a light colour and a bold 18sp title; the other tiles get grey text
     * and a normal 16sp title, and the content line is always 12sp. The labels change to "我的会员"
     * when vipState matches the tile's level. The three methods below follow the same pattern for
     * levels 1, 2 and 3.
     */
    private fun applyVipTitle1() {
        if (chooseItem == 1) {
            rootViewBinding.tvVip1Title.setTextColor(0xFFFCECC5.toInt())
            rootViewBinding.tvVip1Title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            rootViewBinding.tvVip1Title.textSize = 18f

            rootViewBinding.tvVip1Content.setTextColor(0xFFFCECC5.toInt())
            rootViewBinding.tvVip1Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            rootViewBinding.tvVip1Content.textSize = 12f
        } else {
            rootViewBinding.tvVip1Title.setTextColor(0xFFADADAD.toInt())
            rootViewBinding.tvVip1Title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            rootViewBinding.tvVip1Title.textSize = 16f

            rootViewBinding.tvVip1Content.setTextColor(0xFFADADAD.toInt())
            rootViewBinding.tvVip1Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            rootViewBinding.tvVip1Content.textSize = 12f
        }
        if(vipState==-1){
            rootViewBinding.tvVip1Title.text = "我的会员"
            rootViewBinding.tvVip1Content.text = "题库VIP"
        }else {
            rootViewBinding.tvVip1Title.text = "题库VIP"
            rootViewBinding.tvVip1Content.text = "78元/科"
        }
    }

    private fun applyVipTitle2() {
        if (chooseItem == 2) {
            rootViewBinding.tvVip2Title.setTextColor(0xFFFCECC5.toInt())
            rootViewBinding.tvVip2Title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            rootViewBinding.tvVip2Title.textSize = 18f

            rootViewBinding.tvVip2Content.setTextColor(0xFFFCECC5.toInt())
            rootViewBinding.tvVip2Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            rootViewBinding.tvVip2Content.textSize = 12f
        } else {
            rootViewBinding.tvVip2Title.setTextColor(0xFFADADAD.toInt())
            rootViewBinding.tvVip2Title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            rootViewBinding.tvVip2Title.textSize = 16f

            rootViewBinding.tvVip2Content.setTextColor(0xFFADADAD.toInt())
            rootViewBinding.tvVip2Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            rootViewBinding.tvVip2Content.textSize = 12f
        }
        if(vipState==1){
            rootViewBinding.tvVip2Title.text = "我的会员"
            rootViewBinding.tvVip2Content.text = "基础VIP"
        }else {
            rootViewBinding.tvVip2Title.text = "基础VIP"
            rootViewBinding.tvVip2Content.text = "198元/科"
        }
    }

    private fun applyVipTitle3() {
        if (chooseItem == 3) {
            rootViewBinding.tvVip3Title.setTextColor(0xFFFCECC5.toInt())
            rootViewBinding.tvVip3Title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            rootViewBinding.tvVip3Title.textSize = 18f

            rootViewBinding.tvVip3Content.setTextColor(0xFFFCECC5.toInt())
            rootViewBinding.tvVip3Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            rootViewBinding.tvVip3Content.textSize = 12f
        } else {
            rootViewBinding.tvVip3Title.setTextColor(0xFFADADAD.toInt())
            rootViewBinding.tvVip3Title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            rootViewBinding.tvVip3Title.textSize = 16f

            rootViewBinding.tvVip3Content.setTextColor(0xFFADADAD.toInt())
            rootViewBinding.tvVip3Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            rootViewBinding.tvVip3Content.textSize = 12f
        }
        if(vipState==2){
            rootViewBinding.tvVip3Title.text = "我的会员"
            rootViewBinding.tvVip3Content.text = "超级VIP"
        }else {
            rootViewBinding.tvVip3Title.text = "超级VIP"
            rootViewBinding.tvVip3Content.text = "248元/科"
        }
    }

    private fun applyVipTitle4() {
        if (chooseItem == 4) {
            rootViewBinding.tvVip4Title.setTextColor(0xFFFCECC5.toInt())
            rootViewBinding.tvVip4Title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            rootViewBinding.tvVip4Title.textSize = 18f

            rootViewBinding.tvVip4Content.setTextColor(0xFFFCECC5.toInt())
            rootViewBinding.tvVip4Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            rootViewBinding.tvVip4Content.textSize = 12f
        } else {
            rootViewBinding.tvVip4Title.setTextColor(0xFFADADAD.toInt())
            rootViewBinding.tvVip4Title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            rootViewBinding.tvVip4Title.textSize = 16f

            rootViewBinding.tvVip4Content.setTextColor(0xFFADADAD.toInt())
            rootViewBinding.tvVip4Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            rootViewBinding.tvVip4Content.textSize = 12f
        }
        if(vipState==3){
            rootViewBinding.tvVip4Title.text= "我的会员"
            rootViewBinding.tvVip4Content.text = "终身VIP"
        }else {
            rootViewBinding.tvVip4Title.text = "终身VIP"
            rootViewBinding.tvVip4Content.text = "298元/科"
        }
    }

    private fun applyTitle() {

        if (vipState > 0) {
            rootViewBinding.tvTitle.text = "会员中心"
        } else {
            rootViewBinding.tvTitle.text = "会员中心"
        }
    }

    /**
     * 布局显示到外边
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val window = window
            // Clears the translucent status flag, lays the content out under the status bar and
            // paints the bar transparent. This runs again on every focus gain, so the styling
            // holds after dialogs close.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun finish() {
        if (isRefresh) {
            return
        }
        isRefresh = true
        Module.getIns().provideExamManager().refreshVIP()
            .subscribe(object : MyObserver<Any>() {
                override fun complete() {
                    super.complete()
                    isRefresh = false
                    super@VIPInfoActivity2.finish()
                }

                override fun error(unDealException: UnDealException?) {
                    super.error(unDealException)
                    isRefresh = false
                    ToastManage.getInstance().showDebugToast(context, "刷新vip等级失败")
                    super@VIPInfoActivity2.finish()
                }
            })
    }

    private fun addImageViews() {
        // Returns early once images are present, so the load on each later resume adds no
        // duplicate views.
        if (rootViewBinding.llImages.childCount > 0) {
            return
        }
        rootViewBinding.llImages.removeAllViews()
        //加载对应的图片
        for (i in 0 until mVipPageInfo!!.imgUrls.size) {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.adjustViewBounds = true
            Glide.with(context)
                .load(mVipPageInfo!!.imgUrls[i])
                .into(imageView)
            val imageViewLp = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            rootViewBinding.llImages.addView(imageView, imageViewLp)
        }
    }

    /**
     * Caches the agreement text after the first successful lookup; while it is null or empty, each
     * tap asks the app config again.
     */
    var vipXieyi: String? = null

    /**
     * Rebuilt on every apply() call. LinkMovementMethod is what lets the ClickableSpan receive
     * taps.
     */
    private fun applyXieYi() {
        rootViewBinding.tvVipXieyi.setText("")
        rootViewBinding.tvVipXieyi.movementMethod = LinkMovementMethod.getInstance()
        rootViewBinding.tvVipXieyi.setHintTextColor(0x00000000)
        val builder = SpannableStringBuilder("购买代表同意")

        //定义一个协议
        val secondText = SpannableString("《考霸岛会员协议》")
        // Both spans cover the whole bracketed title, so the full title is grey and tappable,
        // while the leading "购买代表同意" stays plain.
        secondText.setSpan(ClickableSpan1(), 0, secondText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        secondText.setSpan(ForegroundColorSpan(0xFF999999.toInt()), 0, secondText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append(secondText)

        rootViewBinding.tvVipXieyi.text = builder
    }


    /**
     * On a tap, it fetches the agreement text, wraps it with TextTransform.toIntactHtml_TestPage
     * and opens it in a webview titled "会员协议". If the fetch fails, it shows a debug toast.
     */
    inner class ClickableSpan1 : ClickableSpan() {

        override fun onClick(widget: View) {
            XLog.e("点击二零")
            getVIPXieyiUrl()
                .subscribe(object : MyObserver<String>() {
                    override fun success(o: String) {
                        super.success(o)
                        JumpActivityHelp.jumpToWebview(
                            activity,
                            "会员协议",
                            TextTransform.toIntactHtml_TestPage(o),
                            8
                        )
                    }

                    override fun error(unDealException: UnDealException?) {
                        super.error(unDealException)
                        ToastManage.getInstance().showDebugToast(activity, "协议并未准备好~")
                    }
                })
        }

        /**
         * Super is not called, so ClickableSpan's link colour and underline are skipped; the grey
         * comes only from the ForegroundColorSpan.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    private fun getVIPXieyiUrl(): Single<String> {
        // Reads from the cache when it holds text; otherwise maps the app config to the detail of
        // the item titled "会员协议". When no item matches, the result is "" and nothing is cached, so
        // the next tap asks again.
        return if (TextUtils.isEmpty(vipXieyi)) {
            netData.appConfigs.map { appConfig ->
                val agreement = getItem(appConfig, "会员协议")
                //保存agreement
                if (agreement == null) {
                    ""
                } else {
                    vipXieyi = agreement.detail
                    agreement.detail
                }
            }
        } else {
            Single.just(vipXieyi!!)
        }
    }

    /**
     * Scans the list in order and returns the first item whose title equals xieyi, or null when
     * none does.
     */
    private fun getItem(appConfig: AppConfig, xieyi: String): AppConfig.AgreementListDTO? {
        for (i in 0 until appConfig.agreementList.size) {
            val item = appConfig.agreementList[i]
            if (xieyi == item.title) {
                return item
            }
        }
        return null
    }
}
