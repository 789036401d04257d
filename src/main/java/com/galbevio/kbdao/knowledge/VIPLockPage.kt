/*
 * A hidden overlay that asks the VIP manager about one chapter in one of three sections and shows
 * itself only when the answer is marked VIP. setTitle picks the query through getPermission, sets
 * visibility when the Single emits and then runs the optional callback. While it is shown, its own
 * click listener takes taps, and the open-VIP button opens the VIP info screen, first reporting an
 * event when location is 1.
 */
package com.galbevio.kbdao.knowledge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.jiguang.joperate.api.JOperateInterface

import com.galbevio.kbdao.Module
import com.galbevio.kbdao.databinding.VgVipLockPageBinding
import com.galbevio.kbdao.mine.JumpActivityHelp
import com.galbevio.kbdao.vip.VIPManager
import com.umeng.analytics.MobclickAgent

import io.reactivex.Single

class VIPLockPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned in init, so it is ready before any caller can use the view.
     */
    private lateinit var viewRoot: VgVipLockPageBinding

    // 为 1 时点击开通VIP会上报事件
    var location: Int = -1

    init {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    fun eventUpload(name: String?) {
        // The same event name goes to both analytics SDKs, with no extra parameters.
        MobclickAgent.onEvent(context, name)
        JOperateInterface.getInstance(context).onEvent(name, null)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Passing this as the parent inflates the layout straight into this view, with no extra
        // wrapper.
        viewRoot = VgVipLockPageBinding.inflate(LayoutInflater.from(context), this)
        // 拦截点击，避免穿透到下层
        setOnClickListener {

        }

        viewRoot.tvOpenVip.setOnClickListener { view: View ->
            if (location == 1) {
                eventUpload("supple_zhishidian_fufei_zhangjie")
            }
            JumpActivityHelp.jumpToVIPInfo(view.context)
        }
        // Starts hidden so nothing is blocked until a permission result says the chapter is VIP.
        visibility = GONE
    }

    /**
     * @param from 1=知识点 2=记忆 3=测试
     */
    fun setTitle(chapterTitle: String?, from: Int) {
        setTitle(chapterTitle, null, from)
    }

    /**
     * @param from 1=知识点 2=记忆 3=测试
     */
    fun setTitle(chapterTitle: String?, okBack: Runnable?, from: Int) {

        // A missing title goes to the permission query as "", as the callers pass when they have
        // no chapter name.
        getPermission(chapterTitle.orEmpty(), from)
            .map {
                // This runs inside map, so visibility changes only after subscribe and on the
                // thread where the Single emits.
                visibility = if (it.markType == VIPManager.MarkType.VIP) {
                    VISIBLE
                } else {
                    GONE
                }
                // The callback runs after visibility is set, for both the VIP and the non-VIP
                // result.
                okBack?.run()
                visibility
            }
            .subscribe()
    }

    /**
     * @param from 1=知识点 2=记忆 3=测试
     */
    private fun getPermission(chapterTitle: String, from: Int): Single<VIPManager.ResTypeAndPermissionType> {
        // Values 2 and 3 choose the remember and test queries, and any other value, such as 0 or
        // -1, falls back to the text query, the same as 1.
        val single = when (from) {
            1 -> Module.getIns().provideVIPManager().getPermissionsKnowledgeText(chapterTitle)
            2 -> Module.getIns().provideVIPManager().getPermissionsKnowledgeRemember(chapterTitle)
            3 -> Module.getIns().provideVIPManager().getPermissionsKnowledgeTest(chapterTitle)
            else -> Module.getIns().provideVIPManager().getPermissionsKnowledgeText(chapterTitle)
        }
        return single
    }
}
