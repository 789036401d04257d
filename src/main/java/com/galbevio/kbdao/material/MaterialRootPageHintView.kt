/*
 * A dismissible banner on the material page that shows only when the user's VIP mark is AD and
 * they have not closed it today. Every constructor calls init, which sets padding and background,
 * inflates the content and wires the open-VIP and close buttons. A layout listener keeps
 * recordHeight at the last non-zero height. configView asks VIPManager for the material
 * permission, sets visibility, and can tell a callback whether visibility changed. Closing adds
 * today's date to a JSON list in shared preferences. isShowed checks that list, so the banner
 * stays hidden for the rest of that day.
 */
package com.galbevio.kbdao.material

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galbevio.kbdao.Module
import com.galbevio.kbdao.R
import com.galbevio.kbdao.base.utils.SPUtils
import com.galbevio.kbdao.databinding.VgMaterialRootHintViewBinding
import com.galbevio.kbdao.mine.JumpActivityHelp
import com.galbevio.kbdao.mine.UIUtils
import com.galbevio.kbdao.vip.VIPManager
import com.lib.util.CommonUtil
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 资料页顶部提示
 */
class MaterialRootPageHintView : ConstraintLayout {


    private lateinit var viewRoot:VgMaterialRootHintViewBinding


    constructor(context: Context): super(context){init(context, null, 0, 0)}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){init(context, attrs, 0, 0)}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){init(context, attrs, defStyleAttr, 0)}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes){init(context, attrs, defStyleAttr, defStyleRes)}


    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        setBackgroundResource(R.drawable.bg_1234_mid_noside_black)

        // Padding is 5dp left, 7dp top and bottom, 14dp right, converted to pixels for this
        // display.
        val padding7 = UIUtils.dip2px(context,7)
        setPadding(UIUtils.dip2px(context,5), padding7, UIUtils.dip2px(context,14), padding7)

        viewRoot = VgMaterialRootHintViewBinding.inflate(LayoutInflater.from(context),this)

        viewRoot.tvActionOpenVip.setOnClickListener {
            CommonUtil.eventUpload(context,"supple_ziliao_tab_vip_button")
            JumpActivityHelp.jumpToVIPInfo(context)
        }
        // Hiding here and recording today's date keeps the banner hidden when configView runs
        // again later that day.
        viewRoot.ivDelete.setOnClickListener {
            visibility = View.GONE
            setShowed()
        }
        // The listener stays registered and runs on every layout pass. Only positive heights are
        // kept, so recordHeight still holds the last visible height after the view becomes GONE.
        viewTreeObserver.addOnGlobalLayoutListener {
            if(height > 0){
                recordHeight = height
            }
        }
        viewRoot.root.visibility = View.GONE
    }


    var recordHeight = 0

    /**
     * 配置布局
     */
    fun configView(){
        // Same as configView(okBack) without a callback.
        configView(null)
    }

    fun configView(okBack:Callback?){
        // Nothing runs until subscribe(); the visibility change and the callback happen inside map
        // for each emitted permission.
        Module.getIns().provideVIPManager().getPermissionsMaterialVIP().map {
            // Visibility is read before the update so the callback can report whether this call
            // changed it.
            val lastVisibility = visibility
            //VIP 会员 否 没显示过
            visibility = if(
                it.markType == VIPManager.MarkType.AD
                && !isShowed()

            ) VISIBLE else GONE
            // Receives true when visibility changed in this call.
            okBack?.success(lastVisibility != visibility)
            visibility
        }.subscribe()
    }

    /**
     * Receives true only when configView switched the banner between visible and gone.
     */
    interface Callback{
        fun success(visibilityIsChange:Boolean)
    }

    //获取用户是否点击了关闭按钮
    fun isShowed():Boolean{
        val sp = SPUtils.getSP_UserLevel(context)
        // The stored value is a JSON array of yyyyMMdd day strings; when the key is missing, "[]"
        // gives an empty list.
        val saveShowedDays = sp.getString("showMaterialRootADDays","[]")
        val daysList = Gson().fromJson<List<String>>(saveShowedDays,object : TypeToken<List<String>>(){}.type)
        val format = SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis()))
        // Only today's entry matters; days from earlier closes have no effect, so the banner can
        // return the next day.
        return daysList?.contains(format)==true
    }
    //保存当前用户点击的关闭按钮
    fun setShowed(){
        val sp = SPUtils.getSP_UserLevel(context)
        val saveShowedDays = sp.getString("showMaterialRootADDays","[]")
        // An unreadable or null parse result falls back to a new list. Each close appends today's
        // date, so closing more than once in a day adds duplicate entries.
        val daysList = Gson().fromJson<MutableList<String>>(saveShowedDays,object : TypeToken<MutableList<String>>(){}.type) ?: ArrayList()
        val format = SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis()))
        daysList.add(format)
        sp.edit().putString("showMaterialRootADDays",Gson().toJson(daysList)).apply()
    }
}
