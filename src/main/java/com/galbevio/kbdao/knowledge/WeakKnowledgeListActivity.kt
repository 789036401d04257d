/*
 * Shows the weak knowledge points for one paper. onCreate reads the paperID and from extras,
 * styles the status bar, sets up the page-state view and the list, checks VIP status for the
 * header mark and starts loading. fillData_knowledgeWeak fetches the course, flattens it through
 * courseAddToList into the items list that the adapter shares, and switches the MultiStateView
 * between content, empty and error. A tap on a knowledge row asks for permission again before it
 * opens either the questions or the VIP page.
 */
package com.galbevio.kbdao.knowledge

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.galbevio.kbdao.Module
import com.galbevio.kbdao.MyObserver
import com.galbevio.kbdao.R
import com.galbevio.kbdao.UnDealException
import com.galbevio.kbdao.data.model.Chapter
import com.galbevio.kbdao.data.model.Course
import com.galbevio.kbdao.data.model.Knowledge
import com.galbevio.kbdao.databinding.ActivityWeakKnowledgeListBinding
import com.galbevio.kbdao.databinding.PageStateEmptyBinding
import com.galbevio.kbdao.databinding.PageStateErrorBinding
import com.galbevio.kbdao.mine.JumpActivityHelp
import com.galbevio.kbdao.vip.VIPManager
import com.galbevio.kbdao.vm.BaseActivity
import com.kennyc.view.MultiStateView
import com.lib.util.CommonUtil

import me.drakeet.multitype.MultiTypeAdapter

/**
 * 薄弱知识点列表
 */
class WeakKnowledgeListActivity : BaseActivity() {

    private lateinit var viewRootBinding: ActivityWeakKnowledgeListBinding
    private lateinit var mMultiTypeAdapter: MultiTypeAdapter
    /**
     * The adapter holds this same list (set in configRv), so loading must change it in place
     * rather than replace it.
     */
    private val items = mutableListOf<Any>()
    /**
     * Stays -1 when the extra is missing, and is then sent to the list request as "-1".
     */
    private var paperID: Int = -1
    /**
     * Defaults to 82 when the intent has no "from". It goes to every weak-knowledge permission
     * query and to ItemWeakKnowledge.
     */
    private var from: Int = 82

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paperID = this.intent.getIntExtra("paperID", -1)
        from = this.intent.getIntExtra("from", 82)
        viewRootBinding = ActivityWeakKnowledgeListBinding.inflate(layoutInflater)
        setContentView(viewRootBinding.root)
        val window = window
        // statusBarColor only takes effect when the window draws the system bar backgrounds. The
        // light-status-bar flag then makes the icons dark on the white bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        registerClickFinish(viewRootBinding.ivBack)
        // The retry listener and the adapter are set up before the first load, because the load's
        // callbacks use both.
        configMultiPageView()
        configRv()
        // Only the VIP mark icon depends on this result, and an error hides it.
        Module.getIns().provideVIPManager().getPermissionWeakKnowledge(from)
                .subscribe(object : MyObserver<VIPManager.ResTypeAndPermissionType>() {
                    override fun success(t: VIPManager.ResTypeAndPermissionType) {
                        super.success(t)
                        if (t.markType == VIPManager.MarkType.VIP) {
                            viewRootBinding.ivVipMark.visibility = View.VISIBLE
                        } else {
                            viewRootBinding.ivVipMark.visibility = View.GONE
                        }
                    }

                    override fun error(unDealException: UnDealException) {
                        super.error(unDealException)
                        viewRootBinding.ivVipMark.visibility = View.GONE
                    }
                })

        fillData_knowledgeWeak()
    }

    override fun onResume() {
        super.onResume()
        // 刷新第三项
        if (mMultiTypeAdapter.items.size > 2) {
            mMultiTypeAdapter.notifyItemChanged(2)
        }
    }

    private fun configRv() {
        viewRootBinding.rvContent.layoutManager = LinearLayoutManager(activity)
        viewRootBinding.rvContent.itemAnimator = DefaultItemAnimator()
        mMultiTypeAdapter = MultiTypeAdapter()
        val paperItem = ItemWeakPaper()
        val chapterItem = ItemWeakChapter()
        val knowledgeItem = object : ItemWeakKnowledge(from) {
            override fun itemClick(knowledge: Knowledge, isTrial: Boolean) {
                Module.getIns().provideVIPManager().getPermissionWeakKnowledge(from)
                        .doOnSuccess {
                    // For example, a user without permission who taps a non-trial row gets the
                    // event and the VIP page, while a trial row or a user with permission goes on
                    // to the questions.
                    if (!it.isHaveOperationPermissions() && !isTrial) {
                        CommonUtil.eventUpload(this@WeakKnowledgeListActivity.context, "supple_kaoqianbaogao_vip_button")
                        JumpActivityHelp.jumpToVIPInfo(this@WeakKnowledgeListActivity.activity)
                        return@doOnSuccess
                    }

                    // courseAddToList stored these IDs as strings, so they are turned back into
                    // Int here, and toInt throws on any non-numeric text.
                    JumpActivityHelp.jumpToQuestions_Knowledge(
                            this@WeakKnowledgeListActivity.context,
                            knowledge.courseId.toInt(),
                            knowledge.chapterId.toInt(),
                            knowledge.knowledgeId,
                            true
                    )
                }.subscribe()
            }
        }

        // Each model class maps to its own row binder: Course for the paper header, Chapter for
        // section titles and Knowledge for tappable rows.
        mMultiTypeAdapter.register(Knowledge::class.java, knowledgeItem)
        mMultiTypeAdapter.register(Course::class.java, paperItem)
        mMultiTypeAdapter.register(Chapter::class.java, chapterItem)
        mMultiTypeAdapter.items = items
        viewRootBinding.rvContent.adapter = mMultiTypeAdapter
    }

    private fun configMultiPageView() {
        val emptyStateView =
                viewRootBinding.msvKnowledgeListWeak.getView(MultiStateView.ViewState.EMPTY)!!
        val binding = PageStateEmptyBinding.bind(emptyStateView)

        val errorPageViewBinding =
                viewRootBinding.msvKnowledgeListWeak.getView(MultiStateView.ViewState.ERROR)!!
        val errorBinding = PageStateErrorBinding.bind(errorPageViewBinding)
        binding.tvEmptyInfo.text = "您没有弱点~"
        // error 回调
        errorBinding.tvRetry.setOnClickListener {
            // Retry only calls the load again, so the error page stays until that request succeeds
            // or fails.
            fillData_knowledgeWeak()
        }
    }

    private fun fillData_knowledgeWeak() {
        netData
                .getWeakKnowledgeList(paperID.toString()).subscribe(object : MyObserver<Course>() {
                    override fun success(it: Course) {
                        super.success(it)
                        // Clearing first keeps a retry or repeat load from adding the rows twice.
                        items.clear()
                        //添加试卷信息
                        if (it.totalErrorQuestionCount>0) {
                            courseAddToList(it, items)
                        }
                        //刷新显示数据
                        if (items.size > 0) {
                            viewRootBinding.msvKnowledgeListWeak.viewState = MultiStateView.ViewState.CONTENT
                        } else {
                            viewRootBinding.msvKnowledgeListWeak.viewState = MultiStateView.ViewState.EMPTY
                        }
                        mMultiTypeAdapter.notifyDataSetChanged()
                    }

                    override fun error(unDealException: UnDealException) {
                        super.error(unDealException)
                        // On failure the items list is left as it was and only the error page is
                        // shown.
                        viewRootBinding.msvKnowledgeListWeak.viewState = MultiStateView.ViewState.ERROR
                    }
                })
    }
}
