/*
 * Drives a BaseVideoPlayer through external controls that the host passes in (seek bar, position
 * and duration labels, start/pause button, full-screen area), and awards a score when the
 * controller reports onPlay80Percent. setVideo copies the given KBDVideo into a fresh one from
 * NiceUtil. It then builds a KBDVideoPlayerController2 whose callbacks update those controls,
 * attaches it to the player, loads a cover image and starts playback. On completion the video URL
 * is recorded in a SharedPreferences history and the optional Runnable runs. The host must forward
 * its lifecycle through setUserVisibleHint, onStop, onResume and onDestroyView.
 */
package com.galbevio.kbdao.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.DataAPIImpl;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.video.loadfirst.FirstFrameLoadModel;
import com.lib.videoplayer.BaseVideoPlayer;
import com.lib.videoplayer.KBDVideoPlayerController;
import com.lib.videoplayer.KBDVideoPlayerController2;
import com.lib.videoplayer.NiceUtil;
import com.lib.videoplayer.kbd.modul.KBDVideo;

import java.util.List;
import java.util.function.Predicate;

public class TestVideoPlay {
    KBDVideoPlayerController2 videoPlayerController;
    /**
     * Rebuilt by every setVideo call. addVideoScore reads the course, chapter and knowledge ids
     * from it.
     */
    KBDVideo kbdVideo;
    BaseVideoPlayer videoPlay;
    Context context;
    /**
     * The score to award; -1 turns the award and its popup off.
     */
    float point;

    private ImageView mIvStartPause;
    private RelativeLayout mRlQuanping;
    private SeekBar mSeek;
    private TextView mPosition;
    private TextView mDuration;

    /**
     * Optional, and may be null. It runs after playCompleted has saved history and reset the UI.
     */
    Runnable runnable;
    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * The controls are stored before setVideo because setVideo attaches listeners to them. The
     * kbdVideo argument is not kept as given; setVideo builds its own copy.
     */
    public TestVideoPlay(Context context, SeekBar seekBar, TextView position, TextView duration, ImageView startPause, RelativeLayout quanping, BaseVideoPlayer baseVideoPlayer, KBDVideo kbdVideo, float point) {
        this.context = context;
        this.videoPlay = baseVideoPlayer;
        this.point = point;

        this.mSeek = seekBar;
        this.mPosition = position;
        this.mDuration = duration;
        this.mIvStartPause = startPause;
        this.mRlQuanping = quanping;

        setVideo(kbdVideo);
    }

    public void setVideo(KBDVideo video) {
        getDataAPI().saveDefinition(2);
        // NiceUtil supplies a new KBDVideo for the normal URL, and the following lines copy the
        // ids, score and cover over. The high-quality URL is set to the normal URL, so both
        // qualities play the same source.
        kbdVideo = NiceUtil.getKBDVideo(getContext(),video.getNomalVideoUrl(),-1);
        kbdVideo.setImageUrl(video.getImageUrl());
        kbdVideo.courseId = video.courseId;
        kbdVideo.chapterId = video.chapterId;
        kbdVideo.knowledgeID = video.knowledgeID;
        kbdVideo.userVideoScore = video.userVideoScore;
        kbdVideo.setSpeed(1);
        kbdVideo.setDefinition(getDataAPI().getDefinition());
        kbdVideo.setNomalVideoUrl(video.getNomalVideoUrl());
        kbdVideo.setHighVideoUrl(video.getNomalVideoUrl());
        kbdVideo.setHint10S(true);
        kbdVideo.setPreStart(-1L);
        // Each call creates a new controller and replaces the player's previous one. The button
        // listeners below capture the field, so they act on whichever controller is current.
        videoPlayerController = getController(kbdVideo);
        videoPlay.setController(videoPlayerController);
        videoPlayerController.setPlayerType(111);
        videoPlayerController.setTitle("返回答案解析界面");
        videoPlayerController.setDuration(kbdVideo.videoDuration);
        videoPlayerController.setKbdVideo(kbdVideo);

        XLog.e(kbdVideo.getImageUrl());
        // An http or https cover URL is loaded directly. Otherwise the video URL, prefixed with
        // FirstFrameLoadModel.VIDEO_PREFIX, goes to Glide instead. Both paths show video_bg until
        // loading finishes.
        if(!TextUtils.isEmpty(kbdVideo.getImageUrl())&&kbdVideo.getImageUrl().startsWith("http")){
            Glide.with(getContext())
                    .load(kbdVideo.getImageUrl())
                    .placeholder(R.mipmap.video_bg)
                    .into(videoPlayerController.getImageView());
        }else{
            Glide.with(getContext())
                    .load(FirstFrameLoadModel.VIDEO_PREFIX + kbdVideo.getNomalVideoUrl())
                    .placeholder(R.mipmap.video_bg)
                    .into(videoPlayerController.getImageView());
        }

        mIvStartPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayerController.performClickRestartPause();
            }
        });

        mRlQuanping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                videoPlayerController.performClickFullScreen();
            }
        });


        // Triggers the same action as the start/pause button, so playback begins as soon as the
        // video is set.
        videoPlayerController.performClickRestartPause();
        // The controller itself handles seek bar changes, so drags go straight to the player.
        mSeek.setOnSeekBarChangeListener(videoPlayerController);
    }
    private KBDVideoPlayerController2 getController(KBDVideo video) {
        return new KBDVideoPlayerController2(getContext()) {
            @Override
            protected void startPauseStateChange(boolean isStart) {
                // the playing / paused icons
                if (isStart) {
                    mIvStartPause.setImageResource(R.mipmap.bofang);
                }else{
                    mIvStartPause.setImageResource(R.mipmap.zanting);
                }
            }

            @Override
            protected void clickSpeed2() {

            }

            @Override
            protected void speedChange(float speed) {

            }

            @Override
            protected void clickSpeed() {

            }

            @Override
            protected void clickDefinition2() {

            }

            @Override
            protected void clickDefinition() {

            }

            @Override
            protected void clickSetting() {

            }

            @Override
            protected void xuanJi() {

            }

            @Override
            protected void toOpenVIP() {

            }

            @Override
            public void onNext(boolean isEnableVip) {

            }

            @Override
            protected void playCompleted() {
                // The history is a JSON array of strings, with "[]" as the default, so the first
                // completion parses to an empty list. For example, ["a.mp4"] becomes ["a.mp4yes"]
                // when a.mp4 completes.
                SharedPreferences info = context.getSharedPreferences("videoPlayHistory", Context.MODE_PRIVATE);
                String jsonString = info.getString("playOneTimesVideos", "[]");
                List<String> list = new Gson().fromJson(jsonString, new TypeToken<List<String>>() {}.getType());
                list.removeIf(new Predicate<String>() {
                    @Override
                    public boolean test(String s) {
                        return s.equals(video.getNomalVideoUrl()) || s.equals(video.getNomalVideoUrl() + "yes");
                    }
                });
                // Entries equal to the plain URL or to URL+"yes" are removed, so the history keeps
                // a single entry per video.
                list.add(video.getNomalVideoUrl() + "yes");
                info.edit().putString("playOneTimesVideos", new Gson().toJson(list)).apply();
                // The UI is reset before the host callback runs, so the callback sees the initial
                // state.
                videoPlayerController.fromCompleteToInitUI();
                if(runnable!=null){
                    runnable.run();
                }
            }

            @Override
            protected void onResidue10s() {

            }

            @Override
            protected void onProgressChanged(int progress, int bufferProgress, CharSequence position, CharSequence duration) {
                mSeek.setProgress(progress);
                mSeek.setSecondaryProgress(bufferProgress);
                mPosition.setText(position);
                mDuration.setText(duration);
            }

            @Override
            protected void onPlay80Percent(int position) {
                // Skipped when the award is off or the video already carries a score. Position 0
                // places the popup above the texture view, and any other position places it
                // inside. With point 2.0 the text reads "+2.0分".
                if (point == -1) return;
                if (video.userVideoScore > 0) return;
                if(position == 0) {
                    new PopupHint1(getContext(), getTextureView()).showTopOut("+" + point + "分");
                }else{
                    new PopupHint1(getContext(), getTextureView()).showTopInside("+" + point + "分");
                }
                // The score request is sent whether or not the popup can be shown.
                addVideoScore(point);
            }

            @Override
            public void continueFromLastPosition(float lastPosition, int duration) {
                super.continueFromLastPosition(lastPosition,duration);
                // Only a positive resume position shows a hint. A duration of exactly 10 uses a 70
                // dp offset and any other uses 135 dp.
                if (lastPosition > 0) {
                    if (duration == 10) {
                        new PopupHint1(getContext(),getTextureView()).showLeft1("上次播放到 " + NiceUtil.formatTime((long) lastPosition), 70);
                    } else {
                        new PopupHint1(getContext(),getTextureView()).showLeft1("上次播放到 " + NiceUtil.formatTime((long) lastPosition), 135);
                    }
                }

            }

            @Override
            protected void clickCollect(boolean isCollect) {

            }

            @Override
            protected void onNetChange(int INetChangeState, boolean isNetFree) {
                // State 1 with isNetFree false removes the button's listener, so taps do nothing.
                // Any other change installs a fresh listener that restarts or pauses.
                if (INetChangeState == 1&&!isNetFree) {
                        mIvStartPause.setOnClickListener(null);
                    }else {
                        mIvStartPause.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                videoPlayerController.performClickRestartPause();
                            }
                    });
                }
            }
        };
    }


    /**
     * Builds the request from the current kbdVideo's ids and the given score. subscribe() is
     * called with no handlers, so the response is not observed here.
     */
    private void addVideoScore(float score) {
        RequestBean requestBean = new RequestBean();
        requestBean.courseId = kbdVideo.courseId;
        requestBean.chapterId = kbdVideo.chapterId;
        requestBean.knowledgeId = kbdVideo.knowledgeID;
        requestBean.fullScore = score;
        requestBean.supplyFlag = 1;
        getNetDataAPI().addScoreFromTestKnowledgeJiexi(requestBean)
                .subscribe();
    }
    /**
     * Returns the current controller, typed as its superclass; it changes after each setVideo.
     */
    public KBDVideoPlayerController getVideoPlayerController2() {
        return videoPlayerController;
    }

    private DataAPIImpl getDataAPI() {
        return com.galbevio.kbdao.Module.getIns().getDataAPI();
    }
    private Http_KBD getNetDataAPI(){
        return com.galbevio.kbdao.Module.getIns().getNetDataAPI();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Becoming hidden pauses and saves, like onStop; becoming visible restarts, like onResume.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            videoPlayerController.restartFromHelper();
        } else {
            videoPlayerController.pauseFromHelper();
            videoPlayerController.saveData();
        }
    }

    public void onStop() {
        videoPlayerController.pauseFromHelper();
        videoPlayerController.saveData();
    }

    public void onResume() {
        videoPlayerController.restartFromHelper();
    }

    /**
     * Releases the player. The controller calls above expect it to still be usable, so none should
     * follow this.
     */
    public void onDestroyView() {
        videoPlay.release();
    }

}
