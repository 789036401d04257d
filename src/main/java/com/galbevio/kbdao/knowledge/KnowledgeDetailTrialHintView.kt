/*
 * Shows a tappable banner saying the first chapter is a free trial, and opens the VIP info screen
 * when tapped. Every constructor calls init, which styles the view, inflates its layout into
 * itself, builds the partly coloured hint text and starts tracking its height. Set location before
 * setTitle or a click, because it picks both the analytics event and the permission query.
 * setTitle shows the banner only when the query's mark type is TRIAL.
 */
package com.galbevio.kbdao.knowledge

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.jiguang.joperate.api.JOperateInterface

import com.galbevio.kbdao.Module
import com.galbevio.kbdao.databinding.VgKnowledgeDetailTrialHintBinding
import com.galbevio.kbdao.mine.JumpActivityHelp
import com.galbevio.kbdao.mine.UIUtils
import com.galbevio.kbdao.vip.VIPManager
import com.umeng.analytics.MobclickAgent

/**
 * @description (类描述) 开通会员
 */
class KnowledgeDetailTrialHintView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }
    private lateinit var viewRoot: VgKnowledgeDetailTrialHintBinding
    /**
     * 1:知识点的
     * 2：速记
     */
    var location=-1
    /**
     * This holds the last positive height seen after layout. It keeps that value while the view is
     * GONE and measures 0, and it stays 0 until the first layout that has a height.
     */
    var recordHeight=0
    /**
     * Sends the same event name to both the Umeng and JOperate analytics.
     */
    fun eventUpload(name:String){
        MobclickAgent.onEvent(context,name)
        JOperateInterface.getInstance(context).onEvent(name, null)
    }
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        setBackgroundColor(
                0xfffffaf1.toInt()
        )
        setPadding(UIUtils.dip2px(context,15),0,UIUtils.dip2px(context,15),0)
        setOnClickListener {
            if (location==1){
                eventUpload("supple_zhishidian_huiyuan")
            }else if (location==2){
                eventUpload("supple_shanjika_dingbu_shixue_button")
            }
            JumpActivityHelp.jumpToVIPInfo(context)
        }
        // Passing this as the parent attaches the inflated layout directly to this view.
        viewRoot = VgKnowledgeDetailTrialHintBinding.inflate(LayoutInflater.from(context), this)
        viewRoot.tvHintTitle.text = ""
        val span0 = ForegroundColorSpan(0xFFDB593A.toInt())
        val string0 = SpannableString("正在免费体验第一章，解锁所有章>>")
        // Characters 2 to 5 (the end index 6 is exclusive) are 免费体验, and they get the orange-red
        // colour. The text is cleared first so only this spanned string remains.
        string0.setSpan(span0, 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewRoot.tvHintTitle.append(string0)
        viewTreeObserver.addOnGlobalLayoutListener {
            if(height>0){
                recordHeight=height
            }
        }
    }

    interface Callback{
        /**
         * 受否改变可见属性
         */
        fun success(visibilityIsChange:Boolean)
    }
    fun setTitle(chapterTitle:String){
        setTitle(chapterTitle,null)
    }
    fun setTitle(chapterTitle:String,okBack:Callback?){
        if (location==1){
            // The work sits inside map, so nothing runs until subscribe. Each result sets
            // visibility, and okBack, if given, is called afterwards.
            Module.getIns().provideVIPManager().getPermissionsKnowledgeDetail(chapterTitle).map {
                val visibility=visibility
                this.visibility= if (it.markType== VIPManager.MarkType.TRIAL){
                    View.VISIBLE
                } else{
                    View.GONE
                }
                okBack?.success(visibility==this.visibility)
                this.visibility
            }.subscribe()
        }else if (location==2){
            Module.getIns().provideVIPManager().getPermissionsFastCardTop(chapterTitle).map {
                val visibility=visibility
                this.visibility= if (it.markType== VIPManager.MarkType.TRIAL){
                    View.VISIBLE
                } else{
                    View.GONE
                }
                okBack?.success(visibility==this.visibility)
                this.visibility
            }.subscribe()
        }
    }
}
