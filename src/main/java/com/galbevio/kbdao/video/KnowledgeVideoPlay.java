/*
 * Drives the playback screen for one knowledge point's video. setVideo turns a WhatLearnBean into
 * a KBDVideo (watched segments, resume position, speed, definition, cover) and installs a freshly
 * built controller on the shared player. The controller's overridden callbacks handle settings
 * dialogs, collecting, switching to the next or a chosen episode, and the AI chat panel.
 * uploadVideoProgress sends progress on a 30-second throttle, before each episode switch and from
 * onStop. Reaching 80% awards score, which then leads either to a weekly notification prompt or to
 * a delayed rating popup. The fields video, currentWhatLearnBean and videoPlayerController are
 * replaced together by each setVideo call and read by the callbacks.
 */
package com.galbevio.kbdao.video;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentTransaction;

import cn.jiguang.joperate.api.JOperateInterface;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.chat.gpt.unit.AIWindowView;
import com.galbevio.kbdao.chat.gpt.unit.FullVideoPageChatFragment;
import com.galbevio.kbdao.data.DataAPIImpl;
import com.galbevio.kbdao.data.model.Knowledge;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.home.view.HintNotifyDialog;
import com.galbevio.kbdao.home.wight.PermissionsDlg;
import com.galbevio.kbdao.knowledge.detail.video.VideoFragment;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.video.loadfirst.FirstFrameLoadModel;
import com.galbevio.kbdao.vip.VIPManager;
import com.galbevio.kbdao.work.knowledeg.bean.WhatLearnBean;
import com.lib.ui.ToastManage;
import com.lib.videoplayer.BaseVideoPlayer;
import com.lib.videoplayer.KBDVideoPlayerController;
import com.lib.videoplayer.NiceUtil;
import com.lib.videoplayer.kbd.modul.KBDVideo;
import com.lib.videoplayer.kbd.modul.Section;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含业务主要是视频播放界面
 */
public class KnowledgeVideoPlay {
    /**
     * Used for dialogs, toasts, preferences and starting activities; gotoSet starts an activity
     * from it with FLAG_ACTIVITY_NEW_TASK, so a non-Activity context also works there.
     */
    Context context;
    /**
     * Hosting fragment: supplies the activity's fragment manager for the chat panel, the evaluate
     * module for low ratings, and changeKnowledge for switching episodes.
     */
    VideoFragment videoFragment;
    /**
     * Player view kept across episodes; setVideo only replaces its controller, and onDestroyView
     * releases it.
     */
    BaseVideoPlayer videoPlay;

    KBDVideo video;                 // 视频
    /**
     * Episode data last passed to setVideo; the request builders for progress, score, rating and
     * collection read their ids from it.
     */
    WhatLearnBean currentWhatLearnBean;
    /**
     * Built by getController for the current video and replaced on every setVideo; the lifecycle
     * methods null-check it before use.
     */
    KBDVideoPlayerController videoPlayerController;


    /**
     * Holds the "do not show again" checkbox state of the notification dialog until it is written
     * to sp_never_notify_dialog, either on cancel or after opening system settings.
     */
    private boolean neverShowNotifyDialog;//setUIHintSystemNotifi dialog
    /**
     * Wall-clock millis of the last progress upload that got past every early return; it starts at
     * 0, so the first progress callback attempts an upload.
     */
    private long lastUploadTime = 0;


    /**
     * The collaborators are stored first because setVideo needs context, videoFragment and
     * videoPlay to build and attach the controller.
     */
    public KnowledgeVideoPlay(Context context, VideoFragment videoFragment, BaseVideoPlayer videoPlay, WhatLearnBean whatLearnBean) {
        this.context = context;
        this.videoFragment = videoFragment;
        this.videoPlay = videoPlay;

        setVideo(whatLearnBean);
    }

    /**
     * Rebuilds all per-episode state from the bean: the video model, resume position and a new
     * controller on the shared player. The VIP mark and the controller's video are only filled in
     * later, asynchronously, by the permission query near the end.
     */
    public void setVideo(WhatLearnBean whatLearnBean) {
        XLog.i("setVideo:" + whatLearnBean.getChapterName());
        XLog.i(whatLearnBean.getUserPlayVideoPeriod());
        this.currentWhatLearnBean = whatLearnBean;

        // The stored definition is set to 2 before it is read back into the video a few lines
        // below.
        getDataAPI().saveDefinition(2);
        //视频组装
        video = NiceUtil.getKBDVideo(getContext(), whatLearnBean.getVideoUrl(), currentWhatLearnBean.getKnowledgeId());
        // Watched segments are rebuilt only when the server sent a period string; otherwise
        // setPlayParts is not called here.
        if (this.currentWhatLearnBean.getUserPlayVideoPeriod() != null) {
            video.setPlayParts(new ArrayList<>());
            // 已播放片段格式为 "start-end,start-end"
            final String[] periodArray = currentWhatLearnBean.getUserPlayVideoPeriod().split(",");
            // Each comma-separated entry is split on "-"; an entry like "30-59" becomes
            // Section(30, 59), and entries without exactly two parts are skipped. A non-numeric
            // part makes Long.parseLong throw NumberFormatException out of setVideo.
            for (int i = 0; i < periodArray.length; i++) {
                String[] startEnd = periodArray[i].split("-");
                if (startEnd.length == 2) {
                    Section section = new Section(Long.parseLong(startEnd[0]), Long.parseLong(startEnd[1]));
                    video.getPlayParts().add(section);
                }
            }
            XLog.i(video.getPlayParts());
        }

        video.setKnowledgeName(currentWhatLearnBean.getKnowledgeName());
        video.setHighVideoUrl(currentWhatLearnBean.getHighVideoUrl());
        video.setNomalVideoUrl(currentWhatLearnBean.getVideoUrl());
        video.setCollect(currentWhatLearnBean.getCollectFlag() == 1);
        video.setDefinition(getDataAPI().getDefinition());
        video.setSpeed(getDataAPI().getSpeed());
        video.setHint10S(false);
        video.setTv(true);

        //设置断点
        video.setPreStart(-1L);
        video.setKnowledgeID(currentWhatLearnBean.getKnowledgeId());

        //获取断点
        //如果看完了需要置为0
        if (currentWhatLearnBean.getVideoDuration() - currentWhatLearnBean.getUserCurrentPosSeconds() <= 1) {
            currentWhatLearnBean.setUserCurrentPosSeconds(0);
        }
        // The position is multiplied by 1000 before being stored per video URL, e.g. 120 s is
        // saved as 120000.
        NiceUtil.savePlayPosition(context, currentWhatLearnBean.getVideoUrl(), currentWhatLearnBean.getUserCurrentPosSeconds() * 1000);
        getDataAPI().getVideoVM().setPlayingKnowledge(currentWhatLearnBean.getKnowledgeId());

        //创建video的控制栏
        videoPlayerController = getController(video);
        videoPlay.setController(videoPlayerController);
        videoPlayerController.setVisibleAIMoudle(AIWindowView.isVisibleModule());
        videoPlayerController.setPlayerType(111);
        videoPlayerController.setDuration(currentWhatLearnBean.getVideoDuration() * 1000l);

        // 权限管控

        com.galbevio.kbdao.Module.getIns().provideVIPManager().getPermissionsKnowledgeVideo(whatLearnBean.getChapterName()).doOnSuccess(new Consumer<VIPManager.ResTypeAndPermissionType>() {
            @Override
            public void accept(VIPManager.ResTypeAndPermissionType resTypeAndPermissionType) throws Exception {
                XLog.i("执行到这里2");
                video.setShowVipMeng(resTypeAndPermissionType.getMarkType() == VIPManager.MarkType.VIP);
                videoPlayerController.setKbdVideo(video);
            }
        }).subscribe();

        // Cover choice: a URL starting with "http" is loaded directly, while an empty or other
        // value falls back to the first-frame loader by prefixing the current data source with
        // FirstFrameLoadModel.VIDEO_PREFIX. Both show video_bg while loading.
        if (!TextUtils.isEmpty(video.getImageUrl()) && video.getImageUrl().startsWith("http")) {
            Glide.with(getContext())
                    .load(video.getImageUrl())
                    .placeholder(R.mipmap.video_bg)
                    .into(videoPlayerController.getImageView());
        } else {
            Glide.with(getContext())
                    .load(FirstFrameLoadModel.VIDEO_PREFIX + video.getCurrentDataSource())
                    .placeholder(R.mipmap.video_bg)
                    .into(videoPlayerController.getImageView());
        }
    }
    /**
     * Builds an anonymous controller whose overrides route player UI events back into this class
     * and its server calls.
     */
    private KBDVideoPlayerController getController(KBDVideo video) {
        return new KBDVideoPlayerController(getContext()) {
            @Override
            protected void onNetChange(int netWorkState, boolean auto) {

            }

            @Override
            protected void toOpenVIP() {
                eventUpload("supple_zhishidian_fufei_zhangjie");

                JumpActivityHelp.jumpToVIPInfo(KnowledgeVideoPlay.this.context);
            }

            // Sends the same event name to both Umeng and JOperate, passing no extra parameters to
            // the latter.
            protected void eventUpload(String eventName) {
                MobclickAgent.onEvent(getContext(), eventName);
                JOperateInterface.getInstance(getContext()).onEvent(eventName, null);
            }

            /**
             * 显示AI 聊天窗口
             */
            @Override
            protected void onChatViewGroupShow(KBDVideoPlayerController controller) {
                // One chat fragment is created lazily and reused; removing and re-adding it in one
                // transaction places the same instance into the controller's current chat
                // container under the tag "chatgpt".
                if (fullVideopageChatFragment == null) {
                    fullVideopageChatFragment = FullVideoPageChatFragment.newInstance();
                }
                fullVideopageChatFragment.setController(controller);
                FragmentTransaction ft = videoFragment.getActivity().getSupportFragmentManager().beginTransaction();
                ft.remove(fullVideopageChatFragment);
                ft.add(controller.getChatViewID(), fullVideopageChatFragment, "chatgpt").commit();

            }

            @Override
            protected void speedChange(float speed) {
                // Persisting the speed means the next setVideo and every progress upload read this
                // value.
                getDataAPI().saveSpeed(speed);
            }

            @Override
            protected void clickSetting() {
                // Collection state and the continuous-play preference are read when the dialog
                // opens; toggling collect goes through the server in changeCollect, which then
                // sets the checkbox from the response.
                new VideoSettingDialog(getContext(),
                        video.isCollect(),
                        NiceUtil.getIsContinuouslyPlayVideo(getContext())) {

                    @Override
                    protected void onCollectChange(CompoundButton mCbCollect, boolean isChecked) {
                        changeCollect(video, isChecked, mCbCollect);
                    }

                    @Override
                    public void checkedChanged(boolean isChecked) {
                        NiceUtil.saveIsContinuouslyPlayVideo(getContext(), isChecked);
                    }
                }.show();
            }

            // clickDefinition2 and clickDefinition differ only in the dialog class; both
            // pre-select the stored definition, update the live video first and then persist the
            // value returned by dockData_definition().
            @Override
            protected void clickDefinition2() {
                new ChooseDefinitionDialog(getContext()) {
                    @Override
                    public void onChoosed(int definition) {
                        getKbdVideo().setDefinition(definition);
                        getDataAPI().saveDefinition(dockData_definition());
                    }
                }.show(getDataAPI().getDefinition());
            }

            @Override
            protected void clickDefinition() {
                new ChooseDefinition2Dialog(getContext()) {
                    @Override
                    public void onChoosed(int definition) {
                        getKbdVideo().setDefinition(definition);
                        // 清晰度务必 点击同步到 KbdVideo里面
                        getDataAPI().saveDefinition(dockData_definition());
                    }
                }.show(getDataAPI().getDefinition());
            }

            // clickSpeed2 and clickSpeed differ only in the dialog class; both apply the choice to
            // the live video, persist it, then call dockData_speed().
            @Override
            protected void clickSpeed2() {
                new ChooseSpeedDialog(getContext()) {
                    @Override
                    public void onChoosed(float speed) {
                        getKbdVideo().setSpeed(speed);
                        getDataAPI().saveSpeed(speed);
                        dockData_speed();
                    }
                }.show(getDataAPI().getSpeed());
            }

            @Override
            protected void clickSpeed() {
                new ChooseSpeed2Dialog(getContext()) {
                    @Override
                    public void onChoosed(float speed) {
                        getKbdVideo().setSpeed(speed);
                        getDataAPI().saveSpeed(speed);
                        dockData_speed();
                    }
                }.show(getDataAPI().getSpeed());
            }

            @Override
            protected void clickCollect(boolean isCollect) {
                // changeCollect does not send the requested state; the server's reply decides the
                // final value.
                changeCollect(video, isCollect, null);
            }

            // Progress for the current episode is uploaded before the next one is requested. On
            // success with a URL the player switches, while an empty URL only shows a toast. On
            // error the completed state is shown if playback had finished, and the last-video
            // message also leaves full screen and shows the no-next state.
            @Override
            public void onNext(boolean isPlayCompleted) {
                uploadVideoProgress();
                // 获取下一个视频的信息
                getDataAPI().getVideoVM().getNextKnowledge(currentWhatLearnBean.getCourseId(), currentWhatLearnBean.getKnowledgeId())
                        .subscribe(new MyObserver<WhatLearnBean>() {

                            @Override
                            public void success(WhatLearnBean whatLearnBean) throws Exception {

                                if (TextUtils.isEmpty(whatLearnBean.getVideoUrl())) {
                                    ToastManage.getInstance().showToast(getContext(), "抱歉，视频未准备好");
                                } else {
                                    changeVideo(whatLearnBean);
                                }
                            }

                            @Override
                            public void error(UnDealException e) throws Exception {
                                XLog.e(e.getErrorText());
                                if (isPlayCompleted) {
                                    getVideoPlayerController().dock_state_completed();
                                }
                                // 这里代表最后一集 播放完成
                                if (e.getErrorText().equals("已经是最后一个视频")) {
                                    getVideoPlayerController().exitFullScreen();
                                    getVideoPlayerController().dock_state_completed_no_next();
                                }
                            }
                        });
            }

            // Order matters: progress is uploaded while the old episode's fields are still in
            // place, then changeVideoPre and changeKnowledge switch episodes, and only then is
            // playback started by polling.
            private void changeVideo(WhatLearnBean whatLearnBean) {
                // 切换视频之前上传一次进度
                uploadVideoProgress();
                changeVideoPre();
                videoFragment.changeKnowledge(whatLearnBean);
                tryPerformClickStart_();//外面还没跳转 需要等跳转之后再播放
            }

            // 每100毫秒轮询一次，直到控制器拿到新视频后再开始播放
            private void tryPerformClickStart_() {

                // Reposts itself every 100 ms on the main looper, with no retry limit, until
                // getKbdVideo() is non-null; in this class setKbdVideo is called only from the VIP
                // permission callbacks.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (videoPlayerController.getKbdVideo() != null) {
                            videoPlayerController.tryPerformClickStart(); //代表整个视频控制器完成了组装
                        } else {
                            tryPerformClickStart_();
                        }
                    }
                }, 100);

            }

            @Override
            protected void xuanJi() {
                // Episode picker for the current course. The chosen knowledge is fetched from the
                // server, and its sequence number and chapter name are copied from the list item
                // before switching; the chapter name drives the VIP query in setVideo. The dialog
                // stays open on an empty URL and is dismissed on success or error.
                new KnowledgesDialog(getContext(), currentWhatLearnBean.getCourseId()) {
                    @Override
                    public void onChoosed(Knowledge knowledge) {
                        getNetDataAPI().getWhatLearn(knowledge.knowledgeId).subscribe(new MyObserver<WhatLearnBean>() {

                            @Override
                            public void success(WhatLearnBean whatLearnBean) throws Exception {
                                if (TextUtils.isEmpty(whatLearnBean.getVideoUrl())) {
                                    ToastManage.getInstance().showToast(getContext(), "抱歉，视频未准备好");
                                } else {
                                    dismiss();
                                    whatLearnBean.setCurrentSeqNo(knowledge.currentSeqNo);
                                    whatLearnBean.setChapterName(knowledge.chapterName);
                                    changeVideo(whatLearnBean);
                                }
                            }

                            @Override
                            public void error(UnDealException e) throws Exception {
                                XLog.e("选集失败");
                                dismiss();
                                XLog.e(e);
                            }
                        });

                    }
                }.show();
            }


            @Override
            protected void playCompleted() {

            }

            /**
             * 播放进度变化时，每30秒上传一次进度
             */
            @Override
            protected void onProgressChanged(int percent, int secondaryProgress, CharSequence percentText, CharSequence totalText) {
                // Limits uploads to one every 30 s: with lastUploadTime at 100000, a tick at
                // 125000 skips and one at 131000 uploads. lastUploadTime changes only when an
                // upload reaches the network call, so after an early return every following tick
                // tries again.
                if (System.currentTimeMillis() - lastUploadTime > 1000 * 30) {
                    uploadVideoProgress();
                }
            }

            // 播放到80%时提示加分
            @Override
            protected void onPlay80Percent(int step) {
                // Step 0 shows the score hint at the top and starts the notification flow (type
                // 1); any other step shows it at the left and starts the rating flow (type 2),
                // passing this controller as the popup anchor.
                if (step == 0) {
                    new PopupHint1(getContext(), getTextureView())
                            .showTopInside("+" + currentWhatLearnBean.getVideoFullScore() + "分");
                    addViewScoreAndshowCreaterPlanHintDialog(currentWhatLearnBean, 1, null);
                } else {
                    new PopupHint1(getContext(), getTextureView())
                            .showLeft2("+" + currentWhatLearnBean.getVideoFullScore() + "分", 135);

                    addViewScoreAndshowCreaterPlanHintDialog(currentWhatLearnBean, 2, this);
                }
            }

            @Override
            protected void onResidue10s() {
                new PopupHint1(getContext(), getTextureView())
                        .showLeft1("即将播放完成，自动播放下一集", 135);
            }

            @Override
            public void continueFromLastPosition(float lastPosition, int positionType) {
                // The superclass does the resume itself; this override only shows the "last
                // played" hint for a positive position, at offset 100 when positionType is 10 and
                // 135 otherwise.
                super.continueFromLastPosition(lastPosition, positionType);

                if (lastPosition > 0) {
                    if (positionType == 10) {
                        new PopupHint1(getContext(), getTextureView())
                                .showLeft1("上次播放到 " + NiceUtil.formatTime((long) lastPosition), 100);
                    } else {
                        new PopupHint1(getContext(), getTextureView())
                                .showLeft1("上次播放到 " + NiceUtil.formatTime((long) lastPosition), 135);
                    }
                }

            }
        };
    }

    /**
     * Created on the first chat show and kept for later shows.
     */
    FullVideoPageChatFragment fullVideopageChatFragment;

    long duration;

    /**
     * Takes every request field from this.currentWhatLearnBean and acts only in complete(). Type 1
     * either prompts for notifications when they are off, or sets sp_main_notify_dialog to true
     * when they are on, which later blocks showNotifyDialog. Type 2 schedules the rating popup.
     * Errors are only logged.
     */
    private void addViewScoreAndshowCreaterPlanHintDialog(WhatLearnBean currentWhatLearnBean, int i, KBDVideoPlayerController controller) {
        RequestBean requestBean = new RequestBean();
        requestBean.chapterId = this.currentWhatLearnBean.getChapterId();
        requestBean.courseId = this.currentWhatLearnBean.getCourseId();
        requestBean.fullScore = this.currentWhatLearnBean.getVideoFullScore();
        requestBean.knowledgeId = this.currentWhatLearnBean.getKnowledgeId();
        requestBean.supplyFlag = 0;
        getNetDataAPI().addVideoScore(requestBean).subscribe(new MyObserver() {
            @Override
            public void complete() {
                if (i == 1) {
                    if (!isNotificationEnabled()) {
                        // 弹出打开系统消息窗口
                        showNotifyDialog();
                    } else {
                        SPUtils.setParam(context, "sp_main_notify_dialog", true);
                    }
                } else if (i == 2) {
                    showRating(controller);
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                XLog.e(e.getErrorText());
            }
        });
    }

    /**
     * Any exception from the compat check is logged and counted as disabled, so callers take the
     * prompt path.
     */
    private boolean isNotificationEnabled() {
        boolean isNotificationsEnabled = false;
        try {
            isNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isNotificationsEnabled;
    }

    /**
     * 延迟8秒显示评分弹窗
     */
    private void showRating(KBDVideoPlayerController controller) {
        // After 8 seconds the popup is shown only if context and controller are non-null, and a
        // failing show() is ignored. A rating of 5 or more is submitted directly; anything lower
        // opens the full-screen evaluate dialog with that rating.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext()!=null && controller!=null){
                    PopupHint2 popupHint2 = new PopupHint2(getContext(), controller.getTextureView()) {
                        @Override
                        public void submitRating(float mRatingNum) {
                            if (mRatingNum >= 5.0f) {
                                submitRatingToService(mRatingNum);
                            } else {
                                showRatingWindow(mRatingNum,controller);
                            }
                        }
                    };

                    try {
                        popupHint2.show();
                    }catch (Exception e){
                        // 弹窗无法显示时忽略
                    }
                }
            }
        }, 1000 * 8);

    }

    private void showRatingWindow(float mRatingNum, KBDVideoPlayerController controller) {
        // Switches to full screen before opening the evaluate dialog, then after 500 ms focuses
        // its comment field and raises the keyboard, skipping if the module or its dialog is null.
        controller.performClickFullScreen();
        videoFragment.videoEvaluateModule.showEvaluateDialog(mRatingNum);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoFragment.videoEvaluateModule != null && videoFragment.videoEvaluateModule.getHintEvaluateDialog() != null) {
                    showKeyboard(videoFragment.videoEvaluateModule.getHintEvaluateDialog().mEtComment);
                }
            }
        }, 500);
    }

    /**
     * 弹出键盘
     */
    public void showKeyboard(View view) {
        // Focus is requested before showSoftInput because the keyboard attaches to the focused
        // view; nothing happens if the input service is unavailable.
        if (view.getContext() != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                view.requestFocus();
                imm.showSoftInput(view, 0);
            }
        }
    }

    public KBDVideoPlayerController getVideoPlayerController() {
        return videoPlayerController;
    }


    /**
     * Called only for ratings of 5 or more; the call's result is not observed.
     */
    private void submitRatingToService(float mRatingNum) {
        RequestBean requestBean = new RequestBean();
        requestBean.chapterId = currentWhatLearnBean.getChapterId();
        requestBean.courseId = currentWhatLearnBean.getCourseId();
        requestBean.videoScore = mRatingNum;
        requestBean.knowledgeId = currentWhatLearnBean.getKnowledgeId();
        getNetDataAPI().sumbitVideoComment(requestBean).subscribe();
    }

    private void showNotifyDialog() {
        // Times are in seconds. When no time is stored, the default lies 614880 s back, more than
        // the 604800 s of seven days, so the first check passes. The dialog appears only if a week
        // has passed, notifications are still off, and neither the main flag nor the never flag is
        // set.
        long time = System.currentTimeMillis() / 1000;
        long lastShowTime = (long) SPUtils.getParam(context, "sp_show_notify_last_time", time - 614880L);
        //每7天弹一次
        if (time - lastShowTime > 86400 * 7
                && !isNotificationEnabled()
                && !(boolean) SPUtils.getParam(context, "sp_main_notify_dialog", false)
                && !(boolean) SPUtils.getParam(context, "sp_never_notify_dialog", false)) {
            setUIHintSystemNotifi();//消息通知设置弹窗
        }
    }

    /**
     * Returns true whenever a channel with this id exists, whatever its importance; it does not
     * check whether the user has blocked it.
     */
    public boolean checkNotificationsChannelEnabled(Context context, String channelId) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = mNotificationManager.getNotificationChannel(channelId);
        return channel != null;
    }

    /**
     * 消息通知提示窗
     */
    private void setUIHintSystemNotifi() {
        HintNotifyDialog hintNotifyDialog = new HintNotifyDialog(getContext(), "打开APP消息通知", true, null) {
            @Override
            protected void gotoSetting() {
                // With the channel missing, the permission dialog is shown when the AI module is
                // hidden, and then the channel is registered. With it present, system notification
                // settings open and the checkbox choice is stored. Both branches set the main flag
                // and refresh the show time, so showNotifyDialog stays silent afterwards.
                if (!checkNotificationsChannelEnabled(context, "113958")) {//通道缺失需要注册
                    if (!AIWindowView.isVisibleModule()) {
                        new PermissionsDlg(context).show();
                    }
                    NotificationChannel channel = new NotificationChannel("113958",
                            "考霸岛", NotificationManager.IMPORTANCE_DEFAULT);
                    NotificationManager manager = context.getSystemService(NotificationManager.class);
                    manager.createNotificationChannel(channel);
                } else {//跳转去系统设置界面
                    gotoSet();
                    SPUtils.setParam(context, "sp_never_notify_dialog", neverShowNotifyDialog);
                }
                SPUtils.setParam(context, "sp_main_notify_dialog", true);
                SPUtils.setParam(context, "sp_show_notify_last_time", System.currentTimeMillis() / 1000);

            }

            @Override
            public void checkedChanged(CompoundButton buttonView, boolean isChecked) {
                neverShowNotifyDialog = isChecked;
            }
        };

        //弹通知窗口时记录时间
        hintNotifyDialog.show();
        // The time is recorded when the dialog is shown, not only when a button is pressed, so the
        // 7-day wait starts even if the user dismisses it.
        SPUtils.setParam(context, "sp_show_notify_last_time", System.currentTimeMillis() / 1000);
        //取消弹窗时保存是否不再提示
        hintNotifyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                SPUtils.setParam(context, "sp_never_notify_dialog", neverShowNotifyDialog);
            }
        });
    }

    /**
     * 跳转至系统设置
     */
    private void gotoSet() {
        // Uses the platform notification-settings action with the package extra;
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity.
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shown only while the stored reminder flag is on; checking "do not remind" stores the
     * inverse, which turns it off.
     */
    private void showCreaterPlanHintDialog() {
        if (getDataAPI().isRmindCreaterPlan()) {
            new HintCreaterPlanDialog(getContext(), true, null) {
                @Override
                protected void gotoFollowWX() {
                    JumpActivityHelp.jumpToWXGuide(getContext());
                }

                @Override
                public void checkedChanged(CompoundButton buttonView, boolean isChecked) {
                    //不再提示
                    getDataAPI().saveIsRmindCreaterPlan(!isChecked);
                }
            }.show();
        }
    }

    /**
     * The request identifies the knowledge only. The server's Boolean is taken as the new state
     * and pushed to the video, to the controller through dockDate_Collect and, when given, to the
     * settings checkbox, with a toast for each outcome.
     */
    private void changeCollect(KBDVideo video, boolean isChecked, CompoundButton mCbCollect) {
        RequestBean bean = new RequestBean();
        bean.chapterId = currentWhatLearnBean.getChapterId();
        bean.courseId = currentWhatLearnBean.getCourseId();
        bean.knowledgeId = currentWhatLearnBean.getKnowledgeId();
        bean.knowledgeName = currentWhatLearnBean.getKnowledgeName();

        getNetDataAPI().collectKnowledge(bean).subscribe(new MyObserver<Boolean>() {
            @Override
            public void success(Boolean aBoolean) throws Exception {
                XLog.enableThreadInfo().d(aBoolean);
                video.setCollect(aBoolean);
                videoPlayerController.dockDate_Collect();
                if (mCbCollect != null) {
                    mCbCollect.setChecked(aBoolean);
                }
                if (aBoolean) {
                    ToastManage.getInstance().showToast(getContext(), "收藏成功");
                } else {
                    ToastManage.getInstance().showToast(getContext(), "取消收藏成功");
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                ToastManage.getInstance().showToast(getContext(), "收藏失败");
                XLog.d(e);
            }
        });
    }

    /**
     * Both accessors fetch from the Module singleton on each call rather than caching.
     */
    private DataAPIImpl getDataAPI() {
        return com.galbevio.kbdao.Module.getIns().getDataAPI();
    }

    private Http_KBD getNetDataAPI() {
        return com.galbevio.kbdao.Module.getIns().getNetDataAPI();
    }

    public Context getContext() {
        return context;
    }

    public WhatLearnBean getCurrentWhatLearnBean() {
        return currentWhatLearnBean;
    }


    /**
     * 上传播放进度
     */
    private void uploadVideoProgress() {// 上传服务器
        // Returns without sending and without updating lastUploadTime when the player is idle, the
        // position is under one second (integer division makes 999 ms give 0), spent seconds are
        // zero, or the duration is zero. Math.toIntExact throws ArithmeticException for values
        // outside int range.
        if (videoPlay.isIdle()) return;
        RequestBean bean = new RequestBean();
        bean.chapterId = currentWhatLearnBean.getChapterId();
        bean.courseId = currentWhatLearnBean.getCourseId();
        bean.knowledgeId = currentWhatLearnBean.getKnowledgeId();

        //上传实时播放速度
        bean.userPlaySpeed = getDataAPI().getSpeed();
        //当前播放位置
        bean.userCurrentPosSeconds = Math.toIntExact(videoPlay.getCurrentPosition() / 1000);
        if (bean.userCurrentPosSeconds.intValue() == 0) return;

        // Sums segment lengths: with a player duration of 60000 and parts 0-30000 and 30000-59500,
        // playTime is 59500 and the gap of 500 is under 1000, so the end flag becomes 1.
        int playTime = 0;//播放片段的总时长
        for (int i = 0; i < video.getPlayParts().size(); i++) {
            playTime += video.getPlayParts().get(i).getEndPoint() - video.getPlayParts().get(i).getStartPoint();
        }

        //是否已经是看完了
        bean.userPlayEndFlag = videoPlay.getDuration() - playTime < 1000 ? 1 : 0;//播放完成
        // Segments come from the controller's video and are written in the same
        // "start-end,start-end" form that setVideo parses, e.g. two sections become "0-30,30-59".
        List<Section> sections = getVideoPlayerController().getKbdVideo().getPlayParts();

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < sections.size(); i++) {
            stringBuilder.append(sections.get(i).getStartPoint()).append("-").append(sections.get(i).getEndPoint());
            if (i < sections.size() - 1) {
                stringBuilder.append(",");
            }
        }
        bean.userPlayVideoPeriod = stringBuilder.toString();

        // Spent time is the controller's temporary play total in milliseconds, truncated to whole
        // seconds.
        bean.userSpendSeconds = (int) (videoPlayerController.getTemPlayTotalTime() / 1000f);
        if (bean.userSpendSeconds.intValue() == 0) return;

        // video 总时长
        bean.videoDuration = Math.toIntExact(currentWhatLearnBean.getVideoDuration());
        if (bean.videoDuration.intValue() == 0) return;

        lastUploadTime = System.currentTimeMillis();
        getNetDataAPI().uploadVideoProgress(bean).subscribe(new MyObserver());
    }

    /**
     * Pausing and saving come before the upload, so the upload reads the paused position; nothing
     * runs when no controller exists yet.
     */
    public void onStop() {
        if (videoPlayerController != null) {
            videoPlayerController.pauseFromHelper();
            videoPlayerController.saveData();
            uploadVideoProgress();
        }
    }

    public void onResumeAndIsVideoPage() {
        if (videoPlayerController != null) {
            videoPlayerController.restartFromHelper();
        }
    }

    /**
     * Hiding pauses and saves but does not upload, unlike onStop.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (videoPlayerController != null) {
            if (isVisibleToUser) {
                videoPlayerController.restartFromHelper();
            } else {
                videoPlayerController.pauseFromHelper();
                videoPlayerController.saveData();
            }
        }
    }

    public void onDestroyView() {
        videoPlay.release();
    }

    /**
     * Re-runs the VIP permission query for the current chapter and pushes the updated video to the
     * current controller again.
     */
    public void refreshVipMark() {
        com.galbevio.kbdao.Module.getIns().provideVIPManager().getPermissionsKnowledgeVideo(currentWhatLearnBean.getChapterName()).doOnSuccess(new Consumer<VIPManager.ResTypeAndPermissionType>() {
            @Override
            public void accept(VIPManager.ResTypeAndPermissionType resTypeAndPermissionType) throws Exception {
                video.setShowVipMeng(resTypeAndPermissionType.getMarkType() == VIPManager.MarkType.VIP);
                videoPlayerController.setKbdVideo(video);
            }
        }).subscribe();
    }
}
