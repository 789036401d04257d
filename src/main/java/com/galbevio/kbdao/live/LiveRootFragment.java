/*
 * Shows a year-tabbed pager of live-session lists for the current exam. It also shows a header
 * that switches between two texts, and a banner that either counts down to the selected list's
 * current live or offers to enter it. onViewCreated sets up the empty and error views, the adapter
 * and the tabs, then getYears loads the exam and then its year list into the shared mLiveYears,
 * which the adapter and tab mediator both read. The selected child calls startTimer, which runs a
 * per-second tick that redraws the banner, updates every child list and periodically makes the
 * children reload. Entering a live fetches the user, signs the room parameters with MD5 and opens
 * the resulting address with ACTION_VIEW.
 */
package com.galbevio.kbdao.live;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.elvishew.xlog.XLog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.data.net.ServerSetting;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.databinding.FragmentLiveRootBinding;
import com.galbevio.kbdao.databinding.PageStateEmptyBinding;
import com.galbevio.kbdao.databinding.PageStateErrorBinding;
import com.galbevio.kbdao.exam.Exam;
import com.galbevio.kbdao.exam.ExamManager;
import com.galbevio.kbdao.live.bean.Live;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.vm.BaseFragment;
import com.kennyc.view.MultiStateView;
import com.lib.ui.HintFiveDialog;
import com.lib.ui.HintSixDialog;
import com.lib.ui.ToastManage;
import com.lib.util.CommonUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Predicate;

public class LiveRootFragment extends BaseFragment implements ExamManager.ExamChangeListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Ticks since the children last reloaded; the timer tick increments it and
     * refreshChildFragmentData resets it to 0.
     */
    int time;
    private String mParam1;
    private String mParam2;

    private FragmentLiveRootBinding viewRootBinding;

    /**
     * Backing list for both the adapter and the tab mediator; it is mutated in place, so the pager
     * only sees changes after notifyDataSetChanged.
     */
    private List<LiveYear> mLiveYears;

    /**
     * Set by getYears before the year list is requested; provideLiveListFragment reads its id2, so
     * pages can only be built after it is set.
     */
    private Exam currentExam;

    /**
     * Built in startTimer and dropped by cancelTimer; a cancelled Timer cannot be scheduled again,
     * hence both are nulled and rebuilt.
     */
    protected Timer timer;
    protected TimerTask timerTask;
    FragmentStateAdapter mAdapter;
    /**
     * Child whose current live drives the banner; it is set by page selection and after each year
     * load, and only this child may start the timer.
     */
    private LiveListFragment currentFragment;

    public LiveRootFragment() {
        // Required empty public constructor
    }

    /**
     * Stores two fixed argument strings, which onCreate copies into mParam1 and mParam2.
     */
    public static LiveRootFragment newInstance() {
        LiveRootFragment fragment = new LiveRootFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, "param1");
        args.putString(ARG_PARAM2, "param2");
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        viewRootBinding = FragmentLiveRootBinding.inflate(inflater, container, false);
        return viewRootBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The question icon and the authority icon both open the same study-notes dialog, chosen
        // by exam.
        viewRootBinding.ivQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCourseLiveDetail(getActivity());
            }
        });

        viewRootBinding.ivLiveAuthority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCourseLiveDetail(getActivity());
            }
        });

        viewRootBinding.ivLiveToWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpActivityHelp.jumpToWechatActivity(getActivity());
            }
        });
        // Paired with unregisterExamChangeListener in onDestroyView; each exam change re-runs the
        // header and year loading.
        com.galbevio.kbdao.Module.getIns().provideExamManager().registerExamChangeListener(this);

        // Order matters: configPages must create mLiveYears and mAdapter before getYears, whose
        // callback clears the list and notifies the adapter.
        configMultiPageView();
        configPages();
        getYears();
    }

    private void configMultiPageView() {
        // requireNonNull throws if the MultiStateView layout has no empty or error view.
        PageStateEmptyBinding pageStateEmptyBinding = PageStateEmptyBinding.bind(Objects.requireNonNull(viewRootBinding.msvContent.getView(MultiStateView.ViewState.EMPTY)));
        PageStateErrorBinding pageStateErrorBinding = PageStateErrorBinding.bind(Objects.requireNonNull(viewRootBinding.msvContent.getView(MultiStateView.ViewState.ERROR)));
        pageStateEmptyBinding.tvEmptyInfo.setText("未获取到直播信息");
        pageStateErrorBinding.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry re-runs the whole chain of exam, then years, from the error state.
                LiveRootFragment.this.getYears();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // On every resume, waits for the current course before redrawing the header and reloading
        // the children; refreshChildFragmentData still checks isResumed when the result arrives.
        com.galbevio.kbdao.Module.getIns().provideExamManager().getCurrentCourse(false, 5).doOnSuccess(new Consumer<Course>() {
            @Override
            public void accept(Course course) throws Exception {
                applyView_Title();
                refreshChildFragmentData();
            }
        }).subscribe(new MyObserver());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        com.galbevio.kbdao.Module.getIns().provideExamManager().unRegisterExamChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    @Override
    public void onExamChange() {

        applyView_Title();
        getYears();
    }

    private void applyView_Title() {
        // Picks one of two header variants (image, duration text and description) by whether the
        // current exam is the first; tvTitle5 gets the same text in both branches.
        if (Http_KBD.currentExamIsFirst()) {
            viewRootBinding.ivImage.setImageResource(R.mipmap.live_root_top_bg);
            viewRootBinding.tvTitle2.setText("考前10天");
            viewRootBinding.tvTitle4.setText("复习没时间？学不完？王晓雯双科带学，帮助零基础或考试没信心的考生，短时间冲刺70分目标，不追求满分。");
            viewRootBinding.tvTitle5.setText("超级和终身VIP免费学");
        } else {
            viewRootBinding.ivImage.setImageResource(R.mipmap.live_root_top_bg2);
            viewRootBinding.tvTitle2.setText("考前15天");
            viewRootBinding.tvTitle4.setText("复习不扎实？不自律？陈志远领衔带学，帮助基础弱或考试没信心的考生，短时间冲刺70分目标，不追求满分。");
            viewRootBinding.tvTitle5.setText("超级和终身VIP免费学");

        }
    }

    private void configPages() {
        mLiveYears = new ArrayList<>();
        // Item ids are parsed from LiveYear.id so ViewPager2 keeps each year's page across list
        // replacement; getItemId and containsItem must agree, or pages for removed years are not
        // dropped. A non-numeric id throws NumberFormatException.
        mAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return provideLiveListFragment(position);
            }

            @Override
            public int getItemCount() {
                return mLiveYears.size();
            }

            @Override
            public long getItemId(int position) {
                return Long.parseLong(mLiveYears.get(position).id);
            }

            @Override
            public boolean containsItem(long itemId) {
                return mLiveYears.stream().anyMatch(new Predicate<LiveYear>() {
                    @Override
                    public boolean test(LiveYear liveYear) {
                        return Long.parseLong(liveYear.id) == itemId;
                    }
                });
            }

            public LiveListFragment provideLiveListFragment(int position) {

                // FragmentStateAdapter tags its fragments "f" followed by the item id, so an
                // already added page for that year is reused instead of duplicated.
                Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + mAdapter.getItemId(position));

                // A new page receives the exam's id2 and the year text; currentExam must be
                // non-null here.
                return (LiveListFragment) (fragment == null ? LiveListFragment.newInstance(currentExam.id2, mLiveYears.get(position).year) : fragment);
            }

        };

        viewRootBinding.vpLives.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                FragmentManager fm = getChildFragmentManager();
                // Looks up the page by the adapter's tag; the result is null if that page is not
                // yet added, which leaves the banner hidden until a later lookup succeeds.
                currentFragment = (LiveListFragment) fm.findFragmentByTag("f" + mAdapter.getItemId(position));
            }
        });


        viewRootBinding.vpLives.setAdapter(mAdapter);
        // Keeps up to three pages on each side alive, so each timer tick updates that many more
        // child lists.
        viewRootBinding.vpLives.setOffscreenPageLimit(3);

        // A selected tab gets a bold 16sp custom TextView; clearing the custom view on unselect
        // restores the default tab look.
        viewRootBinding.tabsYears.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = new TextView(getActivity());
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(getResources().getColor(R.color.font2));
                textView.setText(tab.getText());
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // attach needs the pager to already have its adapter, which is why it follows setAdapter;
        // tab titles are the year strings.
        new TabLayoutMediator(viewRootBinding.tabsYears, viewRootBinding.vpLives, new TabLayoutMediator.TabConfigurationStrategy() {

            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mLiveYears.get(position).year);
            }
        }).attach();

    }

    public void getYears() {
        // Two chained requests: first the current exam, then that exam's year list, both delivered
        // on the main thread.
        getCurrentExam().subscribe(new MyObserver<Exam>() {
            @Override
            public void success(Exam exam) throws Exception {
                super.success(exam);
                currentExam = exam;
                com.galbevio.kbdao.Module.getIns().getDataAPI().getKbdPayMethod().getLiveYearList(currentExam.id2)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyObserver<List<LiveYear>>() {
                            @Override
                            public void success(List<LiveYear> list) throws Exception {
                                super.success(list);
                                // Replaces the contents rather than the list object, because the
                                // adapter and the mediator hold this same instance.
                                mLiveYears.clear();
                                mLiveYears.addAll(list);

                                // A non-empty list shows the pager; an empty one shows the
                                // empty-state text.
                                if (!mLiveYears.isEmpty()) {
                                    viewRootBinding.msvContent.setViewState(MultiStateView.ViewState.CONTENT);
                                } else {
                                    viewRootBinding.msvContent.setViewState(MultiStateView.ViewState.EMPTY);
                                }

                                mAdapter.notifyDataSetChanged();


                                // Points currentFragment at the first year's page; the lookup can
                                // return null when that page has not been created yet.
                                if (!mLiveYears.isEmpty()) {
                                    FragmentManager fm = getChildFragmentManager();
                                    currentFragment = (LiveListFragment) fm.findFragmentByTag("f" + mAdapter.getItemId(0));
                                }
                            }

                            @Override
                            public void error(@NonNull UnDealException ex) throws Exception {
                                super.error(ex);

                                // Only a failed year request switches to the error view with
                                // retry; a failed exam request just shows a debug toast and leaves
                                // the view state as it was.
                                viewRootBinding.msvContent.setViewState(MultiStateView.ViewState.ERROR);
                            }
                        });

            }

            @Override
            public void error(@NonNull UnDealException ex) throws Exception {
                super.error(ex);
                ToastManage.getInstance().showDebugToast(getContext(), "获取考试失败");
            }
        });
    }

    private void refreshChildFragmentData() {
        // Returns before resetting time when not resumed, so the timer keeps retrying each tick
        // while the counter stays at its limit.
        if (!isResumed()) return;
        time = 0;
        for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
            if (getChildFragmentManager().getFragments().get(i) instanceof LiveListFragment) {
                ((LiveListFragment) getChildFragmentManager().getFragments().get(i)).refreshListData();
            }
        }
    }

    /**
     * Chooses among three banner states by comparing the current time with the selected live's
     * start and end times; no current live hides the banner.
     */
    private void applyLiveTip() {
        if (getCurrentLive() == null) {
            viewRootBinding.rlLiveTip.setVisibility(View.GONE);
            return;
        }

        long time = System.currentTimeMillis();

        // Times are parsed in the device's default time zone; a malformed time makes this tick
        // throw a RuntimeException on the UI thread.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long startTime, endTime;
        try {
            startTime = format.parse(getCurrentLive().liveStartTime).getTime();
            endTime = format.parse(getCurrentLive().liveEndTime).getTime();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        // Before start: countdown. Between start and end: enter button. After end: hidden.
        if (time < startTime) {
            viewRootBinding.rlLiveTip.setVisibility(View.VISIBLE);
            viewRootBinding.tvTipTitle.setText("直播倒计时");
            viewRootBinding.tvEnter.setVisibility(View.GONE);
            viewRootBinding.llTipTime.setVisibility(View.VISIBLE);
            // 得到时间之差
            long[] diff = dateDiff(time, startTime);
            // Pads single digits, so 5 shows "05" and 12 shows "12"; more than 99 days shows all
            // digits.
            viewRootBinding.tvDayValue.setText(diff[0] > 9 ? String.valueOf(diff[0]) : "0" + diff[0]);
            viewRootBinding.tvHourValue.setText(diff[1] > 9 ? String.valueOf(diff[1]) : "0" + diff[1]);
            viewRootBinding.tvMinValue.setText(diff[2] > 9 ? String.valueOf(diff[2]) : "0" + diff[2]);
            viewRootBinding.tvSecValue.setText(diff[3] > 9 ? String.valueOf(diff[3]) : "0" + diff[3]);
        } else if (time < endTime) {
            viewRootBinding.rlLiveTip.setVisibility(View.VISIBLE);
            viewRootBinding.tvTipTitle.setText("密训营正在直播");
            viewRootBinding.llTipTime.setVisibility(View.GONE);
            viewRootBinding.tvEnter.setVisibility(View.VISIBLE);

            // The listener is replaced on every tick while the live is running, and it reads the
            // current live at click time.
            viewRootBinding.tvEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A userLevel above 1 enters directly; otherwise state "2" allows a trial
                    // entry, and every other state shows the membership hint.
                    if (getCurrentLive().userLevel > 1) {
                        jumpToLive(getCurrentLive());
                    } else {
                        if (getCurrentLive().state.equals("2")) {

                            SharedPreferences vipHint = getContext().getSharedPreferences("ddd", Context.MODE_PRIVATE);

                            // The preference flag defaults to true, so the trial hint dialog
                            // appears the first time only; later trial clicks go straight into the
                            // live.
                            if (vipHint.getBoolean("ddd-ddd", true)) {
                                HintFiveDialog hintFiveDialog = new HintFiveDialog(getContext(), false, null);
                                hintFiveDialog.setDialog("提示", "您暂未开通直播会员权益，本节内容可免费试学，学习全部密训直播（含回放），请移步会员中心开通权限。", "点击学习", R.color.font1, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        jumpToLive(getCurrentLive());
                                        hintFiveDialog.dismiss();
                                    }
                                });
                                hintFiveDialog.show();
                                // Written as soon as the dialog shows, so the hint is not shown
                                // again even if the user closes it without clicking.
                                vipHint.edit().putBoolean("ddd-ddd", false).apply();
                            } else {
                                jumpToLive(getCurrentLive());
                            }


                        } else if (getCurrentLive().state.equals("0")) {
                            hintKTVIP_();
                        } else {
                            hintKTVIP_();
                        }
                    }

                }
            });
        } else {
            viewRootBinding.rlLiveTip.setVisibility(View.GONE);
        }
    }

    private Live getCurrentLive() {
        // Returns null until currentFragment is found, which hides the banner.
        if (currentFragment != null) {
            return currentFragment.getCurrentLive();
        } else {
            return null;
        }
    }

    public void hintKTVIP_() {
        // The button logs an event, opens the membership info screen and closes the dialog.
        HintFiveDialog hintFiveDialog = new HintFiveDialog(getContext(), true, null);
        hintFiveDialog.setDialog("提示", "您暂无学习权限，请先移步会员中心开通权限", "立即开通", R.color.font2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.eventUpload(getContext(), "supple_mixuzhibo_vip_button");
                JumpActivityHelp.jumpToVIPInfo(getActivity());
                hintFiveDialog.dismiss();
            }
        });
        hintFiveDialog.show();
    }

    public void jumpToLive(Live live) {
        // Fetches the user on every entry so the room gets the current name, avatar and member id.
        getNetData().getUserInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<User>() {
            @Override
            public void success(User t) throws Exception {
                super.success(t);
                // 获取用户信息
                if (t == null) {
                    t = new User();
                }
                String userName, avatar;
                if (TextUtils.isEmpty(t.username)) {
                    userName = "考霸岛学员";
                } else {
                    userName = t.username;
                }
                if (TextUtils.isEmpty(t.avatarUrl)) {
                    avatar = "";
                } else {
                    avatar = t.avatarUrl;
                }
                // Builds the signing string from the raw, unencoded values with keys in
                // alphabetical order, and appends partner_key last; the URL below carries the same
                // values URL-encoded plus the resulting sign.
                StringBuilder md5Builder = new StringBuilder("room_id=" + live.liveAddress);
                md5Builder.append("&user_avatar=");
                md5Builder.append(avatar);
                md5Builder.append("&user_name=");
                md5Builder.append(userName);
                md5Builder.append("&user_number=");
                md5Builder.append(t.memberId);
                md5Builder.append("&user_role=0&partner_key=YOUR_PARTNER_KEY");
                String sign = md5(md5Builder.toString());
                // Logs the signature at error level.
                XLog.e(sign);
                // The address goes through ServerSetting.url, and ACTION_VIEW hands it to
                // whichever app handles the link.
                Uri uri = Uri.parse(ServerSetting.url("https://your-partner-id.at.baijiayun.com/web/room/enter?room_id=" + Uri.encode(String.valueOf(live.liveAddress)) + "&user_number=" + Uri.encode(String.valueOf(t.memberId)) + "&user_name=" + Uri.encode(userName) + "&user_role=0&user_avatar=" + Uri.encode(avatar) + "&sign=" + sign));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void error(@NonNull UnDealException ex) throws Exception {
                super.error(ex);
            }
        });
    }

    /**
     * Shows one of two study-notes texts chosen by whether the current exam is the first; the two
     * differ in target audience and in total days and hours.
     */
    private void showCourseLiveDetail(FragmentActivity activity) {
        if (Http_KBD.currentExamIsFirst()) {
            HintSixDialog hintSixDialog = new HintSixDialog(activity, true, null);
            hintSixDialog.setDialog("学习须知", "【考试目标】70分\n" +
                    "【适合人群】零基础或基础薄弱，考前复习没时间、通过没信心的考生\n" +
                    "【学习任务】预习+直播+作业，每科5天直播，共10天，每天3小时，共30小时\n" +
                    "【学习要求】直播内容须100%完课（如不能全程跟直播，可看回放），作业100%提交\n"
                    , "【岛叔寄语】我们目标是及格，不是满分，这个阶段，听话照做，方法比内容更重要！", "我已知晓", R.color.white, null);
            hintSixDialog.show();
        } else {
            HintSixDialog hintSixDialog = new HintSixDialog(activity, true, null);
            hintSixDialog.setDialog("学习须知", "【考试目标】70分\n" +
                    "【适合人群】基础弱或考试没信心，考前需要强化训练的考生\n" +
                    "【学习任务】预习+直播+作业，每科5天直播，共15天，每天3小时，共45小时\n" +
                    "【学习要求】直播内容须100%完课（如不能全程跟直播，可看回放），作业100%提交\n"
                    , "【岛叔寄语】我们目标是及格，不是满分，这个阶段，听话照做，方法比内容更重要！", "我已知晓", R.color.white, null);
            hintSixDialog.show();
        }
    }


    /**
     * Splits a millisecond span into days, hours, minutes and seconds by successive division and
     * remainder; for example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second. Callers pass
     * startTime before endTime, so the values are not negative.
     */
    private long[] dateDiff(long startTime, long endTime) {
        //用来保存换算好的值
        long[] diff = new long[4];
        // 毫秒ms
        long diffMillis = endTime - startTime;


        // 获得两个时间毫秒时间差异
        // 天
        diff[0] = diffMillis / (1000 * 60 * 60 * 24);
        // 小时
        diffMillis = diffMillis % (1000 * 60 * 60 * 24);
        diff[1] = diffMillis / (1000 * 60 * 60);
        // 分钟
        diffMillis = diffMillis % (1000 * 60 * 60);
        diff[2] = diffMillis / (1000 * 60);

        diffMillis = diffMillis % (1000 * 60);
        diff[3] = diffMillis / 1000;

        return diff;
    }


    /**
     * Ignores calls from any child but the selected one, so only one ticking timer serves the
     * banner at a time.
     */
    protected void startTimer(LiveListFragment fragment) {
        if (fragment != currentFragment) return;


        // cancelTimer nulls both fields, so each call builds a fresh Timer and task.
        cancelTimer();
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // A tick after detach finds no activity and does nothing.
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() { // UI thread

                        @Override
                        public void run() {
                            applyLiveTip();

                            // Every attached list, not just the visible one, is updated each
                            // second.
                            List<Fragment> childFragments = getChildFragmentManager().getFragments();
                            for (int i = 0; i < childFragments.size(); i++) {
                                if (childFragments.get(i) instanceof LiveListFragment) {
                                    ((LiveListFragment) childFragments.get(i)).updateListData();
                                }
                            }


                            // With time counting up from 0, the children reload on every 31st tick
                            // and the counter resets to 0.
                            if (time >= 30) {
                                LiveRootFragment.this.refreshChildFragmentData();
                            } else {
                                time++;
                            }
                        }
                    });
                }
            };
        }
        // First run is immediate, then once per second, on the Timer's own thread; the work is
        // posted to the UI thread.
        timer.schedule(timerTask, 0, 1000);
    }


    /**
     * Also called from onDestroy, so no tick outlives the fragment.
     */
    protected void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }


    /**
     * Empty input returns an empty string, and so does a missing MD5 algorithm.
     */
    private String md5(String str) {

        if (TextUtils.isEmpty(str)) return "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(str.getBytes());
            StringBuilder buffer = new StringBuilder();
            for (byte b : result) {
                // Masks each signed byte to 0..255 and zero-pads it to two hex digits; for
                // example, -1 becomes "ff" and 10 becomes "0a".
                int number = b & 0xff;
                String str2 = Integer.toHexString(number);
                if (str2.length() == 1) {
                    buffer.append("0");
                }
                buffer.append(str2);
            }
            return buffer.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    private Single<Exam> getCurrentExam() {
        // Moved to the main thread because the subscribers in getYears write to views and fields
        // read by the adapter.
        return com.galbevio.kbdao.Module.getIns().provideExamManager().getCurrentExam(false, 5).observeOn(AndroidSchedulers.mainThread());
    }

}
