/*
 * Shows a bottom-sheet dialog that lists the goods of one GoodsGroup as selectable chips and turns
 * the chosen one into a purchase action. onCreate builds the window and asks the exam manager for
 * the current course; only when that course arrives is the default selection picked and the chip
 * lists and buy button built. currentChooseGoods is the shared selection state: chip clicks write
 * it, then applyItemsUI repaints the chips and applyButton rebinds the price and buy button from
 * it. A clickable agreement line loads agreement text from the app config, caches it in vipXieyi,
 * and opens it in a web page.
 */
package com.galbevio.kbdao.user.vip

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.children
import androidx.fragment.app.FragmentActivity

import com.elvishew.xlog.XLog
import com.galbevio.kbdao.Module
import com.galbevio.kbdao.MyObserver
import com.galbevio.kbdao.R
import com.galbevio.kbdao.UnDealException
import com.galbevio.kbdao.data.model.AppConfig
import com.galbevio.kbdao.data.model.Course
import com.galbevio.kbdao.data.model.Goods
import com.galbevio.kbdao.data.model.GoodsGroup
import com.galbevio.kbdao.data.net.http.Http_KBD
import com.galbevio.kbdao.databinding.DialogChooseVipTypeBinding
import com.galbevio.kbdao.mine.JumpActivityHelp
import com.galbevio.kbdao.mine.UIUtils
import com.galbevio.kbdao.question.TextTransform
import com.lib.ui.ToastManage

import io.reactivex.Single
import io.reactivex.functions.Function

import android.app.Dialog

/**
 * The window style comes from the theme passed to Dialog; the size, gravity and content are set in
 * onCreate because the window only exists once the dialog is created.
 */
class ChooseVipTypeDialog(val activity: FragmentActivity, val goodsGroup: GoodsGroup) :
    Dialog(
        activity,
        R.style.MaterialDialogSheet3
    ) {

    /**
     * 当前选择的商品
     */
    private var currentChooseGoods: Goods? = null


    /**
     * Assigned in onCreate; every apply method reads it, so none may run before onCreate.
     */
    private lateinit var rootViewBinding: DialogChooseVipTypeBinding
    /**
     * Sets immersive fullscreen flags on this dialog's own decor view so the navigation bar stays
     * hidden while the sheet is open.
     */
    private fun hideNavigationBar() {
        window!!.decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_FULLSCREEN
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideNavigationBar()
        setCancelable(true)
        // Full width and content height, combined with BOTTOM gravity, makes the dialog sit as a
        // sheet along the bottom edge.
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window!!.setGravity(Gravity.BOTTOM)

        rootViewBinding = DialogChooseVipTypeBinding.inflate(getLayoutInflater(), null, false)
        setContentView(rootViewBinding.root)

        rootViewBinding.close.setOnClickListener { dismiss() }

        // Only levels 1 to 4 set a title; any other shipLevel leaves the title from the layout.
        when (goodsGroup.shipLevel) {
            1 -> {
                rootViewBinding.title.setText("普通VIP-选择科目")
            }
            2 -> {
                rootViewBinding.title.setText("超级VIP-选择科目")
            }
            3 -> {
                rootViewBinding.title.setText("终身VIP-选择科目")
            }
            4 -> {
                rootViewBinding.title.setText("纸质讲义-选择科目")
            }
        }


        // The chips and button are built only in this callback, so until the current course is
        // delivered the dialog shows empty lists and an unbound button.
        Module.getIns().provideExamManager()
            .getCurrentCourse(false, 5)
            .subscribe(object : MyObserver<Course>() {
                override fun success(t: Course) {
                    super.success(t)
                    // Matches by exact string equality, so course 12 selects only a goods whose
                    // courseIdList is exactly "12".
                    currentChooseGoods =
                        goodsGroup.goodsInfoList.find {
                            it.courseIdList == t.courseId.toString()
                        }
                    // Falls back to the first goods; goodsInfoList must be non-empty here, because
                    // [0] throws IndexOutOfBoundsException on an empty list.
                    if (currentChooseGoods == null) {
                        currentChooseGoods = goodsGroup.goodsInfoList[0]
                    }

                    applyChooseList()
                    applyButton()
                }
            })

        // The bare subscribe() runs the lookup only to fill the vipXieyi cache, so a later click
        // on the agreement can reuse it.
        applyXieYi()
        getVIPXieyiUrl()
            .subscribe()
    }


    private fun applyChooseList() {
        XLog.e(goodsGroup.goodsInfoList.size.toString() + "-------------------------")
        // Clearing both containers first means a rebuild never duplicates chips.
        rootViewBinding.flow1.removeAllViews()
        rootViewBinding.flow2.removeAllViews()

        for (goods in goodsGroup.goodsInfoList) {
            val textView = TextView(context)
            // The Goods tag is what applyItemsUI reads to tell which chip is selected.
            textView.tag = goods
            textView.textSize = 14F
            textView.id = View.generateViewId()
            textView.setPadding(
                UIUtils.dip2px(context, 15),
                UIUtils.dip2px(context, 10),
                UIUtils.dip2px(context, 15),
                UIUtils.dip2px(context, 10),
            )

            if (goods.isBuy) {
                textView.text = "${goods.goodsName}（已购）"
            } else {
                textView.text = goods.goodsName
            }
            // A tap makes this goods the selection and refreshes both the chip styling and the buy
            // button.
            textView.setOnClickListener {
                currentChooseGoods = goods
                applyItemsUI()
                applyButton()
            }

            val layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.rightMargin = UIUtils.dip2px(context, 10)
            layoutParams.bottomMargin = UIUtils.dip2px(context, 10)

            // Goods with relatedCourses equal to 1 go into flow1; every other value, including 0,
            // goes into flow2.
            if (goods.relatedCourses == 1) {
                rootViewBinding.flow1.addView(textView, layoutParams)
            } else {
                rootViewBinding.flow2.addView(textView, layoutParams)
            }
        }
        // Applies the initial highlight for the selection chosen in onCreate.
        applyItemsUI()
    }


    /**
     * Runs the same styling pass over both containers; children that are not TextViews or lack a
     * Goods tag are skipped.
     */
    private fun applyItemsUI() {
        for (child in rootViewBinding.flow1.children) {
            val tag = child.tag
            if (child !is TextView) continue
            if (tag !is Goods) continue
            if (currentChooseGoods == null) {
                child.setBackgroundResource(R.drawable.bg_1234_limit_noside_dark1)
                child.setTextColor(context.getColor(R.color.font1))
                child.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            } else {
                // Selection is compared by goodsId, not object identity, so an equal goods from
                // another list instance still shows as selected.
                if (currentChooseGoods!!.goodsId == tag.goodsId) {
                    //选中
                    child.setBackgroundResource(R.drawable.bg_1234_mid_have_side_warn)
                    child.setTextColor(context.getColor(R.color.warn))
                    child.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    //未选中
                    child.setBackgroundResource(R.drawable.bg_1234_limit_noside_dark1)
                    child.setTextColor(context.getColor(R.color.font1))
                    child.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        }


        for (child in rootViewBinding.flow2.children) {
            val tag = child.tag
            if (child !is TextView) continue
            if (tag !is Goods) continue
            if (currentChooseGoods == null) {
                child.setBackgroundResource(R.drawable.bg_1234_limit_noside_dark1)
                child.setTextColor(context.getColor(R.color.font1))
                child.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            } else {
                if (currentChooseGoods!!.goodsId == tag.goodsId) {
                    //选中
                    child.setBackgroundResource(R.drawable.bg_1234_mid_have_side_warn)
                    child.setTextColor(context.getColor(R.color.warn))
                    child.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    //未选中
                    child.setBackgroundResource(R.drawable.bg_1234_limit_noside_dark1)
                    child.setTextColor(context.getColor(R.color.font1))
                    child.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        }

    }


    /**
     * Does nothing until a selection exists; otherwise rebinds the price text and the click action
     * of the buy area to the current goods.
     */
    private fun applyButton() {
        if (currentChooseGoods == null) return

        //当前商品是否购买
        val isBuy = currentChooseGoods!!.isBuy
        if (isBuy) {
            rootViewBinding.tvPrice.visibility = View.GONE
            rootViewBinding.tvAction.setText("已购买")
            // Removing the listener makes the buy area inert for goods already bought.
            rootViewBinding.clOpenVip.setOnClickListener(null)
        } else {
            rootViewBinding.tvPrice.visibility = View.VISIBLE
            rootViewBinding.tvPrice.text = getPriceText(currentChooseGoods!!.salePrice)
            rootViewBinding.tvAction.setText("立即开通")
            // The listener reads currentChooseGoods at click time, but applyButton is re-run after
            // each selection anyway.
            rootViewBinding.clOpenVip.setOnClickListener {
                // goodsType 1 goes to the order edit screen; any other type opens the pay-type
                // dialog directly, after this sheet is dismissed.
                if (currentChooseGoods!!.goodsType == 1) {

                    JumpActivityHelp.jumpToOrderEditActivity(activity, currentChooseGoods)
                    dismiss()

                } else {
                    dismiss()
                    ChoosePayTypeDialog(context, activity, currentChooseGoods!!).show()
                }
            }
        }
    }

    /**
     * Drops a zero fraction: 99.0 prints as "99.0", ends with ".0", and yields "¥99"; 99.9 yields
     * "¥99.9".
     */
    private fun getPriceText(price: Double): String {
        if (price.toString().endsWith(".00") || price.toString().endsWith(".0")) {
            return "¥${price.toInt()}"
        } else {
            return "¥${price}"
        }
    }


    /**
     * 是否购买了当前题库
     */
    @Deprecated("判断是否购买了全部单科")
    private fun isBuyAllOfCurrentExam(): Boolean {
        //获取当前题库的科目范围
        val courseList: List<Course>? =
            Module.getIns().provideExamManager().blockingGetCurrentExam().courseList


        // With no course list the exam counts as not bought; otherwise every course must have
        // vipLevel above 0 for true.
        if (courseList == null) return false

        //题库中只要有一个没购买，就返回false
        for (course in courseList!!) {
            if (course.vipLevel > 0) { //有权限
            } else {
                return false
            }
        }
        return true
    }


    @Deprecated("暂时不用")
    private fun applyNotBuyKTPVipView(courseID: Int) {
        // Looks for a product whose vipType equals the one converted from courseID; the first
        // match fills the price and action text.
        Module.getIns()
            .getDataAPI()
            .kbdPayMethod.products.subscribe(
                object : MyObserver<MutableList<Product>>() {
                    override fun success(t: MutableList<Product>) {
                        super.success(t)
                        var isOpen = false
                        for (product in t) {
                            if (product.vipType == Http_KBD.convertToVIPType(
                                    courseID
                                )
                            ) {
                                isOpen = true
                                rootViewBinding.tvPrice.visibility = View.VISIBLE
                                rootViewBinding.tvPrice.text = getPriceText(product.salePrice)
                                rootViewBinding.tvAction.setText("立即开通")
                                break
                            }
                        }
                        // No matching product, or a failed request, leaves the action text reading
                        // as not yet open.
                        if (isOpen == false) {
                            rootViewBinding.tvAction.setText("暂未开放，敬请期待")
                        }
                    }

                    override fun error(unDealException: UnDealException?) {
                        super.error(unDealException)
                        rootViewBinding.tvAction.setText("暂未开放，敬请期待")
                    }
                }
            )
    }


    private fun applyXieYi() {
        rootViewBinding.tvVipXieyi.setText("")
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the agreement
        // text is not clickable.
        rootViewBinding.tvVipXieyi.setMovementMethod(LinkMovementMethod.getInstance())
        // A transparent highlight hides the tap highlight over the link.
        rootViewBinding.tvVipXieyi.setHighlightColor(Color.TRANSPARENT)


        val spannableStringBuilder1 = SpannableStringBuilder()
        spannableStringBuilder1.append("购买代表同意")
        val spannableString = SpannableString("《考霸岛会员协议》")
        // The span covers the whole bracketed agreement title, so tapping any character of it
        // opens the agreement.
        spannableString.setSpan(ClickableSpan1(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder1.append(spannableString)
        rootViewBinding.tvVipXieyi.setText(spannableStringBuilder1)
    }

    /**
     * Cache for the agreement text; stays null or empty until a lookup finds the agreement, so
     * each empty result leads to a fresh fetch.
     */
    var vipXieyi: String? = null

    /**
     * Inner class so the click can reach activity and getVIPXieyiUrl.
     */
    inner class ClickableSpan1 : ClickableSpan() {
        override fun onClick(widget: View) {
            getVIPXieyiUrl()
                .subscribe(
                    object : MyObserver<String>() {
                        // The text is wrapped into a full HTML page before it is handed to the web
                        // view screen.
                        override fun success(o: String) {
                            super.success(o)
                            JumpActivityHelp.jumpToWebview(
                                activity,
                                "会员协议",
                                TextTransform.toIntactHtml_TestPage(o),
                                8
                            )
                        }

                        // A failed config fetch only shows a debug toast; the dialog stays open.
                        override fun error(unDealException: UnDealException?) {
                            super.error(unDealException)
                            ToastManage.getInstance().showDebugToast(activity, "协议并未准备好~")
                        }
                    }
                )

        }

        /**
         * Not calling super skips ClickableSpan's default link color and underline, so the link
         * keeps the TextView's text color and has no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }


    /**
     * Returns the cached text immediately when present; otherwise maps the fetched AppConfig to
     * the agreement's detail, storing it in vipXieyi as a side effect of subscribing.
     */
    private fun getVIPXieyiUrl(): Single<String> {
        if (TextUtils.isEmpty(vipXieyi)) {
            return Module.getIns()
                .netDataAPI!!
                .appConfigs.map(object :
                    Function<AppConfig, String> {
                    override fun apply(appConfig: AppConfig): String {
                        val item = getItem(appConfig, "会员协议")
                        // A missing agreement emits an empty string and leaves the cache unset.
                        if (item == null) {
                            return ""
                        }
                        vipXieyi = item.detail
                        return item.detail
                    }
                })
        } else {
            return Single.just(vipXieyi)
        }
    }

    /**
     * Returns the first agreement whose title equals the given title exactly, or null when none
     * matches.
     */
    private fun getItem(appConfig: AppConfig, xieyi: String): AppConfig.AgreementListDTO? {
        // With an empty agreementList the range 0..-1 is empty, so the loop is skipped and null is
        // returned.
        for (index in 0..appConfig.agreementList.size - 1) {
            val item = appConfig.agreementList[index]
            if (xieyi == item.title) {
                return item
            }
        }
        return null
    }


}
