/*
 * Shows a page of product images loaded from a remote page-info request, with a loading state
 * until the request returns. On failure it shows a toast and closes. The VIP button chains two
 * requests: it fetches the current exam, then the goods groups for that exam's id. It opens the
 * order editor for the first suitable item it finds. The page request's subscription is kept and
 * disposed in onDestroy.
 */
package com.galbevio.kbdao.goods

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
import com.galbevio.kbdao.data.model.GoodsGroup
import com.galbevio.kbdao.data.model.H5PageInfo
import com.galbevio.kbdao.databinding.ActivityBookDetailBinding
import com.galbevio.kbdao.mine.JumpActivityHelp
import com.galbevio.kbdao.vm.BaseActivity
import com.kennyc.view.MultiStateView
import com.lib.ui.ToastManage
import io.reactivex.disposables.Disposable

class ChuJiBookDetailActivity : BaseActivity() {
    public lateinit var viewRootBind: ActivityBookDetailBinding
    /**
     * Holds only the page-info subscription, captured through doOnSubscribe.
     */
    private var pageDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewRootBind = ActivityBookDetailBinding.inflate(layoutInflater)
        setContentView(viewRootBind.root)
        //初始化头部
        configTop()
        //展示默认状态
        viewRootBind.msvKnowledgePoints.viewState = MultiStateView.ViewState.LOADING
        //获取并显示页面
        getAndShowPage()
        viewRootBind.tvActionVip.setOnClickListener {
            // The exam id is converted to Int before it is passed to the goods lookup.
            val obs = Module.getIns().provideExamManager()
                .getCurrentExam(false, 5)
                .flatMap { t -> Module.getIns().dataAPI.kbdPayMethod.getGoodsByExamID(t.id.toInt()) }
            obs.subscribe(object : MyObserver<List<GoodsGroup>>() {
                override fun success(mGoodsGroups: List<GoodsGroup>) {
                    super.success(mGoodsGroups)
                    var isSuccess = false
                    mGoodsGroups.forEach {
                        // The first group with shipLevel 4 and a non-empty goodsInfoList wins, and
                        // its first goods item opens the order editor.
                        if (isSuccess.not() && it.shipLevel == 4 && it.goodsInfoList != null && it.goodsInfoList.isNotEmpty()) {
                            isSuccess = true
                            JumpActivityHelp.jumpToOrderEditActivity(activity, it.goodsInfoList[0])
                            // return@forEach ends only this lambda call and the loop goes on. The
                            // isSuccess check stops later groups from jumping too.
                            return@forEach
                        }
                    }
                    // Covers both an empty response and a response with no matching group.
                    if (isSuccess.not()) {
                        ToastManage.getInstance().showCenterToast(context, "没有找到相关商品")
                    }
                }

                override fun error(unDealException: UnDealException) {
                    super.error(unDealException)
                    ToastManage.getInstance().showCenterToast(context, "没有找到相关商品")
                }
            })
        }
    }

    private fun showImages(h5PageInfo: H5PageInfo) {
        viewRootBind.msvKnowledgePoints.viewState = MultiStateView.ViewState.CONTENT
        // Trailing empty entries are dropped. For example "a,b," splits to ["a","b",""] and ends
        // up as ["a","b"]. Empty entries in the middle remain.
        val urls = h5PageInfo.text.split(",").dropLastWhile { it.isEmpty() }
        urls.forEach {
            val iv = ImageView(context)
            val params = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            iv.scaleType = ImageView.ScaleType.FIT_XY
            // With a full width and wrap_content height, adjustViewBounds sizes each image's
            // height to its aspect ratio.
            iv.adjustViewBounds = true
            // Glide.with(this) ties each load to this activity's lifecycle.
            Glide.with(this).load(it).into(iv)
            // Images are appended in URL order below any earlier children.
            viewRootBind.llImages.addView(iv, params)
        }

    }

    override fun onDestroy() {
        // Stops the page request so its callbacks cannot run showImages or finish on a destroyed
        // activity.
        pageDisposable?.dispose()
        super.onDestroy()
    }

    private fun getAndShowPage() {
        Module.getIns().dataAPI.kbdPayMethod.bookDetailH5.doOnSubscribe { pageDisposable = it }.subscribe(object : MyObserver<H5PageInfo>() {
            override fun success(t: H5PageInfo) {
                super.success(t)
                showImages(t)
            }

            override fun error(unDealException: UnDealException) {
                super.error(unDealException)
                // Uses the application context because the activity finishes right after.
                ToastManage.getInstance().showCenterToast(this@ChuJiBookDetailActivity.application, "暂无纸质讲义介绍")
                finish()
            }
        })
    }

    private fun configTop() {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.white)
        // The light status bar flag draws dark status icons, which keeps them visible on the white
        // bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        registerClickFinish(viewRootBind.ivBack)
        viewRootBind.tvCustomerService.setOnClickListener {
            JumpActivityHelp.jumpToWechatActivity(activity)
        }
    }
}
