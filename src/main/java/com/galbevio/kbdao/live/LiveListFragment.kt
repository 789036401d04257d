/*
 * Lists live sessions for the exam id and year passed in arguments, and routes taps on each
 * session to VIP hints, live entry, playback or reservation. onViewCreated sets up the empty/error
 * views and the adapter, then loads the data. Loading fetches the list, looks up a permission for
 * every item, sets each item's VIP level on the main thread, and refills the lives list the
 * adapter shares. It then picks currentLive and asks the parent fragment to start its timer. Every
 * item action first waits for netDataAPI.is401() to complete before acting. Actions that need the
 * parent LiveRootFragment do nothing when the fragment is hosted elsewhere.
 */
package com.galbevio.kbdao.live

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.galbevio.kbdao.Module
import com.galbevio.kbdao.MyObserver
import com.galbevio.kbdao.R
import com.galbevio.kbdao.UnDealException
import com.galbevio.kbdao.base.utils.UserManager
import com.galbevio.kbdao.data.net.ServerSetting
import com.galbevio.kbdao.data.net.http.bjy.ResponseBean
import com.galbevio.kbdao.data.net.http.sapi.RequestBean
import com.galbevio.kbdao.databinding.FragmentLiveListBinding
import com.galbevio.kbdao.databinding.PageStateEmptyBinding
import com.galbevio.kbdao.databinding.PageStateErrorBinding
import com.galbevio.kbdao.live.bean.Live
import com.galbevio.kbdao.mine.JumpActivityHelp
import com.kennyc.view.MultiStateView
import com.lib.ui.HintFiveDialog
import com.lib.ui.ToastManage
import com.lib.util.CommonUtil

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.ParseException
import java.text.SimpleDateFormat

import me.drakeet.multitype.MultiTypeAdapter

private const val ARG_PARAM1 = "examID2"
private const val ARG_PARAM2 = "year"

class LiveListFragment : Fragment() {
    private var examID2: String? = null
    private var year: String? = null

    /**
     * This same list instance is handed to the adapter in configRecyclerView. LiveListObserver
     * clears and refills it in place, so notifyDataSetChanged is enough to redraw.
     */
    private val lives: MutableList<Live> = mutableListOf()

    private lateinit var viewRootBind: FragmentLiveListBinding
    private lateinit var pageStateEmptyBinding: PageStateEmptyBinding
    private lateinit var pageStateErrorBinding: PageStateErrorBinding

    private lateinit var mMultiTypeAdapter : MultiTypeAdapter

    /**
     * Set by applyData_liveList to the first running or upcoming session in list order; null when
     * the list is empty or every session has ended.
     */
    var currentLive: Live? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments both fields stay null and are sent as null in the list request.
        arguments?.let {
            examID2 = it.getString("examID2")
            year = it.getString("year")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewRootBind =
            FragmentLiveListBinding.inflate(inflater, container, false)

        // The !! throws if the MultiStateView holds no empty view; the error view below has the
        // same requirement.
        val viewEmpty: View = viewRootBind.msvLives.getView(MultiStateView.ViewState.EMPTY)!!
        pageStateEmptyBinding = PageStateEmptyBinding.bind(viewEmpty)

        val viewError: View = viewRootBind.msvLives.getView(MultiStateView.ViewState.ERROR)!!
        pageStateErrorBinding = PageStateErrorBinding.bind(viewError)

        return viewRootBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and state views must be set up before loading, because the observer and
        // applyData_liveList use mMultiTypeAdapter (lateinit) and msvLives.
        configMultiPageView()
        configRecyclerView()

        refreshListData()
    }

    private fun configMultiPageView() {
        pageStateEmptyBinding.tvEmptyInfo.text = "预计4月更新，敬请期待..."
        // Retry reruns the full load: list, permissions and VIP levels.
        pageStateErrorBinding.tvRetry.setOnClickListener { fillData_liveList() }
    }

    private fun configRecyclerView() {
        viewRootBind.rvLives.layoutManager = LinearLayoutManager(activity)
        viewRootBind.rvLives.itemAnimator = DefaultItemAnimator()

        mMultiTypeAdapter = MultiTypeAdapter()
        // Each override runs its action only in complete() of the is401() check; failures of the
        // check go to MyObserver's default handling.
        mMultiTypeAdapter.register(Live::class.java, object : ItemLive() {
            // The dialog's button opens the VIP info page.
            override fun jumpToVipWithFreeHint() {
                Module.getIns().netDataAPI.is401()
                    .subscribe(object : MyObserver<Any>() {
                        override fun complete() {
                            val hintFiveDialog = HintFiveDialog(context, false, null)
                            hintFiveDialog.setDialog("提示", "您暂未开通直播会员权益，本节内容可免费试学，学习全部密训直播（含回放），请移步会员中心开通权限。",
                                "点击学习",
                                R.color.font1
                            ) { view ->
                                JumpActivityHelp.jumpToVIPInfo(context)
                                hintFiveDialog.dismiss()
                            }
                            hintFiveDialog.show()

                        }

                    })
            }

            // Same dialog as above, but its button enters the live session through gotoLiving,
            // which runs its own is401() check.
            override fun gotoLivingWithFreeHint(it: Live) {
                Module.getIns().netDataAPI.is401()
                    .subscribe(object : MyObserver<Any>() {
                        override fun complete() {
                            val hintFiveDialog = HintFiveDialog(context, false, null)
                            hintFiveDialog.setDialog("提示", "您暂未开通直播会员权益，本节内容可免费试学，学习全部密训直播（含回放），请移步会员中心开通权限。",
                                "点击学习",
                                R.color.font1
                            ) { view ->
                                gotoLiving(it)
                                hintFiveDialog.dismiss()
                            }
                            hintFiveDialog.show()
                        }

                    })
            }

            // Same dialog, but its button opens the playback through gotoHF.
            override fun gotoHFWithFreeHint(it: Live) {
                Module.getIns().netDataAPI.is401()
                    .subscribe(object : MyObserver<Any>() {
                        override fun complete() {
                            val hintFiveDialog = HintFiveDialog(context, false, null)
                            hintFiveDialog.setDialog("提示", "您暂未开通直播会员权益，本节内容可免费试学，学习全部密训直播（含回放），请移步会员中心开通权限。",
                                "点击学习",
                                R.color.font1
                            ) { view ->
                                gotoHF(it)
                                hintFiveDialog.dismiss()
                            }
                            hintFiveDialog.show()

                        }

                    })
            }

            // andThen subscribes to the token request only after is401() completes, so no token is
            // fetched if the check fails.
            override fun gotoHF(live: Live) {
                Module.getIns().netDataAPI
                    .is401()
                    .andThen(
                        Module.getIns().dataAPI.getBJYMethod().getHFToken(
                            37373633, live.playBackAddress
                        )
                    )
                    .subscribe(object : MyObserver<ResponseBean>() {
                        override fun success(t: ResponseBean) {
                            super.success(t)
                            // The playback URL joins playBackAddress with the returned token and
                            // passes through ServerSetting.url. ACTION_VIEW then hands it to
                            // whatever app handles the URI.
                            val builder =
                                "http://e37373633.at.baijiayun.com/web/playback/index?classid=" + live.playBackAddress + "&token=" + t.token
                            val myEventUri = Uri.parse(ServerSetting.url(builder))
                            val intent = Intent(Intent.ACTION_VIEW, myEventUri)
                            startActivity(intent)
                        }

                        // Errors go only to MyObserver's default handling; no dialog or toast is
                        // shown here.
                        override fun error(unDealException: UnDealException) {
                            super.error(unDealException)
                        }
                    })

            }

            override fun hintKTVip(it: Live) {
                Module.getIns().netDataAPI.is401()
                    .subscribe(object : MyObserver<Any>() {
                        override fun complete() {
                            // With no LiveRootFragment parent this does nothing.
                            if (provideLiveRootFragment() != null) {
                                provideLiveRootFragment()!!.hintKTVIP_()
                            }
                        }
                    })
            }

            override fun gotoLiving(it: Live) {
                Module.getIns().netDataAPI.is401()
                    .subscribe(object : MyObserver<Any>() {
                        override fun complete() {
                            if (provideLiveRootFragment() != null) {
                                provideLiveRootFragment()!!.jumpToLive(it)
                            }
                        }
                    })
            }

            override fun gotoReservationAndHintKTVip(it: Live) {
                Module.getIns().netDataAPI.is401()
                    .subscribe(object : MyObserver<Any>() {
                        override fun complete() {
                            // Only the reservation happens here; reservationToRemote chooses which
                            // hint dialog follows.
                            reservationToRemote(it)
                        }
                    })
            }
        })
        mMultiTypeAdapter.setItems(lives)
        viewRootBind.rvLives.adapter = mMultiTypeAdapter
    }

    fun reservationToRemote(live: Live) {
        // The member id goes through toInt() and back to a string, so a non-numeric id throws
        // before the request is made.
        Module.getIns().dataAPI.getKbdPayMethod().reservationLive(
            UserManager.sharedInstance().currentLoginUser.memberId.toInt().toString(),
            live.id
        ).subscribe(object : MyObserver<Any>() {
            override fun complete() {
                super.complete()

                // The list reloads after every successful reservation so items reflect the new
                // server state.
                fillData_liveList()

                // Only state "2" can show the free-trial dialog; every other state, and state "2"
                // after the first time, shows showReservationSuccess.
                if (live.state == "2") {
                    val sp = context?.getSharedPreferences("ddd", Context.MODE_PRIVATE)
                    // the free-trial hint is shown only once, then the plain success hint
                    if (sp?.getBoolean("ddd-ddd", true) == true) {
                        val hintFiveDialog = HintFiveDialog(context, false, null)
                        hintFiveDialog.setDialog("预约成功提醒", "您暂未开通直播会员权益，本节内容可免费试学，学习全部密训直播（含回放），请移步会员中心开通权限。",
                            "立即开通",
                            R.color.font1
                        ) { view ->
                            CommonUtil.eventUpload(
                                context,
                                "supple_mixuzhibo_vip_button"
                            )
                            JumpActivityHelp.jumpToVIPInfo(activity)
                            hintFiveDialog.dismiss()
                        }
                        hintFiveDialog.show()
                        // The flag is cleared right after the dialog is shown, so dismissing it
                        // without tapping still counts as the one showing.
                        sp?.edit()?.putBoolean("ddd-ddd", false)?.apply()
                    } else {
                        showReservationSuccess()
                    }
                } else if (live.state == "0") {
                    showReservationSuccess()
                } else {
                    showReservationSuccess()
                }
            }

            override fun error(unDealException: UnDealException) {
                super.error(unDealException)

                ToastManage.getInstance().showDebugToast(context, "预约失败")
            }
        })
    }

    private fun showReservationSuccess() {
        val hintFiveDialog = HintFiveDialog(context, true, null)
        hintFiveDialog.setDialog("预约成功提醒", "您暂无直播学习权限，为不影响给您提前学习规划，请移步会员中心开通权限。",
            "立即开通",
            R.color.font2
        ) { view ->
            CommonUtil.eventUpload(
                context,
                "supple_mixuzhibo_vip_button"
            )
            JumpActivityHelp.jumpToVIPInfo(activity)
            hintFiveDialog.dismiss()
        }
        hintFiveDialog.show()
    }

    fun provideLiveRootFragment(): LiveRootFragment? {
        // Returns null when there is no parent fragment or it is of another type.
        return if (parentFragment is LiveRootFragment) {
            parentFragment as LiveRootFragment
        } else null
    }

    fun refreshListData() {
        fillData_liveList()
    }

    fun updateListData() {
        // Redraws the current items without reloading them from the server.
        mMultiTypeAdapter.notifyDataSetChanged()
    }

    fun fillData_liveList() {
        val requestBean = RequestBean()
        requestBean.uid = UserManager.sharedInstance().currentLoginUser.memberId
        requestBean.year = year
        requestBean.examId = examID2

        var temp: List<Live> = ArrayList()

        // flatMapObservable keeps the whole list in temp and emits each item. flatMapSingle then
        // fetches each item's permission and writes it into that same object. toList waits for all
        // lookups, and the flatMap after it replaces the result with temp, because flatMapSingle
        // can emit items out of order. An empty list reaches the observer as empty and shows the
        // EMPTY state. A null subjectId throws inside the chain and ends in error().
        Module.getIns().dataAPI.getKbdPayMethod().getLiveList(requestBean)
            .flatMapObservable {
                temp = it
                Observable.fromIterable(it)
            }
            .flatMapSingle { item ->
                Module.getIns().provideVIPManager()
                    .getPermissionsLive(item.subjectId!!.toInt())
                    .map {
                        item.permission = it
                        item
                    }
            }
            .toList()
            .flatMap {
                Single.just(temp)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LiveListObserver())
    }

    inner class LiveListObserver : MyObserver<List<Live>>() {
        override fun success(t: List<Live>) {
            super.success(t)

            // The VIP level is read per subject here, after the permission lookups, on the main
            // thread.
            t.forEach { it ->
                it.userLevel =
                    Module.getIns().provideExamManager().getVipLevel(it.subjectId!!.toInt())
            }
            lives.clear()
            lives.addAll(t)
            if (lives.size > 0) {
                viewRootBind.msvLives.viewState = MultiStateView.ViewState.CONTENT
                applyData_liveList()

                if (provideLiveRootFragment() != null) {
                    // The timer starts on every non-empty load, including reloads after retry or
                    // reservation.
                    provideLiveRootFragment()!!.startTimer(this@LiveListFragment)
                }

            } else {
                viewRootBind.msvLives.viewState =
                    MultiStateView.ViewState.EMPTY
            }
        }

        /**
         * A failure anywhere in the chain, including one permission lookup, shows the ERROR view
         * with its retry button.
         */
        override fun error(e: UnDealException) {
            super.error(e)
            viewRootBind.msvLives.viewState =
                MultiStateView.ViewState.ERROR
        }
    }

    // picks the first live that is running now or still to come
    private fun applyData_liveList() {
        mMultiTypeAdapter.notifyDataSetChanged()

        currentLive = null
        val len: Int = lives.size
        for (i in 0 until len) {
            val time = System.currentTimeMillis()
            // Times are parsed with this pattern in the device's default time zone; an unparseable
            // time ends the loop with RuntimeException.
            val liveSdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val liveStart: Long
            val liveEnd: Long
            try {
                liveStart = liveSdf.parse(lives[i].liveStartTime).time
                liveEnd = liveSdf.parse(lives[i].liveEndTime).time
            } catch (e: ParseException) {
                throw RuntimeException(e)
            }
            // The loop stops at the first match in list order. With now at 10:00 and items
            // [8:00–9:00, 11:00–12:00, 9:30–10:30], the first is skipped as ended and the second
            // is picked as upcoming, although the third is running.
            if (liveStart <= time && time <= liveEnd) {
                currentLive = lives[i]
                break
            } else if (time < liveStart && time < liveEnd) {
                currentLive = lives[i]
                break
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(examID2: String, year: String) =
            LiveListFragment().apply {
                arguments = Bundle().apply {
                    putString("examID2", examID2)
                    putString("year", year)
                }
            }
    }
}
