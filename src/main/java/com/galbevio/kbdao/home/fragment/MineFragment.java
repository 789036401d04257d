/*
 * Renders the signed-in user's profile screen: avatar, name, member number, push-reminder time,
 * VIP badges and a set of rows that open other screens. Each onResume refreshes it. updatePushTime
 * first draws a cached profile from the "userinfo" SharedPreferences, then replaces it with
 * network results, while applyViewInfo fetches the current course to set the VIP badges and VIP
 * row. setUserinfo wires every row's click listener for a logged-in user and clears them when
 * nobody is logged in, so listeners follow the login state seen at the last refresh. Settings is
 * opened for a result, and a successful return finishes the host activity.
 */
package com.galbevio.kbdao.home.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import cn.jiguang.joperate.api.JOperateInterface;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.data.model.UserConfig;
import com.galbevio.kbdao.home.activity.LoginFastController;
import com.galbevio.kbdao.home.activity.LoginSuccessKt;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.mine.SettingsActivity;
import com.galbevio.kbdao.vm.BaseFragment;
import com.lib.ui.SelectableRoundedImageView;
import com.lib.ui.ToastManage;
import com.umeng.analytics.MobclickAgent;

/**
 * A simple {@link Fragment} subclass.
 */
public class MineFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private SelectableRoundedImageView ivUserProfile;
    private TextView userName;
    private View view;
    private TextView userId;
    private TextView userDes;
    private RelativeLayout task;
    private TextView tvTaskCount;
    private RelativeLayout remind;
    private TextView tvRemindTime;
    private RelativeLayout download;
    private RelativeLayout wrongQuestion;
    private RelativeLayout collect;
    private RelativeLayout note;
    private RelativeLayout feedback;
    private ImageView setting;
    /**
     * VIP row and its title and content text, filled in by applyViewInfo after a successful course
     * fetch.
     */
    private RelativeLayout mRlVipInfo;
    private TextView mTvVipTitle;
    private TextView mTvVipContent;
    private RelativeLayout mRlMakeMoneyInfo;
    private RelativeLayout mContactService;
    private RelativeLayout mUrl;
    private RelativeLayout mOrders;
    private RelativeLayout mLetter;
    /**
     * The state flag shows a badge image for vipLevel 1, 2 or 3; the identity flag is shown for
     * any level above 0.
     */
    private ImageView mIvVipStateFlag;
    private ImageView mIvIdentityVipFlag;

    /**
     * Starts as a default instance so the logged-out branch of setUserinfo can read pushTime
     * before any network reply has replaced it.
     */
    UserConfig userConfig = new UserConfig();

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MineFragment.
     */
    public static MineFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle rather than fields so the framework can restore them when it
        // recreates the fragment through the empty constructor.
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field because initView looks up every child through it, and setUserinfo and
        // applyViewInfo later use the views found there.
        this.view = view;
        changeBarColor();
        initView();
    }

    private void changeBarColor() {
    }

    /**
     * Only binds views; the settings button is the one listener attached here, since every other
     * row is wired or cleared in setUserinfo depending on login state.
     */
    private void initView() {
        setting = view.findViewById(R.id.setting);
        ivUserProfile = view.findViewById(R.id.iv_user_profile);

        userName = view.findViewById(R.id.user_name);

        userId = view.findViewById(R.id.user_id);

        userDes = view.findViewById(R.id.user_des);

        task = view.findViewById(R.id.task);
        tvTaskCount = view.findViewById(R.id.tv_task_count);
        remind = view.findViewById(R.id.remind);
        tvRemindTime = view.findViewById(R.id.tv_remind_time);

        download = view.findViewById(R.id.download);
        wrongQuestion = view.findViewById(R.id.wrong_question);
        collect = view.findViewById(R.id.collect);
        note = view.findViewById(R.id.note);
        feedback = view.findViewById(R.id.feedback);

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buryPoint("mine_go_setting");
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                // Request code 8 is matched in onActivityResult, where a RESULT_OK return finishes
                // the host activity.
                startActivityForResult(intent, 8);
            }
        });

        mIvIdentityVipFlag = view.findViewById(R.id.iv_identity_vip_flag);
        mIvVipStateFlag = view.findViewById(R.id.iv_vip_state_flag);
        mRlVipInfo = view.findViewById(R.id.rl_vip_info);
        mRlMakeMoneyInfo = view.findViewById(R.id.rl_make_money_info);
        mContactService = view.findViewById(R.id.contact_service);
        mOrders = view.findViewById(R.id.orders);
        mTvVipTitle = view.findViewById(R.id.tv_vip_title);
        mTvVipContent = view.findViewById(R.id.tv_vip_content);
        mUrl = view.findViewById(R.id.url);
        mLetter = view.findViewById(R.id.letter);
    }

    /**
     * Branches on the user held by UserManager, not on dataBean, so dataBean is not read at all
     * when nobody is logged in.
     */
    private void setUserinfo(User dataBean) {
        // Logged-out branch: blanks the text, removes the avatar and the row listeners, hides both
        // VIP flags and shows the push time from the last stored userConfig.
        if (userManager().getCurrentLoginUser() == null) {
            ivUserProfile.setImageDrawable(null);
            ivUserProfile.setOnClickListener(null);
            userName.setText("");

            userId.setText("");
            userDes.setText("");
            task.setOnClickListener(null);
            tvTaskCount.setText("");
            tvTaskCount.setBackground(null);
            remind.setOnClickListener(null);
            tvRemindTime.setOnClickListener(null);
            setUpPushTimeUi(userConfig.pushTime);
            download.setOnClickListener(null);
            wrongQuestion.setOnClickListener(null);
            collect.setOnClickListener(null);
            note.setOnClickListener(null);
            feedback.setOnClickListener(null);


            mIvVipStateFlag.setVisibility(View.GONE);
            mIvIdentityVipFlag.setVisibility(View.GONE);
            mRlVipInfo.setOnClickListener(null);
            mRlMakeMoneyInfo.setOnClickListener(null);
            mOrders.setOnClickListener(null);
        } else {
            XLog.i(dataBean.avatarUrl);
            Glide.with(this).load(dataBean.avatarUrl).centerCrop()
                    .into(ivUserProfile);
            // An empty username falls back to one of two placeholder labels, chosen by whether
            // mobile starts with "2"; mobile must be non-null here or startsWith throws.
            userName.setText(TextUtils.isEmpty(dataBean.username) ?
                    (dataBean.mobile.startsWith("2") ? "点击登录" : "momo")
                    : dataBean.username);
            // The "2"-prefixed mobile case hides the member number and makes both the name and the
            // avatar open the quick-login flow.
            if (dataBean.mobile.startsWith("2")) {
                userId.setVisibility(View.GONE);
                userName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToLogin();
                    }
                });
                ivUserProfile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToLogin();
                    }
                });
            } else if (Integer.parseInt(dataBean.memberId) <= 99999) {
                // Reached when memberId parses to at most 99999; the number is zero-padded to five
                // digits, so "42" shows as 00042. A non-numeric memberId throws
                // NumberFormatException from parseInt.
                userId.setVisibility(View.VISIBLE);
                userId.setText("岛民号：" + String.format("%05d", Long.valueOf(dataBean.memberId)));
                // Clears listeners left by an earlier "2"-prefixed render, so the name and avatar
                // stop opening login.
                userName.setOnClickListener(null);
                ivUserProfile.setOnClickListener(null);
            } else {
                // Larger ids are shown exactly as stored, so "123456" stays 123456.
                userId.setVisibility(View.VISIBLE);
                userId.setText("岛民号：" + dataBean.memberId);
                userName.setOnClickListener(null);
                ivUserProfile.setOnClickListener(null);
            }
            userDes.setVisibility(View.GONE);
            userDes.setText("");


            remind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buryPoint("mine_go_remind");
                    // The 2 passed here is the same value onActivityResult checks before
                    // re-fetching the push time on RESULT_OK.
                    JumpActivityHelp.jumptoSetPushTime(MineFragment.this.getActivity(), 2);
                }
            });


            feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpActivityHelp.jumpToOpinionActivity(MineFragment.this.getActivity());
                }
            });

            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buryPoint("mine_go_download");
                    JumpActivityHelp.jumpToDownloadFiles(MineFragment.this.getActivity());
                }
            });

            note.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buryPoint("mine_go_note");
                    JumpActivityHelp.jumpToNotes(MineFragment.this.getActivity());
                }
            });

            collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buryPoint("mine_go_collect");
                    JumpActivityHelp.jumpToCollect(MineFragment.this.getActivity());
                }
            });

            wrongQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes the static HomeFragment.rfData before the jump, so any later reader
                    // of that field sees 4.
                    HomeFragment.rfData = 4;
                    buryPoint("mine_go_wrongquestion");
                    JumpActivityHelp.jumpToWrongTests(MineFragment.this.getActivity());
                }
            });

            // Refreshes the VIP badges for this user; applyViewInfo does nothing unless the
            // fragment is currently resumed.
            applyViewInfo();
            mRlMakeMoneyInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpActivityHelp.jumpToMakeMoney(MineFragment.this.getActivity());
                }
            });

            mOrders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpActivityHelp.jumpToOrdersActivity(MineFragment.this.getActivity());
                }
            });
        }
        // The contact, address-copy and letter rows are wired after both branches, so they respond
        // whether or not a user is logged in.
        mContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpActivityHelp.jumpToWechatActivity(MineFragment.this.getActivity());
            }
        });

        mUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies a fixed site address as plain text and confirms with a toast;
                // requireContext throws if the fragment is detached when the click arrives.
                ClipData clipData = ClipData.newPlainText("Label", "www.exam-site.example");
                clipboard.setPrimaryClip(clipData);
                ToastManage.getInstance().showCenterToast(getContext(), "已复制到剪切板");
            }
        });

        mLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the host being MainActivity; getMainActivity returns the cached
                // instance, or null if none was ever seen.
                getMainActivity().jumpToLetter();
            }
        });
    }

    /**
     * Starts the quick-login controller with the host activity's current display rotation and
     * requested orientation, after setting action type 2; both completion callbacks do nothing.
     */
    private void goToLogin() {
        LoginSuccessKt.setActionType(2);
        new LoginFastController(requireContext(), null, 3, requireActivity().getWindowManager().getDefaultDisplay().getRotation(),
                requireActivity().getRequestedOrientation(), new Runnable() {
            @Override
            public void run() {
            }
        }, new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Updates the cached mMainActivity only while attached to a MainActivity; otherwise it returns
     * whatever was cached before.
     */
    public MainActivity getMainActivity() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            mMainActivity = (MainActivity) getActivity();
        }
        return mMainActivity;
    }

    /**
     * Last MainActivity seen by getMainActivity; stays null until one is found.
     */
    MainActivity mMainActivity;

    /**
     * Returns early when no user is logged in or the fragment is not resumed, so it only fetches
     * while the screen is in the foreground.
     */
    public void applyViewInfo() {
        if (userManager().getCurrentLoginUser() == null) {
            return;
        }
        if (!isResumed()) {
            return;
        }

        Module.getIns().provideExamManager().getCurrentCourse(false, 5)
                .subscribe(new MyObserver<Course>() {
                    @Override
                    public void success(Course course) throws Exception {
                        super.success(course);
                        // Levels 3, 2 and 1 each pick their own badge image, and any other value
                        // hides it; for example, vipLevel 2 shows the super badge, the identity
                        // flag and the member title text.
                        if (course.vipLevel == 3) {
                            mIvVipStateFlag.setVisibility(View.VISIBLE);
                            mIvVipStateFlag.setImageResource(R.mipmap.vip_state_forever);
                        } else if (course.vipLevel == 2) {
                            mIvVipStateFlag.setVisibility(View.VISIBLE);
                            mIvVipStateFlag.setImageResource(R.mipmap.vip_state_super);
                        } else if (course.vipLevel == 1) {
                            mIvVipStateFlag.setVisibility(View.VISIBLE);
                            mIvVipStateFlag.setImageResource(R.mipmap.vip_state_base_vip);
                        } else {
                            mIvVipStateFlag.setVisibility(View.GONE);
                        }
                        // The identity flag tests > 0 while the badge and the text test exact
                        // levels, so a level such as 4 shows the identity flag but no badge, with
                        // the non-member text.
                        if (course.vipLevel > 0) {
                            mIvIdentityVipFlag.setVisibility(View.VISIBLE);
                        } else {
                            mIvIdentityVipFlag.setVisibility(View.GONE);
                        }

                        if (course.vipLevel == 3) {
                            mTvVipTitle.setText("我的会员");
                            mTvVipContent.setText("点击查看>");
                        } else if (course.vipLevel == 2) {
                            mTvVipTitle.setText("我的会员");
                            mTvVipContent.setText("点击查看>");
                        } else if (course.vipLevel == 1) {
                            mTvVipTitle.setText("我的会员");
                            mTvVipContent.setText("点击查看>");
                        } else {
                            mTvVipTitle.setText("开通会员");
                            mTvVipContent.setText("直播密训>");
                        }

                        // The VIP row listener is set only after a successful course fetch; on
                        // error the row keeps its earlier listener, which is none after a
                        // logged-out render.
                        mRlVipInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                buryPoint("supple_go_mine_vip");
                                JumpActivityHelp.jumpToVIPInfo(1, MineFragment.this.getActivity());
                            }
                        });
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        super.error(e);
                    }
                });
    }

    /**
     * Any exception from the notification manager counts as notifications being off.
     */
    private boolean isOpenNotification() {
        boolean isOpen;
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(getContext());
            isOpen = manager.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            isOpen = false;
        }
        return isOpen;
    }

    /**
     * Shows the time only when one is configured and notifications are enabled; otherwise it shows
     * the unset label. Turning notifications off in system settings therefore hides a stored time.
     */
    private void setUpPushTimeUi(String pushTime) {
        if (TextUtils.isEmpty(pushTime) || !isOpenNotification()) {
            tvRemindTime.setText("未设置");
            tvRemindTime.setTextColor(getContext().getColor(R.color.font3));
            tvRemindTime.setBackgroundResource(R.drawable.shape_background_white);
        } else {
            tvRemindTime.setText(pushTime);
            tvRemindTime.setTextColor(getContext().getColor(R.color.main_color));
            tvRemindTime.setBackgroundResource(R.drawable.shape_background_2);
        }
    }

    /**
     * Runs three steps: fetch the push config, draw a cached profile synchronously, then fetch the
     * fresh profile. The cached draw happens before either request can return, so the screen has
     * content right away.
     */
    private void updatePushTime() {
        getNetData().getUserConfig().observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<UserConfig>() {
            @Override
            public void success(UserConfig data) throws Exception {
                // Stored so that a later logged-out render in setUserinfo reuses this pushTime.
                userConfig = data;
                setUpPushTimeUi(data.pushTime);
            }

            @Override
            public void error(UnDealException e) throws Exception {
                // On failure the label falls back to unset, as if no time were configured; the
                // debug toast joins code and text with no separator.
                setUpPushTimeUi(null);
                ToastManage.getInstance().showDebugToast(getContext(), e.getCode() + e.getErrorText());
            }
        });
        if (userManager().getCurrentLoginUser() != null) {
            User user = userManager().getCurrentLoginUser();
            // The "userinfo" preferences hold one Gson-serialised User per memberId, written by
            // the success callback below.
            SharedPreferences get = Module.getIns().getApp().getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
            String userInfo = get.getString(user.memberId, null);
            if (!TextUtils.isEmpty(userInfo)) {
                Gson gson = new Gson();
                User user1 = gson.fromJson(userInfo, User.class);
                setUserinfo(user1);
            }
        }
        getNetData().getUserInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<User>() {
            @Override
            public void success(User user) throws Exception {
                // Fall back to the cached copy when the server returns no user name
                if (TextUtils.isEmpty(user.username)) {
                    User user1 = userManager().getCurrentLoginUser();
                    SharedPreferences get = Module.getIns().getApp().getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
                    String userInfo = get.getString(user1.memberId, null);
                    if (!TextUtils.isEmpty(userInfo)) {
                        Gson gson = new Gson();
                        User user2 = gson.fromJson(userInfo, User.class);
                        user = user2;
                    }
                }
                setUserinfo(user);
                // Only profiles with a non-empty username are cached, so a reply with an empty
                // name never overwrites a cached copy.
                if (!TextUtils.isEmpty(user.username)) {
                    Module.getIns().getApp().getSharedPreferences("userinfo", Activity.MODE_PRIVATE)
                            .edit().putString(user.memberId, new Gson().toJson(user)).apply();
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                User user1 = userManager().getCurrentLoginUser();
                SharedPreferences get = Module.getIns().getApp().getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
                // Checks for a logged-in user before using memberId as the cache key; with none,
                // nothing is drawn and only the toast appears.
                String userInfo = user1 == null ? null : get.getString(user1.memberId, null);
                if (!TextUtils.isEmpty(userInfo)) {
                    Gson gson = new Gson();
                    User user2 = gson.fromJson(userInfo, User.class);
                    setUserinfo(user2);
                }
                ToastManage.getInstance().showDebugToast(getContext(), e.getCode() + e.getErrorText());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both refreshes run every time the fragment resumes, including returns from settings, the
        // push-time screen and login.
        updatePushTime();
        applyViewInfo();
    }

    /**
     * Reads the shared UserManager instance on every call, so each check sees the current login
     * state.
     */
    private UserManager userManager() {
        return UserManager.sharedInstance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            requireActivity().finish();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            updatePushTime();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible calls changeBarColor; no data is refreshed here.
        if (!hidden) {
            changeBarColor();
        }
    }

    /**
     * Sends the same event name to both the Umeng and Jiguang analytics SDKs, with no extra
     * attributes.
     */
    private void buryPoint(String event) {
        MobclickAgent.onEvent(getActivity(), event);
        JOperateInterface.getInstance(getActivity()).onEvent(event, null);
    }
}
