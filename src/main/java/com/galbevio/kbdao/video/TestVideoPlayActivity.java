/*
 * Plays one video passed in as a serialized KBDVideo under KEY_VIDEO, with an optional float score
 * under KEY_SCORE, and can hide its controls behind a VIP overlay. onCreate adds the video's URL
 * to a JSON string list kept in the "videoPlayHistory" preferences. It then hands the views, video
 * and score to a TestVideoPlay that drives playback, and forwards the lifecycle callbacks to that
 * object. applyVipItem runs on every resume and whenever TestVideoPlay runs the Runnable given to
 * it. It fetches the current course and reads the same preference list to choose between the
 * playback controls and the overlay.
 */
package com.galbevio.kbdao.video;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.lib.videoplayer.BaseVideoPlayer;
import com.lib.videoplayer.kbd.modul.KBDVideo;

import java.lang.reflect.Type;
import java.util.List;

public class TestVideoPlayActivity extends AppCompatActivity {
    private ImageView mIvClose;
    private BaseVideoPlayer mKbdVideoplayer;
    private LinearLayout mLlProgress;
    private TextView mPosition;
    private SeekBar mSeek;
    private TextView mDuration;
    private ImageView mIvStartPause;
    private RelativeLayout mRlQuanping;
    private FrameLayout mFlVideoContent;
    private ConstraintLayout mClVipMeng;
    private TextView mTvAction;
    private RelativeLayout mRlControl;
    public static final String KEY_VIDEO = "video";
    TestVideoPlay testVideoPlay;
    KBDVideo video;
    public static final String KEY_SCORE = "score";
    float videoScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_video_play);
        initView();
        // The cast assumes the extra is a KBDVideo, and the history update below calls
        // getNomalVideoUrl on it with no null check.
        video = (KBDVideo) getIntent().getSerializableExtra(KEY_VIDEO);
        // A missing score extra yields -1.
        videoScore = getIntent().getFloatExtra(KEY_SCORE, -1);

        SharedPreferences sharedPreferences =
                getSharedPreferences("videoPlayHistory", MODE_PRIVATE);
        String playOneTimesVideos =
                sharedPreferences.getString("playOneTimesVideos", "[]");

        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        // The "[]" default makes a first run parse to an empty list. The URL is appended with no
        // duplicate check, so replaying a video adds it again.
        List<String> videoUrlList = gson.fromJson(playOneTimesVideos, type);
        videoUrlList.add(video.getNomalVideoUrl());
        // apply() writes to disk asynchronously, but the in-memory preference value changes at
        // once, so the read in applyVipItem sees this URL.
        sharedPreferences.edit().putString("playOneTimesVideos", gson.toJson(videoUrlList)).apply();

        // Listeners are bound only after initView has filled the view fields.
        initUserEvent();

        // TestVideoPlay receives the controls it drives. The Runnable lets it ask the activity to
        // run the VIP check again.
        testVideoPlay = new TestVideoPlay(this, mSeek, mPosition, mDuration, mIvStartPause
                , mRlQuanping, mKbdVideoplayer, video, videoScore);
        testVideoPlay.setRunnable(new Runnable() {
            @Override
            public void run() {
                applyVipItem();
            }
        });
    }

    private void initUserEvent() {
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mIvClose = findViewById(R.id.iv_close);
        mKbdVideoplayer = findViewById(R.id.kbd_videoplayer);
        mLlProgress = findViewById(R.id.ll_progress);
        mPosition = findViewById(R.id.position);
        mSeek = findViewById(R.id.seek);
        mDuration = findViewById(R.id.duration);
        mIvStartPause = findViewById(R.id.iv_start_pause);
        mRlQuanping = findViewById(R.id.rl_quanping);

        mFlVideoContent = findViewById(R.id.fl_video_content);
        mClVipMeng = findViewById(R.id.cl_vip_meng);
        mTvAction = findViewById(R.id.tv_action);
        mRlControl = findViewById(R.id.rl_control);

        // Sizes the video frame to a 16:9 box, with height equal to width × 0.5625 truncated to an
        // int. For example, a 1080 px wide screen gives 607 px.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (displayMetrics.widthPixels * 0.5625));
        mFlVideoContent.setLayoutParams(linearParams);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are set again each time focus returns, because the system can clear
        // them when the bars are shown. On Android P and later the window may also extend into a
        // display cutout on the short edges.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }

        }
    }

    @Override
    public void onStop() {
        if (testVideoPlay != null) {
            testVideoPlay.onStop();
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        // After the player resumes, the VIP check runs again, so the overlay matches the current
        // course state each time the screen returns.
        if (testVideoPlay != null) {
            testVideoPlay.onResume();
        }
        super.onResume();
        applyVipItem();
    }

    /**
     * Fetches the current course asynchronously and decides what is visible only on success. On
     * error only the base observer handling runs, so visibility is left as it was.
     */
    private void applyVipItem() {
        Module.getIns().provideExamManager().
                getCurrentCourse(false, 5).subscribe(new MyObserver<Course>() {
            @Override
            public void success(Course course) throws Exception {
                super.success(course);
                //判断是否使用过一次
                SharedPreferences sharedPreferences =
                        getSharedPreferences("videoPlayHistory", MODE_PRIVATE);
                String playOneTimesVideos =
                        sharedPreferences.getString("playOneTimesVideos", "[]");

                Gson gson = new Gson();
                Type type = new TypeToken<List<String>>() {
                }.getType();
                List<String> videoUrlList = gson.fromJson(playOneTimesVideos, type);

                // Controls show when any one condition holds. For example, vipLevel 0 with history
                // ["a"] and URL "b" takes the overlay branch, while vipLevel 1 shows the controls
                // whatever the history holds.
                if (course.vipLevel > 0 || videoUrlList == null || videoUrlList.isEmpty()
                        || videoUrlList.contains(video.getNomalVideoUrl())) {
                    mClVipMeng.setVisibility(View.GONE);
                    mLlProgress.setVisibility(View.VISIBLE);
                    mRlControl.setVisibility(View.VISIBLE);
                } else {
                    mClVipMeng.setVisibility(View.VISIBLE);
                    mLlProgress.setVisibility(View.GONE);
                    mRlControl.setVisibility(View.GONE);

                    // In the overlay state, the action opens the VIP info screen and closes this
                    // activity.
                    mTvAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpActivityHelp.jumpToVIPInfo(TestVideoPlayActivity.this);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Here super.onDestroy runs first and the player is released afterwards.
        super.onDestroy();
        if (testVideoPlay != null) {
            testVideoPlay.onDestroyView();
        }
    }
}
