/*
 * Shows a video's average rating, star bar and rater count in a fragment's views, and lets the
 * user submit a rating through a dialog. The constructor renders a blank bean at once. refresh()
 * first asks the VIP manager for permission, stores the answer in isHavePermissions, and then
 * loads the rating data that applyView renders. The evaluate text and icon read that flag when
 * clicked to decide between the rating dialog and a no-permission toast. A successful submission
 * calls refresh() again, so the views switch to their evaluated state.
 */
package com.galbevio.kbdao.knowledge.detail.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.elvishew.xlog.XLog
import com.galbevio.kbdao.BaseModule
import com.galbevio.kbdao.Module
import com.galbevio.kbdao.MyObserver
import com.galbevio.kbdao.R
import com.galbevio.kbdao.UnDealException
import com.galbevio.kbdao.data.net.http.Http_KBD
import com.galbevio.kbdao.data.net.http.sapi.RequestBean
import com.galbevio.kbdao.databinding.FragmentVideoBinding
import com.galbevio.kbdao.home.view.ToastFormat
import com.galbevio.kbdao.work.knowledeg.bean.VideoCommentInfoBean
import com.lib.ui.HintEvaluateDialog
import com.lib.ui.ToastManage

/**
 * 知识点视频评论内容处理类
 */
class VideoEvaluateModule(val activity: Activity,
                          private val rootViewBind: FragmentVideoBinding,
                          val courseId: String,
                          val chapterId: String,
                          val chapterName: String,
                          val knowledgeId: String
) : BaseModule {


    /**
     * Stays false until the permission request in getCommentInfo succeeds, so clicks made before
     * refresh() finishes show the no-permission toast.
     */
    private var isHavePermissions:Boolean? = false
    var data: VideoCommentInfoBean? = null
    var hintEvaluateDialog: HintEvaluateDialog? = null

    override fun getMContext(): Context = activity

    init {
        isHavePermissions = false
        //设为不可点击
        rootViewBind.star.setClickable(false)
        // Renders a default-constructed bean so the views show placeholder values before any
        // server data arrives.
        applyView(VideoCommentInfoBean())
    }

    fun refresh() {
        getCommentInfo()
    }

    /**
     * 弹出评价弹框
     */
    fun showEvaluateDialog(ratingCount: Float) {
        // Each call builds a new dialog and replaces the stored reference; both click handlers in
        // applyView pass 0 as ratingCount.
        hintEvaluateDialog = HintEvaluateDialog(activity, ratingCount)
        hintEvaluateDialog!!.setSubmitCommentListener { i, s ->
            if(i > 0){
                val bean = RequestBean()
                // toInt() throws NumberFormatException if an id string is not numeric.
                bean.chapterId = chapterId.toInt()
                bean.courseId = courseId.toInt()
                bean.videoScore = i.toFloat()
                bean.knowledgeId = knowledgeId.toInt()
                bean.comment = s
                submitComment(bean)
                // The dialog closes as soon as the request starts, not when it completes; the
                // outcome is reported by a toast in submitComment.
                hintEvaluateDialog!!.dismiss()
            }
        }
        hintEvaluateDialog!!.show()
    }

    /**
     * 发送视频评论到服务器
     */
    private fun submitComment(bean: RequestBean) {
        netData.submitComment(bean)
            .subscribe(object : MyObserver<Boolean>() {
                @SuppressLint("SetTextI18n")
                override fun success(t: Boolean) {
                    // Only a true result reloads the data, which is what turns the entry into its
                    // evaluated state.
                    if(t){
                        ToastFormat(activity,"评价成功").show()
                        refresh()
                    }else{
                        ToastFormat(activity,"评价失败").show()
                    }
                }
                override fun error(unDealException: UnDealException) {
                    XLog.e("发送评价数据失败")
                    ToastFormat(activity,"评价失败").show()
                }
            })
    }

    /**
     * 获取视频评论数据
     */
    private fun getCommentInfo(){
        // The permission result is stored before the rating request is made, so the listeners
        // attached in applyView read an up-to-date flag. If the permission request fails, the
        // rating request is skipped and the error branch logs.
        Module.getIns().provideVIPManager().getPermissionsKnowledgeVideo(chapterName).flatMap {
            isHavePermissions = it.isHaveOperationPermissions()
            netData.getCommentInfo(knowledgeId.toInt())
        }.subscribe(object : MyObserver<VideoCommentInfoBean>() {
            @SuppressLint("SetTextI18n")
            override fun success(infoBean: VideoCommentInfoBean) {
                // A response with an empty score is logged and dropped, so the previously applied
                // bean stays on screen.
                if(!TextUtils.isEmpty(infoBean.videoChance)){
                    applyView(infoBean)
                }else{
                    XLog.e("获取视频评价数据的评价分数为null")
                }
            }
            override fun error(unDealException: UnDealException) {
                XLog.e("获取视频评价数据失败")
            }
        })
    }

    /**
     * 应用评价数据到元素上
     */
    @SuppressLint("SetTextI18n")
    private fun applyView(data: VideoCommentInfoBean){
        this@VideoEvaluateModule.data = data
        rootViewBind.tvEvaluateScore.text = if(TextUtils.isEmpty(data.videoChance)) "0.0" else data.videoChance
        // A null score gives zero stars; a non-null score must parse as a float.
        rootViewBind.star.setStar(data.videoChance?.toFloat() ?: 0F)

        // Counts above 9999 are shown in units of ten thousand with one decimal, e.g. 12345 →
        // 1.2345 → "1.2w", while 9999 stays "9999".
        var evaluateCount = data.membersCount.toString()
        if(data.membersCount > 9999){
            evaluateCount = String.format("%.1f",data.membersCount.toFloat() / 10000) + "w"
        }
        rootViewBind.tvEvaluateCount.text = "（${evaluateCount}人评价）"

        // The flag is nullable; only true counts as evaluated, and both null and false show the
        // evaluate entry.
        if(data.videoScoreEvaluateFlag == true){
            rootViewBind.tvEvaluate.text = "已评价"
            rootViewBind.tvEvaluate.setTextColor(getMContext().resources.getColor(R.color.font4))
            rootViewBind.ivEvaluate.visibility = View.GONE
            // applyView runs on every refresh, so empty listeners are set here to replace the
            // active ones from an earlier call.
            rootViewBind.tvEvaluate.setOnClickListener {  }
            rootViewBind.ivEvaluate.setOnClickListener {  }
        }else{
            rootViewBind.tvEvaluate.text = "去评价"
            rootViewBind.tvEvaluate.setTextColor(getMContext().resources.getColor(R.color.font2))
            rootViewBind.ivEvaluate.visibility = View.VISIBLE
            rootViewBind.tvEvaluate.setOnClickListener {
                // The flag is read at click time, so a later refresh() changes what an existing
                // listener does.
                if(isHavePermissions == true){
                    showEvaluateDialog(0F)
                }else{
                    ToastManage.getInstance().showCenterToast(getMContext(),"您暂无权限评价")
                }
            }
            rootViewBind.ivEvaluate.setOnClickListener {
                if(isHavePermissions == true){
                    showEvaluateDialog(0F)
                }else{
                    ToastManage.getInstance().showCenterToast(getMContext(),"您暂无权限评价")
                }
            }
        }
    }

    /**
     * Looked up from Module on each access rather than stored.
     */
    val netData: Http_KBD
        get() = Module.getIns().netDataAPI

}
