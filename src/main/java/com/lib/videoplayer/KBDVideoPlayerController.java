/*
 * Drives the on-screen controls of a video player built on BaseVideoPlayerController: it inflates
 * the control layout, wires buttons, gestures and the seek bar to mNiceVideoPlayer, and redraws
 * the overlays whenever the player reports a new play state or display mode. A KBDVideo object
 * handed in through setKbdVideo holds the per-video settings (speed, definition, collect flag,
 * watched sections, one-time hint flags), and most methods here read it without a null check, so
 * it has to be set before playback callbacks arrive. The network state and the VIP flag decide
 * which blocking overlay is shown, and that choice feeds back into the idle start button and the
 * AI button. While the video plays, each progress tick records the watched span, merges
 * overlapping spans, and fires one-time hooks at 80 percent watched and at ten seconds left.
 * Subclasses supply the abstract hooks for settings, speed, definition, collecting, episode
 * choice, next video, VIP and network prompts.
 */
package com.lib.videoplayer;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kongqw.network.monitor.NetworkMonitorManager;
import com.kongqw.network.monitor.enums.NetworkState;
import com.kongqw.network.monitor.interfaces.NetworkMonitor;
import com.kongqw.network.monitor.util.NetworkStateUtils;
import com.lib.videoplayer.kbd.AnimationUtils;
import com.lib.videoplayer.kbd.VIPLockMeng;
import com.lib.videoplayer.kbd.modul.KBDVideo;
import com.lib.videoplayer.kbd.modul.Section;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Also serves as the seek bar's change listener. The seek bar is treated as a 0 to 100 scale
 * everywhere in the class, so a progress value turns into milliseconds as duration * progress /
 * 100.
 */
public abstract class KBDVideoPlayerController extends BaseVideoPlayerController implements SeekBar.OnSeekBarChangeListener {
    protected Context mContext;
    protected ImageView mImage;
    protected ImageView mIvFangxiang;
    protected ImageView mCenterStart;
    protected ConstraintLayout mClEvent;
    protected RelativeLayout mTop;
    protected ImageView mBack;
    protected TextView mTitle;
    protected ConstraintLayout mBottom;
    protected ImageView mRestartPause;
    protected ImageView mRestartOrPause;
    protected TextView mPosition;
    protected TextView mDuration;
    protected SeekBar mSeek;
    protected ImageView mIvVolume;
    protected ImageView mFullScreen;
    protected LinearLayout mLoading;
    protected TextView mLoadText;
    protected LinearLayout mChangePosition;
    /**
     * initView binds both this field and mChangePosition to the same change_position view; the
     * gesture overlay methods show and hide it through this one.
     */
    protected LinearLayout mChangePositon;
    protected TextView mChangePositionCurrent;
    /**
     * Bound to the same iv_fangxiang view as mIvFangxiang; showChangePosition swaps its arrow
     * image by drag direction.
     */
    protected ImageView mIVFangxiang;
    protected LinearLayout mChangeBrightness;
    protected ProgressBar mChangeBrightnessProgress;
    protected LinearLayout mChangeVolume;
    protected ProgressBar mChangeVolumeProgress;
    protected LinearLayout mError;
    protected TextView mRetry;
    protected ConstraintLayout mCompleted;
    protected LinearLayout mReplay;
    protected LinearLayout mNext;
    protected TextView mShare;
    private ImageView mCompletedBack;
    protected ImageView mIvSetting;
    protected TextView mTvDefinition;
    protected TextView mTvSpeed;
    protected ImageView mIvCollect;
    protected TextView mTvDefinition2;
    protected TextView mTvSpeed2;
    protected ImageView mIvSuo;
    protected ImageView mIvNext;
    protected TextView mTvXuanji;
    private TextView mCompletedVideoTitle;

    protected TextView mTvQuiteVideo;
    protected TextView mTvContinueVideo;
    protected LinearLayout mRlSeek;
    protected LinearLayout mLlBottomLeft;
    /**
     * Badge that is visible only while a long press holds the speed at 2.0.
     */
    protected LinearLayout cl2speed;
    protected LinearLayout mLlBottomRight;
    protected ImageView mIvAI;
    private RelativeLayout mRlPlayStateController;
    protected TextView mTvHint;

    /**
     * Empty hook called from onPlayStateChanged with true for preparing, prepared, playing and
     * buffering-while-playing, and with false for idle, error, paused, buffering-while-paused and
     * completed; subclasses override it to react to the play/pause switch.
     */
    protected void startPauseStateChange(boolean isPlay) {

    }

    /**
     * 网络状态提示布局
     */
    protected ConstraintLayout mClNetState;
    /**
     * 是否允许使用移动网络播放
     */
    protected boolean playInMobleNet = false;
    /**
     * 网络状态
     */
    protected int netWorkState;


    /**
     * A single timer, created lazily by startDismissTopBottomTimer and reused on every later
     * start, that hides the top and bottom bars after four seconds.
     */
    protected CountDownTimer mDismissTopBottomCountDownTimer;
    /**
     * Per-video state set by setKbdVideo; apart from the preparing branch of onPlayStateChanged,
     * the methods here dereference it directly.
     */
    protected KBDVideo kbdVideo;
    /**
     * 是否从帮助类中暂停的
     */
    protected boolean isPauseFromHelper;
    /**
     * Becomes true in release; from then on updateProgress returns at once, so no more sections,
     * progress text or hint checks happen.
     */
    private boolean isRelease;

    /**
     * A double tap behaves exactly like tapping the play/pause button, including its state checks.
     */
    @Override
    protected void doubleTap() {
        mRestartPause.performClick();
    }

    /**
     * Speed in force before a long press forced 2.0, kept so longPressEnd can put it back.
     */
    private float lastSpeed = 1.0f;

    /**
     * The forced speed is written into kbdVideo as well as the player, so anything that saves
     * kbdVideo during the press stores 2.0. Nothing happens when the video is paused, idle or
     * preparing.
     */
    @Override
    protected void longPress() {
        if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
            lastSpeed = kbdVideo.getSpeed();
            kbdVideo.setSpeed(2.0f);
            mNiceVideoPlayer.setSpeed(kbdVideo.getSpeed());
            cl2speed.setVisibility(VISIBLE);
            speedChange(2.0f);
        }
    }

    /**
     * Restores only when the stored speed is still exactly 2.0, for example 1.25 becomes 2.0 on
     * press and 1.25 again on release; if the speed was changed during the press the new value
     * stays and the badge is not hidden.
     */
    @Override
    protected void longPressEnd() {
        if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
            if (kbdVideo.getSpeed() == 2.0f) {
                kbdVideo.setSpeed(lastSpeed);
                mNiceVideoPlayer.setSpeed(lastSpeed);
                cl2speed.setVisibility(GONE);
                speedChange(lastSpeed);
            }
        }
    }


    /**
     * The layout is inflated straight into this view, then initView must run before initBaseEvent
     * because every listener is attached to a view found there. mNiceVideoPlayer is not set here;
     * the listeners only read it when clicked.
     */
    public KBDVideoPlayerController(Context context) {
        super(context);
        mContext = context;


        LayoutInflater.from(context).inflate(R.layout.video_palyer_controller, this, true);

        initView();
        initBaseEvent();
    }

    /**
     * Looks up every control in the inflated layout. Several field pairs (mRestartPause and
     * mRestartOrPause, mChangePositon and mChangePosition, mIVFangxiang and mIvFangxiang) end up
     * pointing at the same view.
     */
    private void initView() {
        mCenterStart = findViewById(R.id.center_start);
        mImage = findViewById(R.id.image);
        cl2speed = findViewById(R.id.cl_2speed);
        mIvAI = findViewById(R.id.iv_ai);
        mTop = findViewById(R.id.top);
        mBack = findViewById(R.id.back);
        mTitle = findViewById(R.id.title);
        mBottom = findViewById(R.id.bottom);
        mRestartPause = findViewById(R.id.restart_or_pause);
        mPosition = findViewById(R.id.position);
        mDuration = findViewById(R.id.duration);
        mSeek = findViewById(R.id.seek);
        mIvVolume = findViewById(R.id.iv_volume);
        mFullScreen = findViewById(R.id.full_screen);
        mIVFangxiang = findViewById(R.id.iv_fangxiang);
        mLoading = findViewById(R.id.loading);
        mLoadText = findViewById(R.id.load_text);
        mChangePositon = findViewById(R.id.change_position);
        mChangePositionCurrent = findViewById(R.id.change_position_current);
        mChangeBrightness = findViewById(R.id.change_brightness);
        mChangeBrightnessProgress = findViewById(R.id.change_brightness_progress);
        mChangeVolume = findViewById(R.id.change_volume);
        mChangeVolumeProgress = findViewById(R.id.change_volume_progress);
        mError = findViewById(R.id.error);
        mRetry = findViewById(R.id.retry);
        mCompleted = findViewById(R.id.completed);
        mReplay = findViewById(R.id.replay);
        mNext = findViewById(R.id.next);
        mShare = findViewById(R.id.share);


        mIvSetting = findViewById(R.id.iv_setting);
        mTvDefinition = findViewById(R.id.tv_definition);
        mTvSpeed = findViewById(R.id.tv_speed);
        mIvCollect = findViewById(R.id.iv_collect);
        mTvDefinition2 = findViewById(R.id.tv_definition2);
        mTvSpeed2 = findViewById(R.id.tv_speed2);
        mIvSuo = findViewById(R.id.iv_suo);
        mIvNext = findViewById(R.id.iv_next);
        mTvXuanji = findViewById(R.id.tv_xuanji);


        mClNetState = findViewById(R.id.cl_net_state);


        mTvQuiteVideo = findViewById(R.id.tv_quite_video);
        mTvContinueVideo = findViewById(R.id.tv_continue_video);
        mChangePosition = findViewById(R.id.change_position);
        mIvFangxiang = findViewById(R.id.iv_fangxiang);
        mRlSeek = findViewById(R.id.rl_seek);
        mLlBottomLeft = findViewById(R.id.ll_bottom_left);
        mRestartOrPause = findViewById(R.id.restart_or_pause);
        mLlBottomRight = findViewById(R.id.ll_bottom_right);
        mTvHint = findViewById(R.id.tv_hint);
        mClEvent = findViewById(R.id.cl_event);

        // Gives the network prompt a fixed translucent background so the video frame stays faintly
        // visible behind it.
        mClNetState.setBackgroundColor(0x99000000);
        mVgVipLockMeng = findViewById(R.id.vg_vip_lock_meng);
        mRlPlayStateController = findViewById(R.id.rl_play_state_controller);
        mCompletedBack = findViewById(R.id.completed_back);
        mCompletedVideoTitle = findViewById(R.id.completed_video_title);
    }

    /**
     * Attaches the listeners that do not depend on kbdVideo; those that do (setting, next, episode
     * list, speed, definition, collect) are attached later by setKbdVideo and the dockData
     * methods.
     */
    private void initBaseEvent() {
        mSeek.setOnSeekBarChangeListener(this);
        // Tapping empty space toggles the bars only in playing, paused or buffering states; in
        // idle, preparing, error or completed states the tap does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isPaused()
                        || mNiceVideoPlayer.isBufferingPlaying() || mNiceVideoPlayer.isBufferingPaused()) {
                    setTopBottomVisible(!topBottomVisible);
                }
            }
        });

        // The centre button can only start an idle player; in any other state a click is ignored.
        mCenterStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer.isIdle()) {
                    mNiceVideoPlayer.start();
                }
            }
        });

        // Back leaves full screen first and otherwise leaves the tiny window; in normal mode it
        // does nothing. The completed-screen back, the quit button of the network prompt and the
        // VIP overlay back follow the same two steps.
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mNiceVideoPlayer.isFullScreen()) {
                    mNiceVideoPlayer.exitFullScreen();
                } else if (mNiceVideoPlayer.isTinyWindow()) {
                    mNiceVideoPlayer.exitTinyWindow();
                }
            }
        });
        mCompletedBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer.isFullScreen()) {
                    mNiceVideoPlayer.exitFullScreen();
                } else if (mNiceVideoPlayer.isTinyWindow()) {
                    mNiceVideoPlayer.exitTinyWindow();
                }
            }
        });

        // Play/pause toggles by state: playing or buffering-playing pauses, paused or
        // buffering-paused resumes, and idle starts; preparing, error and completed are left
        // alone.
        mRestartPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                    mNiceVideoPlayer.pause();
                } else if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                    mNiceVideoPlayer.restart();
                } else if (mNiceVideoPlayer.isIdle()) {
                    mNiceVideoPlayer.start();
                }
            }
        });

        // Normal and tiny-window modes both go to full screen, and only full screen goes back.
        mFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer.isNormal() || mNiceVideoPlayer.isTinyWindow()) {
                    mNiceVideoPlayer.enterFullScreen();
                } else if (mNiceVideoPlayer.isFullScreen()) {
                    mNiceVideoPlayer.exitFullScreen();
                }
            }
        });

        mRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mNiceVideoPlayer.restart();
            }
        });

        // After restarting, the speed stored in kbdVideo is pushed to the player again and
        // speedChange is called with it.
        mReplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mNiceVideoPlayer.restart();
                dockData_speed();
            }
        });

        // Passes true, the same value the completed state passes when it advances on its own,
        // whereas the next icon in the bottom bar passes false.
        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onNext(true);
            }
        });


        // Flipping isSuo and then rebuilding the layout for the current mode is what applies the
        // locked or unlocked controls; setAIUI inside that rebuild also hides the AI button while
        // locked.
        mIvSuo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //全屏是否锁定
                isSuo = !isSuo;
                onPlayerDirectionStateChanged();
            }
        });

        mTvQuiteVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer.isFullScreen()) {
                    mNiceVideoPlayer.exitFullScreen();
                } else if (mNiceVideoPlayer.isTinyWindow()) {
                    mNiceVideoPlayer.exitTinyWindow();
                }
            }
        });

        // Once the user accepts mobile data, monitoring is unregistered so a later network change
        // cannot bring the prompt back. dockData_NetState then hides the prompt because
        // playInMobleNet is now true, and re-applies the current state so the idle start button
        // follows the new overlay visibility.
        mTvContinueVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playInMobleNet = true;
                NetworkMonitorManager.getInstance().unregister(KBDVideoPlayerController.this);
                if (mNiceVideoPlayer.isIdle()) {
                    mNiceVideoPlayer.start();
                } else if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                    mNiceVideoPlayer.restart();
                }
                dockData_NetState();
                startOrRestart();
            }
        });

        //覆盖
        mClNetState.setOnClickListener(new OnClickListener() {
            // An empty listener still makes the prompt clickable, so taps on it are consumed there
            // instead of reaching the controller's own listener and toggling the bars.
            @Override
            public void onClick(View v) {

            }
        });

        // The flag is set before setAIUI so the AI button hides while the chat view is open;
        // hideChatView clears it again.
        mIvAI.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mNiceVideoPlayer.showChatView();
                isVisibleChatView = true;
                setAIUI();
                onChatViewGroupShow(KBDVideoPlayerController.this);
            }
        });

        mVgVipLockMeng.viewRoot.tvOpenVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toOpenVIP();
            }
        });
        mVgVipLockMeng.viewRoot.back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer.isFullScreen()) {
                    mNiceVideoPlayer.exitFullScreen();
                } else if (mNiceVideoPlayer.isTinyWindow()) {
                    mNiceVideoPlayer.exitTinyWindow();
                }


            }
        });
    }

    /**
     * Hides the bars, stops both timers and clears progress and buffer, then re-applies the
     * player's current state so the overlays match it.
     */
    @Override
    protected void reset() {
        setTopBottomVisible(false);
        cancelUpdateProgressTimer();
        cancelDismissTopBottomTimer();

        mSeek.setProgress(0);
        mSeek.setSecondaryProgress(0);
        onPlayStateChanged(mNiceVideoPlayer.getCurrentState());
    }

    /**
     * 添加网络广播监听
     */
    protected void registerNetReceiver() {
        // Registering alone only reports later changes, so the current network state is read once
        // and pushed through the same handler straight away.
        NetworkMonitorManager.getInstance().register(this);
        onNetWorkStateChange(NetworkStateUtils.INSTANCE.getNetworkState(getContext()));
    }

    @NetworkMonitor
    public void onNetWorkStateChange(NetworkState state) {
        // NONE and WIFI both map to 0 and only CELLULAR maps to 1, so with no network no
        // data-usage prompt appears; any other state keeps the previous value but still re-applies
        // the overlays.
        switch (state) {
            case NONE://无网络
                netWorkState = 0;
                break;
            case WIFI://wifi
                netWorkState = 0;
                break;
            case CELLULAR://移动网络
                netWorkState = 1;
                break;
            default:
                break;
        }
        dockData_NetState();
    }

    /**
     * 处理网络状态
     */
    private void dockData_NetState() {
        // Overlays are settled first, then subclasses get the raw state, for example (1, false)
        // while on mobile data without consent.
        applyContextState();
        onNetChange(netWorkState, playInMobleNet);
    }

    private VIPLockMeng mVgVipLockMeng;

    /**
     * 应用环境状态
     * 1.是否展示VIPMeng
     * 2.是否展示Net
     */
    private void applyContextState() {
        //这里需要优先级处理
        if (kbdVideo.isShowVipMeng()) {
            //会员提示蒙层
            mVgVipLockMeng.setVisibility(VISIBLE);
            //网络状态布局
            mClNetState.setVisibility(GONE);
        } else if (netWorkState == 1 && playInMobleNet == false) {
            //使用流量
            //会员权限蒙层
            mVgVipLockMeng.setVisibility(GONE);
            //网络状态布局
            mClNetState.setVisibility(VISIBLE);
            // Only a playing or buffering-playing video is paused, and through pauseFromHelper, so
            // restartFromHelper can later resume it without undoing a pause the user made; the
            // bars are hidden in every case.
            pauseVideoOnPlayingFromHelper();
        } else {
            //会员权限蒙层
            mVgVipLockMeng.setVisibility(GONE);
            //网络状态布局
            mClNetState.setVisibility(GONE);
        }
        // Runs after the overlay choice because the AI button is hidden whenever the VIP overlay
        // is visible.
        setAIUI();
        // The current state is re-applied because the idle-state start button depends on these
        // overlays. The completed state is not re-applied, so completion handling runs only once.
        if (mNiceVideoPlayer.getCurrentState() != BaseVideoPlayer.STATE_COMPLETED) {
            onPlayStateChanged(mNiceVideoPlayer.getCurrentState());
        }
    }


    /**
     * 如果是暂停状态，则恢复
     */
    private void restartVideoFromHelper() {
        // An idle player is deliberately left alone; only a paused or buffering-paused one is
        // handed to restartFromHelper, which still resumes only after a helper pause.
        if (mNiceVideoPlayer.isIdle()) {
        } else if (mNiceVideoPlayer.isBufferingPaused()
                || mNiceVideoPlayer.isPaused()) {
            restartFromHelper();
        }
    }

    /**
     * 如果是播放状态，则暂停
     */
    private void pauseVideoOnPlayingFromHelper() {
        // Idle players are skipped, and the pause goes through pauseFromHelper so the helper flag
        // records it.
        if (mNiceVideoPlayer.isIdle()) {
        } else if (mNiceVideoPlayer.isPlaying()
                || mNiceVideoPlayer.isBufferingPlaying()) {
            pauseFromHelper();
        }
        setTopBottomVisible(false);
    }

    public void setPlayerType(int playerType) {
        mNiceVideoPlayer.setPlayerType(playerType);
    }


    /**
     * Order matters: the overlays are decided first, then the layout for the current mode, then
     * network registration (which re-applies the overlays with a fresh reading), and only then
     * definition, collect and speed, because dockData_definition may switch the player's address.
     */
    public void setKbdVideo(KBDVideo kbdVideo) {
        this.kbdVideo = kbdVideo;
        Log.i("考霸", kbdVideo.toString());
        applyContextState();
        onPlayerDirectionStateChanged();
        registerNetReceiver();
        dockData_definition();
        dockDate_Collect();
        dockData_speed();
        // With no name the VIP overlay and completed screen get an empty title rather than keeping
        // the previous video's.
        if (this.kbdVideo.getKnowledgeName() != null) {
            mVgVipLockMeng.setTitle(this.kbdVideo.getKnowledgeName());
            mCompletedVideoTitle.setText(this.kbdVideo.getKnowledgeName());
        } else {
            mVgVipLockMeng.setTitle("");
            mCompletedVideoTitle.setText("");
        }
        // The video is saved before each hook runs, so a subclass that reads it back from storage
        // sees the current speed, definition and sections.
        mIvSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NiceUtil.saveKBDVideo(getContext(), KBDVideoPlayerController.this.kbdVideo);
                clickSetting();
            }
        });
        mIvNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NiceUtil.saveKBDVideo(getContext(), KBDVideoPlayerController.this.kbdVideo);
                onNext(false);
            }
        });
        mTvXuanji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NiceUtil.saveKBDVideo(getContext(), KBDVideoPlayerController.this.kbdVideo);
                xuanJi();
            }
        });
    }

    /**
     * Pushes the stored speed to the player, re-attaches both speed labels and tells the subclass
     * the speed; it is called again after replay and after a source switch.
     */
    public void dockData_speed() {
        mNiceVideoPlayer.setSpeed(kbdVideo.getSpeed());
        mTvSpeed2.setOnClickListener(speed2Listener);
        mTvSpeed.setOnClickListener(speedListener);
        speedChange(kbdVideo.getSpeed());
    }


    /**
     * The click passes the inverted flag to clickCollect but changes neither kbdVideo nor the
     * icon; the icon only changes when this method runs again after kbdVideo has been updated.
     */
    public void dockDate_Collect() {
        NiceUtil.saveKBDVideo(getContext(), kbdVideo);
        if (kbdVideo.isCollect()) {
            mIvCollect.setImageResource(R.mipmap.collect_checked);
        } else {
            mIvCollect.setImageResource(R.mipmap.collect_unchecked);
        }
        mIvCollect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean newState = !kbdVideo.isCollect();
                clickCollect(newState);//是否自己更新UI取决于clickCollect的设计.
            }
        });
    }

    protected abstract void clickSetting();

    protected abstract void clickSpeed();

    protected abstract void clickSpeed2();

    /**
     * Called after a speed has been pushed to the player, from dockData_speed and from both
     * long-press handlers.
     */
    protected abstract void speedChange(float speed);

    protected abstract void clickDefinition();

    protected abstract void clickDefinition2();

    protected abstract void clickCollect(boolean isCollect);

    protected abstract void xuanJi();

    protected abstract void toOpenVIP();

    /**
     * isAuto is true from the completed state and the completed screen's next button, and false
     * from the next icon in the bottom bar.
     */
    public abstract void onNext(boolean isAuto);

    /**
     * Picks the address to play from the stored definition and the available URLs, updates the
     * labels and player, and returns the definition in force. Definition 1 pairs with the high URL
     * and 2 with the normal URL.
     */
    public int dockData_definition() {
        NiceUtil.saveKBDVideo(getContext(), kbdVideo);
        LogUtil.d("：dockdata_definition" + kbdVideo.toString());
        // Counts non-empty addresses; with only one, both definition labels lose their listeners
        // so the user cannot open a switch with nothing to switch to.
        int count = (TextUtils.isEmpty(kbdVideo.getNomalVideoUrl())) ? 0 : 1;
        count = (TextUtils.isEmpty(kbdVideo.getHighVideoUrl())) ? count : count + 1;
        if (count >= 2) {
            mTvDefinition2.setOnClickListener(definition2Listener);
            mTvDefinition.setOnClickListener(definitionListener);
        } else {
            mTvDefinition2.setOnClickListener(null);
            mTvDefinition.setOnClickListener(null);
        }
        // The stored choice wins only when its address exists. Example: definition 1 with an empty
        // high URL falls through to the normal branch, which also rewrites the definition to 2.
        if (kbdVideo.getDefinition() == 1 && !TextUtils.isEmpty(kbdVideo.getHighVideoUrl())) {
            mTvDefinition.setText("高清");
            mTvDefinition2.setText("高清");
            String oldUrl = mNiceVideoPlayer.getUrl();
            String newUrl = kbdVideo.getHighVideoUrl();
            // While the player is active the current position is stored under both the old and the
            // new address, so a lookup by either address gives the same point; an idle player or
            // empty old address stores nothing.
            if (!mNiceVideoPlayer.isIdle() && !TextUtils.isEmpty(oldUrl)) {
                NiceUtil.savePlayPosition(getContext(), oldUrl, mNiceVideoPlayer.getCurrentPosition());
                NiceUtil.savePlayPosition(getContext(), newUrl, mNiceVideoPlayer.getCurrentPosition());
            }
            mNiceVideoPlayer.setUp(kbdVideo.getHighVideoUrl(), null);
            kbdVideo.setCurrentDataSource(kbdVideo.getHighVideoUrl());
            dockData_definitionUrl(oldUrl, newUrl);
        } else if (kbdVideo.getDefinition() == 2 && !TextUtils.isEmpty(kbdVideo.getNomalVideoUrl())) {
            mTvDefinition.setText("标清");
            mTvDefinition2.setText("标清");
            String oldUrl = mNiceVideoPlayer.getUrl();
            String newUrl = kbdVideo.getNomalVideoUrl();
            if (!mNiceVideoPlayer.isIdle() && !TextUtils.isEmpty(oldUrl)) {
                NiceUtil.savePlayPosition(getContext(), oldUrl, mNiceVideoPlayer.getCurrentPosition());
                NiceUtil.savePlayPosition(getContext(), newUrl, mNiceVideoPlayer.getCurrentPosition());
            }
            mNiceVideoPlayer.setUp(kbdVideo.getNomalVideoUrl(), null);
            kbdVideo.setCurrentDataSource(kbdVideo.getNomalVideoUrl());
            dockData_definitionUrl(oldUrl, newUrl);
        } else if (!TextUtils.isEmpty(kbdVideo.getNomalVideoUrl())) {
            mTvDefinition.setText("标清");
            mTvDefinition2.setText("标清");
            String oldUrl = mNiceVideoPlayer.getUrl();
            String newUrl = kbdVideo.getNomalVideoUrl();
            if (!mNiceVideoPlayer.isIdle() && !TextUtils.isEmpty(oldUrl)) {
                NiceUtil.savePlayPosition(getContext(), oldUrl, mNiceVideoPlayer.getCurrentPosition());
                NiceUtil.savePlayPosition(getContext(), newUrl, mNiceVideoPlayer.getCurrentPosition());
            }
            kbdVideo.setDefinition(2);
            kbdVideo.setCurrentDataSource(kbdVideo.getNomalVideoUrl());
            mNiceVideoPlayer.setUp(kbdVideo.getNomalVideoUrl(), null);
            dockData_definitionUrl(oldUrl, newUrl);
        } else if (!TextUtils.isEmpty(kbdVideo.getHighVideoUrl())) {
            mTvDefinition.setText("高清");
            mTvDefinition2.setText("高清");
            String oldUrl = mNiceVideoPlayer.getUrl();
            String newUrl = kbdVideo.getHighVideoUrl();
            if (!mNiceVideoPlayer.isIdle() && !TextUtils.isEmpty(oldUrl)) {
                NiceUtil.savePlayPosition(getContext(), oldUrl, mNiceVideoPlayer.getCurrentPosition());
                NiceUtil.savePlayPosition(getContext(), newUrl, mNiceVideoPlayer.getCurrentPosition());
            }
            kbdVideo.setDefinition(1);
            kbdVideo.setCurrentDataSource(kbdVideo.getHighVideoUrl());
            mNiceVideoPlayer.setUp(kbdVideo.getHighVideoUrl(), null);
            dockData_definitionUrl(oldUrl, newUrl);
        }
        // Returns the definition after any fallback rewrite, so the caller sees 2 even if it asked
        // for 1 and only the normal address exists.
        return kbdVideo.getDefinition();
    }

    /**
     * Kept as fields so dockData_definition and dockData_speed can attach and detach the same
     * listener objects repeatedly.
     */
    View.OnClickListener definition2Listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            clickDefinition2();
        }
    };

    View.OnClickListener definitionListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            clickDefinition();
        }
    };
    View.OnClickListener speed2Listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            clickSpeed2();
        }
    };
    View.OnClickListener speedListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            clickSpeed();
        }
    };

    /**
     * 处理地址切换
     */
    private void dockData_definitionUrl(String oldUrl, String newUrl) {
        // newUrl is never empty here because every calling branch checks it; oldUrl may be null,
        // which simply compares unequal.
        if (newUrl.equals(oldUrl)) {
            return;
        }
        // Only an active player switches source and gets its speed re-applied; idle, preparing,
        // error and completed players keep just the address passed to setUp.
        if (!mNiceVideoPlayer.isIdle()) {
            if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                mNiceVideoPlayer.changeVideoSource();
                dockData_speed();
            } else if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                mNiceVideoPlayer.changeVideoSource();
                dockData_speed();
            }
        }
    }

    /**
     * 切换上一个视频
     */
    public void changeVideoPre() {
        // release runs before moving to the previous video, which stops both timers, saves
        // kbdVideo and unregisters network monitoring.
        release();
        mNiceVideoPlayer.changeVideoPre();
    }

    /**
     * 开始或者恢复播放
     */
    public void startOrRestart() {
        // Resumes a paused or buffering-paused player and starts an idle one; a playing, preparing
        // or completed player is left alone.
        if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
            mNiceVideoPlayer.restart();
        } else if (mNiceVideoPlayer.isIdle()) {
            mNiceVideoPlayer.start();
        }
    }

    /**
     * Marks the pause as helper-made so restartFromHelper resumes only pauses it caused. A
     * preparing player is paused too and flagged the same way.
     */
    public void pauseFromHelper() {
        if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
            mNiceVideoPlayer.pause();
            isPauseFromHelper = true;
        }else if (mNiceVideoPlayer.isPreparing()) {
            mNiceVideoPlayer.pause();
            isPauseFromHelper = true;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        LogUtil.i("考霸：onWindowVisibilityChanged：" + visibility);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.i("考霸：onDetachedFromWindow");
    }

    /**
     * 存数据
     */
    public void saveData() {
        // The position is saved only for a non-idle player. When less than one second remains it
        // saves 0, for example duration 120000 and position 119500 leave 500 ms, so 0 is stored
        // instead of 119500.
        NiceUtil.saveKBDVideo(getContext(), kbdVideo);
        if (!mNiceVideoPlayer.isIdle()) {
            NiceUtil.savePlayPosition(getContext(), mNiceVideoPlayer.getUrl(),
                    mNiceVideoPlayer.getDuration() - mNiceVideoPlayer.getCurrentPosition() < 1000 ? 0 : mNiceVideoPlayer.getCurrentPosition());
        }
    }


    /**
     * 如果是暂停状态，则恢复
     */
    public void restartFromHelper() {
        // Resumes only when the helper flag is set and the player is still paused; the flag is
        // cleared only after an actual resume, so it survives if the player was in another state.
        if (isPauseFromHelper) {
            if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                mNiceVideoPlayer.restart();
                isPauseFromHelper = false;
            }
        }
    }

    public void setDuration(long duration) {
        mDuration.setText(NiceUtil.formatTime(duration));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Read only by setNormalUI, so a change shows up the next time the normal layout is built.
     */
    boolean visibleTitleNormal = false;

    public void setVisibleTitleNormal(boolean visible) {
        visibleTitleNormal = visible;
    }

    public void setTitleVisibleNormal() {
        visibleTitleNormal = true;
    }

    public ImageView getImageView() {
        return mImage;
    }

    public void setImage(int res) {
        mImage.setImageResource(res);
    }

    public TextureView getTextureView() {
        return mNiceVideoPlayer.getTextureView();
    }


    /**
     * 全屏切换
     */
    public void performClickFullScreen() {
        mFullScreen.performClick();
    }

    /**
     * 暂停或者其他
     */
    public void performClickRestartPause() {
        // While on mobile data without consent the click is swallowed so playback cannot bypass
        // the network prompt.
        if (netWorkState == 1 && playInMobleNet == false) {
            //提示利用网络播放
        } else {
            mRestartPause.performClick();
        }
    }

    /**
     * 尝试开始
     */
    public void tryPerformClickStart() {
        // Starts only when neither blocking overlay is shown; the centre button itself further
        // requires an idle player.
        if (mVgVipLockMeng.getVisibility() != View.VISIBLE &&
                mClNetState.getVisibility() != View.VISIBLE) {
            mCenterStart.performClick();
        }
    }

    /**
     * Last reported play state, kept for setAIUI, which runs outside state changes too.
     */
    int playState = BaseVideoPlayer.STATE_IDLE;

    @Override
    protected void onPlayStateChanged(int playState) {
        // Stored before setAIUI so the AI button decision uses the new state.
        this.playState = playState;
        setAIUI();
        switch (playState) {
            case BaseVideoPlayer.STATE_ERROR://出错
                // Error stops progress updates and hides the bars and top area, leaving the cover
                // image and the retry panel.
                cancelUpdateProgressTimer();
                setTopBottomVisible(false);
                startPauseStateChange(false);
                mLoading.setVisibility(View.GONE);
                mImage.setVisibility(View.VISIBLE);
                mTop.setVisibility(View.GONE);
                mError.setVisibility(View.VISIBLE);
                break;
            case BaseVideoPlayer.STATE_IDLE://空闲
                // The start button appears only when neither the VIP overlay nor the network
                // prompt is visible, which is why applyContextState re-applies this state after
                // changing them.
                if (mVgVipLockMeng.getVisibility() != View.VISIBLE
                        && mClNetState.getVisibility() != View.VISIBLE) {
                    mCenterStart.setVisibility(View.VISIBLE);
                } else {
                    mCenterStart.setVisibility(View.GONE);
                }
                mImage.setVisibility(View.VISIBLE);
                startPauseStateChange(false);
                break;
            case BaseVideoPlayer.STATE_PREPARING://准备中
                if(kbdVideo==null){
                    Log.i("考霸","kbdVideo是null");
                }
                // The first play time is stamped only once for each video object. Later
                // preparations keep the first stamp. Without a video object there is nothing to stamp.
                if (kbdVideo != null && TextUtils.isEmpty(kbdVideo.userPlayStartTime)) {
                    String startime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    kbdVideo.userPlayStartTime = startime;
                }
                mImage.setVisibility(View.VISIBLE);
                startPauseStateChange(true);
                mLoading.setVisibility(View.VISIBLE);
                mLoadText.setText("正在准备...");
                mError.setVisibility(View.GONE);
                mCompleted.setVisibility(View.GONE);
                mTop.setVisibility(View.GONE);
                mCenterStart.setVisibility(View.GONE);
                break;
            case BaseVideoPlayer.STATE_PREPARED://准备完成
                startPauseStateChange(true);
                // Bars are shown and progress ticks begin only once the player reports it is
                // prepared.
                setTopBottomVisible(true);
                startUpdateProgressTimer();
                break;
            case BaseVideoPlayer.STATE_PLAYING://播放中
                mImage.setVisibility(View.GONE);
                mLoading.setVisibility(View.GONE);
                mRestartPause.setImageResource(R.mipmap.bofang);
                startPauseStateChange(true);
                // Playing and buffering-playing restart the auto-hide timer, while paused states
                // cancel it so the bars stay up.
                startDismissTopBottomTimer();
                break;
            case BaseVideoPlayer.STATE_PAUSED://暂停
                mLoading.setVisibility(View.GONE);
                mRestartPause.setImageResource(R.mipmap.zanting);
                startPauseStateChange(false);
                cancelDismissTopBottomTimer();
                break;
            case BaseVideoPlayer.STATE_BUFFERING_PLAYING://缓冲中（播放）
                mLoading.setVisibility(View.VISIBLE);
                mRestartPause.setImageResource(R.mipmap.bofang);
                startPauseStateChange(true);
                mLoadText.setText("正在缓冲...");
                startDismissTopBottomTimer();
                break;
            case BaseVideoPlayer.STATE_BUFFERING_PAUSED://缓冲中（暂停）
                mLoading.setVisibility(View.VISIBLE);
                mRestartPause.setImageResource(R.mipmap.zanting);
                startPauseStateChange(false);
                mLoadText.setText("正在缓冲...");
                cancelDismissTopBottomTimer();
                break;
            case BaseVideoPlayer.STATE_COMPLETED://播放完成
                startPauseStateChange(false);
                // Closes the last watched span at the current position and moves the section start
                // to the end of the video, before deciding what comes next.
                recordPart(mNiceVideoPlayer.getCurrentPosition(), mNiceVideoPlayer.getDuration());
                // The continuous-play setting decides between advancing at once and showing the
                // completed screen; playCompleted is called in both cases.
                if (NiceUtil.getIsContinuouslyPlayVideo(getContext())) {
                    onNext(true);
                } else {
                    dock_state_completed();
                }
                playCompleted();
                break;
            default:
                break;
        }
    }

    /**
     * Stops progress ticks, hides the bars and shows the completed panel with replay and next;
     * dock_state_completed_no_next can hide next afterwards.
     */
    public void dock_state_completed() {
        cancelUpdateProgressTimer();
        setTopBottomVisible(false);
        mImage.setVisibility(View.VISIBLE);
        mCompleted.setVisibility(View.VISIBLE);
        mReplay.setVisibility(View.VISIBLE);
        mNext.setVisibility(View.VISIBLE);
    }

    public void exitFullScreen() {

        if (mNiceVideoPlayer.isFullScreen()) {
            mNiceVideoPlayer.exitFullScreen();
        }
    }

    public void dock_state_completed_have_next() {
        mNext.setVisibility(View.VISIBLE);
    }

    public void dock_state_completed_no_next() {
        mNext.setVisibility(View.GONE);
    }

    /**
     * Leaves the cover image visible when the completed panel is dismissed.
     */
    public void fromCompleteToInitUI() {
        mCompleted.setVisibility(View.GONE);
        mImage.setVisibility(View.VISIBLE);
    }


    /**
     * 隐藏聊天视图视图
     */
    public void hideChatView() {
        // Clears the chat flag before setAIUI so the AI button can show again in full screen.
        mNiceVideoPlayer.hideChatView();
        isVisibleChatView = false;
        setAIUI();
    }

    /**
     * 获取聊天视图
     */
    public FrameLayout getChatView() {
        return mNiceVideoPlayer.getChatView();
    }

    /**
     * 获取聊天视图的id
     */
    public int getChatViewID() {
        return mNiceVideoPlayer.getChatViewID();
    }

    /**
     * Last applied display mode, read by setAIUI.
     */
    int playerState = BaseVideoPlayer.MODE_NORMAL;

    @Override
    protected void onPlayerDirectionStateChanged(int playerState) {
        this.playerState = playerState;
        // Normal mode also clears the chat flag. The VIP overlay gets type 2 in full screen and
        // type 1 in the normal and tiny-window modes.
        switch (playerState) {
            case BaseVideoPlayer.MODE_NORMAL://普通
                isVisibleChatView = false;
                mVgVipLockMeng.setType(1);
                setNormalUI();
                break;
            case BaseVideoPlayer.MODE_FULL_SCREEN://全屏
                setFullScreenUI();
                mVgVipLockMeng.setType(2);
                break;
            case BaseVideoPlayer.MODE_TINY_WINDOW://小窗口
                setTinyWindowUI();
                mVgVipLockMeng.setType(1);
                break;
            default:
                break;
        }
    }

    /**
     * The AI button shows only in full screen, outside completed and error states, when unlocked,
     * when the AI module is enabled, when the chat view is closed and when the VIP overlay is
     * hidden; the first failing check hides it.
     */
    private void setAIUI() {
        int playerState = this.playerState;
        //普通模式或小窗口模式
        if (playerState == BaseVideoPlayer.MODE_NORMAL || playerState == BaseVideoPlayer.MODE_TINY_WINDOW) {
            mIvAI.setVisibility(GONE);
            return;
        }
        int playState = this.playState;
        //播放完成或出错
        if (playState == BaseVideoPlayer.STATE_COMPLETED || playState == BaseVideoPlayer.STATE_ERROR) {
            mIvAI.setVisibility(GONE);
            return;
        }

        if (isSuo) {//全屏锁定状态
            mIvAI.setVisibility(GONE);
        } else if (!isVisibleAIMoudle) {//没有AI模块,
            mIvAI.setVisibility(GONE);
        } else if (isVisibleChatView) {//已经显示了聊天视图
            mIvAI.setVisibility(GONE);
        } else if (mVgVipLockMeng.getVisibility() == View.VISIBLE) {//主动屏蔽了，一般是无权限使用AI功能
            mIvAI.setVisibility(GONE);
        } else {
            mIvAI.setVisibility(VISIBLE);
        }
    }

    /**
     * Passes the literal codes 11, 10 and 12 for full screen, normal and tiny window; the overload
     * reacts only if they equal its BaseVideoPlayer mode constants.
     */
    protected void onPlayerDirectionStateChanged() {
        if (mNiceVideoPlayer.isFullScreen()) {
            onPlayerDirectionStateChanged(11);
        } else if (mNiceVideoPlayer.isNormal()) {
            onPlayerDirectionStateChanged(10);
        } else if (mNiceVideoPlayer.isTinyWindow()) {
            onPlayerDirectionStateChanged(12);
        }
    }

    protected void setTinyWindowUI() {
        // Tiny window reuses the normal layout as it stands.
        setNormalUI();//如果小窗口的布局更加匹配了，那就在这里对小窗口布局进行独立的调整就可以了
    }

    protected void setFullScreenUI() {
        // The lock icon is made visible only when the VIP overlay is hidden; otherwise its
        // visibility is left as it was.
        if (mVgVipLockMeng.getVisibility() != View.VISIBLE) {
            mIvSuo.setVisibility(View.VISIBLE);
        }
        mTvQuiteVideo.setVisibility(View.VISIBLE);
        mCompletedVideoTitle.setVisibility(View.VISIBLE);
        mCompletedBack.setVisibility(View.VISIBLE);
        //全屏判断是否锁定
        if (isSuo) {
            // Locked: the top row, play button and bottom controls are hidden, and the seek bar
            // loses its thumb and is disabled so it shows progress only.
            setAIUI();
            mTop.setBackground(null);
            mBack.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);

            mIvCollect.setVisibility(View.GONE);
            mTvSpeed.setVisibility(View.GONE);
            mTvDefinition.setVisibility(View.GONE);
            mIvSetting.setVisibility(View.GONE);

            mIvSuo.setImageResource(R.mipmap.suoping);
            mSeek.setThumb(null);
            mSeek.setEnabled(false);
            mSeek.setClickable(false);
            mRestartPause.setVisibility(View.GONE);

            mIvNext.setVisibility(View.GONE);
            mTvDefinition2.setVisibility(View.GONE);
            mTvSpeed2.setVisibility(View.GONE);
            mTvXuanji.setVisibility(View.GONE);
            mFullScreen.setVisibility(View.GONE);
            mTop.setPadding(dip2px(30), dip2px(10), dip2px(30), 0);
            mBottom.setPadding(dip2px(30), 0, dip2px(30), 0);
            fullScreenBottomTheme();
        } else {
            // Unlocked: setting, definition and speed sit in the bottom row (the top-row copies
            // stay hidden), and the seek thumb is restored and redrawn.
            setAIUI();
            mTop.setBackground(getContext().getResources().getDrawable(R.drawable.player_mask_top));
            mBack.setVisibility(View.VISIBLE);
            mTitle.setVisibility(View.VISIBLE);

            mIvCollect.setVisibility(GONE);
            mTvDefinition.setVisibility(View.GONE);
            mTvSpeed.setVisibility(View.GONE);
            mIvSetting.setVisibility(View.VISIBLE);
            mIvSuo.setImageResource(R.mipmap.jiesuo);
            mSeek.setThumb(getContext().getResources().getDrawable(R.drawable.seek_thumb));
            mSeek.invalidate();
            mSeek.setEnabled(true);
            mSeek.setClickable(true);
            mRestartPause.setVisibility(View.VISIBLE);
            //是电视剧，才需要设置这些
            if (kbdVideo.isTv()) {
                // Next and episode-list controls are shown only for TV videos; for other videos
                // their visibility is left unchanged.
                mIvNext.setVisibility(View.VISIBLE);
                mTvXuanji.setVisibility(View.VISIBLE);
            }
            mTvDefinition2.setVisibility(View.VISIBLE);
            mTvSpeed2.setVisibility(View.VISIBLE);
            mFullScreen.setVisibility(View.VISIBLE);
            mFullScreen.setImageResource(R.mipmap.feiquanping);
            mTop.setPadding(dip2px(30), dip2px(10), dip2px(30), 0);
            mBottom.setPadding(dip2px(30), 0, dip2px(30), dip2px(10));
            fullScreenBottomTheme();
        }

    }

    /**
     * Rebuilds the bottom bar as two rows: the seek row spans the width above the left group, and
     * the left and right groups sit below it at either edge.
     */
    protected void fullScreenBottomTheme() {
        ConstraintLayout.LayoutParams bltlp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bltlp.leftToLeft = mBottom.getId();
        bltlp.rightToRight = mBottom.getId();
        bltlp.bottomToTop = mLlBottomLeft.getId();
        bltlp.bottomMargin = dip2px(10);
        bltlp.goneBottomMargin = 0;
        mRlSeek.setLayoutParams(bltlp);

        ConstraintLayout.LayoutParams bllp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bllp.topToBottom = mRlSeek.getId();
        bllp.leftToLeft = mBottom.getId();
        mLlBottomLeft.setLayoutParams(bllp);

        ConstraintLayout.LayoutParams brlp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        brlp.topToBottom = mRlSeek.getId();
        brlp.rightToRight = mBottom.getId();
        mLlBottomRight.setLayoutParams(brlp);

        LinearLayout.LayoutParams positionlp = (LinearLayout.LayoutParams) mPosition.getLayoutParams();
        positionlp.rightMargin = dip2px(10);
        mPosition.setLayoutParams(positionlp);

        LinearLayout.LayoutParams durationlp = (LinearLayout.LayoutParams) mDuration.getLayoutParams();
        durationlp.leftMargin = dip2px(10);
        mDuration.setLayoutParams(durationlp);

        DisplayMetrics dm = getContext().getResources()
                .getDisplayMetrics();
        // Sizes the cover about 16:9 from the screen width, for example 1080 px gives 1920 px
        // wide, centred at full height; -1 is the value RelativeLayout.TRUE.
        int width = (int) (dm.widthPixels * 1.7778);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mImage.setLayoutParams(imageParams);
    }

    /**
     * Rebuilds the bottom bar as one row: the seek row stretches between the left and right groups
     * (width 0 is the ConstraintLayout match-constraint size) and time labels lose their extra
     * margins.
     */
    protected void normalBottomTheme() {
        ConstraintLayout.LayoutParams bltlp = new ConstraintLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bltlp.leftToRight = mLlBottomLeft.getId();
        bltlp.rightToLeft = mLlBottomRight.getId();
        bltlp.topToTop = mBottom.getId();
        bltlp.bottomToBottom = mBottom.getId();
        mRlSeek.setLayoutParams(bltlp);

        ConstraintLayout.LayoutParams bllp = new ConstraintLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bllp.topToTop = mBottom.getId();
        bllp.leftToLeft = mBottom.getId();
        mLlBottomLeft.setLayoutParams(bllp);

        ConstraintLayout.LayoutParams brlp = new ConstraintLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        brlp.topToTop = mBottom.getId();
        brlp.rightToRight = mBottom.getId();
        mLlBottomRight.setLayoutParams(brlp);

        LinearLayout.LayoutParams positionlp = (LinearLayout.LayoutParams) mPosition.getLayoutParams();
        positionlp.rightMargin = dip2px(0);
        mPosition.setLayoutParams(positionlp);

        LinearLayout.LayoutParams durationlp = (LinearLayout.LayoutParams) mDuration.getLayoutParams();
        durationlp.leftMargin = dip2px(0);
        mDuration.setLayoutParams(durationlp);

        DisplayMetrics dm = getContext().getResources()
                .getDisplayMetrics();
        // Cover height is 9/16 of the screen width, for example 1080 px gives 607 px.
        int height = (int) (dm.widthPixels * 0.5625);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mImage.setLayoutParams(imageParams);
    }


    /**
     * Rounds to the nearest pixel: at density 2.75, 10 dip gives 27.5 + 0.5 = 28 px.
     */
    protected int dip2px(int dip) {
        float density = getResources().getDisplayMetrics().density;
        int px = (int) (dip * density + 0.5);
        return px;
    }

    /**
     * 设置AI(即聊天视图)模组是否可用,这是一种被动控制,即当AI没有权限或者不希望展示AI模块的时候使用此函数
     *
     * @param visibleAIMoudle
     */
    public void setVisibleAIMoudle(boolean visibleAIMoudle) {
        // Re-evaluates the AI button at once, so disabling the module hides it immediately.
        isVisibleAIMoudle = visibleAIMoudle;
        setAIUI();
    }

    /**
     * 返回聊天视图模块是否可显示
     *
     * @return
     */
    public boolean isVisibleAIMoudle() {
        return isVisibleAIMoudle;
    }

    /**
     * The AI module starts enabled until setVisibleAIMoudle turns it off.
     */
    boolean isVisibleAIMoudle = true;

    /**
     * The lock icon is always hidden outside full screen, but isSuo still controls which controls
     * are hidden and whether seeking works.
     */
    protected void setNormalUI() {
        mIvSuo.setVisibility(View.GONE);
        setAIUI();
        mTvQuiteVideo.setVisibility(View.GONE);
        mCompletedVideoTitle.setVisibility(View.GONE);
        mCompletedBack.setVisibility(View.GONE);
        if (isSuo) {
            mTop.setBackground(null);
            mBack.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);

            mIvCollect.setVisibility(GONE);
            mTvSpeed.setVisibility(View.GONE);
            mTvDefinition.setVisibility(View.GONE);
            mIvSetting.setVisibility(View.GONE);

            mIvSuo.setImageResource(R.mipmap.suoping);
            mSeek.setThumb(null);
            mSeek.setEnabled(false);
            mSeek.setClickable(false);
            mRestartPause.setVisibility(View.GONE);

            mIvNext.setVisibility(View.GONE);
            mTvDefinition2.setVisibility(View.GONE);
            mTvSpeed2.setVisibility(View.GONE);
            mTvXuanji.setVisibility(View.GONE);
            mFullScreen.setVisibility(View.GONE);
            mTop.setPadding(dip2px(0), dip2px(0), dip2px(0), 0);
            mBottom.setPadding(dip2px(0), dip2px(0), dip2px(0), 0);
            normalBottomTheme();
        } else {
            mTop.setBackground(getContext().getResources().getDrawable(R.drawable.player_mask_top));
            mBack.setVisibility(View.GONE);//普通模式不需要后退按钮
            // The title shows in normal mode only if visibleTitleNormal was set; the back button
            // never shows here.
            if (visibleTitleNormal) {
                mTitle.setVisibility(View.VISIBLE);
            } else {
                mTitle.setVisibility(View.GONE);
            }
            mIvCollect.setVisibility(VISIBLE);
            mTvDefinition.setVisibility(View.VISIBLE);
            mTvSpeed.setVisibility(View.VISIBLE);
            mIvSetting.setVisibility(View.GONE);
            mIvSuo.setImageResource(R.mipmap.jiesuo);
            mSeek.setThumb(getContext().getResources().getDrawable(R.drawable.seek_thumb));
            mSeek.setEnabled(true);
            mSeek.setClickable(true);
            mRestartPause.setVisibility(View.VISIBLE);

            mIvNext.setVisibility(View.GONE);
            mTvDefinition2.setVisibility(View.GONE);
            mTvSpeed2.setVisibility(View.GONE);
            mTvXuanji.setVisibility(View.GONE);
            mFullScreen.setVisibility(View.VISIBLE);
            mFullScreen.setImageResource(R.mipmap.quanpingmu);
            mTop.setPadding(dip2px(0), dip2px(0), dip2px(0), 0);
            mBottom.setPadding(dip2px(0), dip2px(0), dip2px(0), 0);
            normalBottomTheme();
        }

    }


    /**
     * What the bars were last asked to be; the controller's tap listener flips it.
     */
    protected boolean topBottomVisible;

    private void setTopBottomVisible(boolean visible) {
        if (mNiceVideoPlayer.isFullScreen()) {
            // The lock icon animates with the bars only in full screen; elsewhere it is hidden
            // outright.
            if (mIvSuo.getVisibility() == View.GONE && visible) {
                AnimationUtils.showAndHiddenAnimation(mIvSuo, AnimationUtils.AnimationState.STATE_SHOW, 400);
            } else if (mIvSuo.getVisibility() == View.VISIBLE && !visible) {
                AnimationUtils.showAndHiddenAnimation(mIvSuo, AnimationUtils.AnimationState.STATE_HIDDEN, 400);
            }
        } else {
            mIvSuo.setVisibility(View.GONE);
        }
        // Animations run only on a real change, from GONE to shown or VISIBLE to hidden, so
        // repeated calls do not replay them.
        if (mTop.getVisibility() == View.GONE && visible) {
            AnimationUtils.showAndHiddenAnimation(mTop, AnimationUtils.AnimationState.STATE_SHOW, 400);
        } else if (mTop.getVisibility() == View.VISIBLE && !visible) {
            AnimationUtils.showAndHiddenAnimation(mTop, AnimationUtils.AnimationState.STATE_HIDDEN, 400);
        }
        if (mBottom.getVisibility() == View.GONE && visible) {
            AnimationUtils.showAndHiddenAnimation(mBottom, AnimationUtils.AnimationState.STATE_SHOW, 400);
        } else if (mBottom.getVisibility() == View.VISIBLE && !visible) {
            AnimationUtils.showAndHiddenAnimation(mBottom, AnimationUtils.AnimationState.STATE_HIDDEN, 400);
        }
        topBottomVisible = visible;

        // Shown bars start the auto-hide countdown unless the player is paused, so paused bars
        // stay on screen; hiding cancels any countdown.
        if (visible) {
            if (!mNiceVideoPlayer.isPaused() && !mNiceVideoPlayer.isBufferingPaused()) {
                startDismissTopBottomTimer();
            }
        } else {
            cancelDismissTopBottomTimer();
        }
    }

    private void startDismissTopBottomTimer() {
        cancelDismissTopBottomTimer();
        if (mDismissTopBottomCountDownTimer == null) {
            // The interval equals the total, so the countdown only fires onFinish after four
            // seconds.
            mDismissTopBottomCountDownTimer = new CountDownTimer(4000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // While the user is dragging the seek bar the countdown restarts instead of
                    // hiding the bars.
                    if (userIsControlSeek) {
                        startDismissTopBottomTimer();
                    } else {
                        setTopBottomVisible(false);
                    }
                }
            };
        }
        mDismissTopBottomCountDownTimer.start();
    }

    private void cancelDismissTopBottomTimer() {
        if (mDismissTopBottomCountDownTimer != null) {
            mDismissTopBottomCountDownTimer.cancel();
        }
    }

    /**
     * True between the start and end of a seek bar drag; progress ticks then leave the seek bar
     * and time labels alone.
     */
    private boolean userIsControlSeek = false;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for programmatic updates as well as drags; for example duration 120000 ms and
        // progress 25 shows 30000 ms.
        long duration = mNiceVideoPlayer.getDuration();
        long newPosition = (long) (duration * progress / 100f);
        mPosition.setText(NiceUtil.formatTime(newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userIsControlSeek = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A paused player resumes before seeking, so releasing the seek bar always ends in
        // playback.
        if (mNiceVideoPlayer.isBufferingPaused() || mNiceVideoPlayer.isPaused()) {
            mNiceVideoPlayer.restart();
        }
        long duration = mNiceVideoPlayer.getDuration();
        long newPosition = (long) (duration * seekBar.getProgress() / 100f);

        // The position before the seek is captured so afterSeekTo can close the watched span there
        // and start the next one at the target.
        long tempPosition = mNiceVideoPlayer.getCurrentPosition();
        mNiceVideoPlayer.seekTo(newPosition);
        afterSeekTo(tempPosition, newPosition);
        startDismissTopBottomTimer();
        userIsControlSeek = false;
    }

    /**
     * Sets the section start to the first argument, so the next recorded span begins at the
     * resumed point rather than at 0.
     */
    @Override
    public void continueFromLastPosition(float duration, int currentPosition) {
        kbdVideo.setPreStart((long) duration);
    }


    /**
     * 记录播放记录,并根据记录计算80%完成度进行预警
     */
    private void recordPart(long currentPosition, long duration) {
        // A section start of -1 or 0 means no span is open yet, so this call only opens one at the
        // second argument. Otherwise the span from the open start to currentPosition is stored and
        // a new one opens at the second argument; a seek from 11500 to 60000 with the start at
        // 11000 stores 11000..11500 and opens at 60000.
        if (kbdVideo.getPreStart() == -1 || kbdVideo.getPreStart() == 0) {
            kbdVideo.setPreStart(duration);
        } else {
            Section section = new Section(kbdVideo.getPreStart(), currentPosition);
            kbdVideo.getPlayParts().add(section);
            kbdVideo.setPreStart(duration);
            //把有重叠的片段合并到第一个与之重叠的片段中
            ArrayList<Section> completeParts = new ArrayList<>();
            // One pass merges each stored span into the first kept span it touches, replacing that
            // entry with their union; a span that touches nothing is kept only if its start is
            // below its end, so empty spans are dropped.
            for (int i = 0; i < kbdVideo.getPlayParts().size(); i++) {
                Section sectionParam = kbdVideo.getPlayParts().get(i);
                boolean isOverLay = false;
                for (int j = 0; j < completeParts.size(); j++) {
                    // Spans touch unless one starts after the other ends; sharing an end point
                    // counts as touching, so 0..5000 and 5000..9000 merge into 0..9000.
                    if (sectionParam.getStartPoint() > completeParts.get(j).getEndPoint() ||
                            sectionParam.getEndPoint() < completeParts.get(j).getStartPoint()) {
                        continue;
                    } else {
                        Section paramSection = completeParts.get(j);
                        Section section_temp = new Section(
                                Math.min(sectionParam.getStartPoint(), paramSection.getStartPoint()),
                                Math.max(sectionParam.getEndPoint(), paramSection.getEndPoint()));
                        if (section_temp.getStartPoint() < section_temp.getEndPoint()) {
                            completeParts.set(j, section_temp);
                        }
                        isOverLay = true;
                        break;
                    }
                }
                if (!isOverLay && sectionParam.getStartPoint() < sectionParam.getEndPoint()) {
                    completeParts.add(sectionParam);
                }
            }


            kbdVideo.setPlayParts(completeParts);
            // Sums the merged spans, for example 0..9000 and 20000..21000 give 10000 ms.
            temPlayTotalTime = 0;
            for (int i = 0; i < kbdVideo.getPlayParts().size(); i++) {
                temPlayTotalTime += kbdVideo.getPlayParts().get(i).getEndPoint() - kbdVideo.getPlayParts().get(i).getStartPoint();
            }
            // Fires once per video: 10000 ms watched of a 12000 ms video is about 0.83, so
            // onPlay80Percent runs with mode 0 in normal mode or 1 otherwise, and the flag is
            // saved with the video so it is not repeated.
            if ((temPlayTotalTime / mNiceVideoPlayer.getDuration()) >= 0.8f && kbdVideo.isHint80Percent() == false) {
                int mode;
                if (mNiceVideoPlayer.isNormal()) {
                    mode = 0;
                } else {
                    mode = 1;
                }
                onPlay80Percent(mode);
                kbdVideo.setHint80Percent(true);
                NiceUtil.saveKBDVideo(getContext(), kbdVideo);
            }
        }
    }

    protected abstract void onPlay80Percent(int mode);

    protected abstract void playCompleted();

    /**
     * Receives the 0 to 100 progress, the buffer percentage and formatted times, both on each tick
     * and while a gesture drags the position.
     */
    protected abstract void onProgressChanged(int progress, int bufferPercentage,
                                              CharSequence position, CharSequence duration);


    /**
     * Total watched milliseconds of the merged spans, recomputed on each recorded span after the
     * first.
     */
    float temPlayTotalTime;

    public float getTemPlayTotalTime() {
        return temPlayTotalTime;
    }

    /**
     * 获取视频对象
     */
    public KBDVideo getKbdVideo() {
        return kbdVideo;
    }

    @Override
    protected void afterSeekTo(long currentPosition, long duration) {
        //afterSeekTo的duration参数，命名有瑕疵，并不是整个时间的duration，而是seek之后点对应的place
        recordPart(currentPosition, duration);
    }

    @Override
    protected void updateProgress() {
        // Each tick closes the span from the previous tick to now and opens the next at now, so
        // spans grow continuously and a seek leaves a gap.
        if (isRelease) {
            return;
        }
        long position = mNiceVideoPlayer.getCurrentPosition();

        recordPart(position, position);


        long duration = mNiceVideoPlayer.getDuration();
        int bufferPercentage = mNiceVideoPlayer.getBufferPercentage();

        // During a drag the seek bar and labels keep the user's value; only the subclass hook
        // still gets the real progress.
        if (!userIsControlSeek) {
            mSeek.setSecondaryProgress(bufferPercentage);
        }
        // Progress is out of 100: position 30000 of 120000 ms gives 25.
        int progress = (int) (100f * position / duration);
        if (!userIsControlSeek) {
            mSeek.setProgress(progress);
            mPosition.setText(NiceUtil.formatTime(position));
            mDuration.setText(NiceUtil.formatTime(duration));
        }
        onProgressChanged(progress, bufferPercentage
                , NiceUtil.formatTime(position), NiceUtil.formatTime(duration));
        // The ten-second hook fires in full screen with continuous play on and at most 10000 ms
        // left; the flag is set only when it fires, so turning the setting on later can still
        // trigger it.
        if (duration - position <= 1000 * 10
                && !kbdVideo.isHint10S() && mNiceVideoPlayer.isFullScreen()) {
            if (NiceUtil.getIsContinuouslyPlayVideo(getContext())) {
                onResidue10s();
                kbdVideo.setHint10S(true);
            }
        }
    }

    protected abstract void onResidue10s();

    /**
     * Last gesture progress, compared to pick the arrow direction.
     */
    int lastPositionProgress;

    @Override
    protected void showChangePosition(long duration, int newPositionProgress) {
        // Equal progress keeps the previous arrow.
        if (newPositionProgress > lastPositionProgress) {
            mIVFangxiang.setImageResource(R.mipmap.xianghou);
        } else if (newPositionProgress < lastPositionProgress) {
            mIVFangxiang.setImageResource(R.mipmap.xiangqian);
        }
        lastPositionProgress = newPositionProgress;
        mChangePositon.setVisibility(VISIBLE);
        // Converts the 0 to 100 gesture value to milliseconds and moves the seek bar without
        // seeking the player.
        long newPosition = (long) (duration * newPositionProgress / 100f);
        mSeek.setProgress(newPositionProgress);
        //设置播放时间
        mPosition.setText(NiceUtil.formatTime(newPosition));
        onProgressChanged(newPositionProgress, mSeek.getSecondaryProgress(),
                NiceUtil.formatTime(newPosition), mDuration.getText());

        // The popup text is rebuilt from empty each time: the new time in a fixed colour, then a
        // plain slash and the total duration.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFF20B18B);
        String text = NiceUtil.formatTime(newPosition);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(foregroundColorSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mChangePositionCurrent.setText("");
        mChangePositionCurrent.append(spannableString);
        SpannableString append = new SpannableString("/" + NiceUtil.formatTime(duration));
        mChangePositionCurrent.append(append);
    }

    @Override
    protected void hideChangePosition() {
        mChangePositon.setVisibility(GONE);
    }

    @Override
    protected void showChangeVolume(int newVolumeProgress) {
        mChangeVolume.setVisibility(View.VISIBLE);
        mChangeVolumeProgress.setProgress(newVolumeProgress);
        // The volume icon switches to its zero variant only at exactly 0.
        if (newVolumeProgress > 0) {
            mIvVolume.setImageResource(R.mipmap.ic_palyer_volume);
        } else {
            mIvVolume.setImageResource(R.mipmap.ic_palyer_volume0);
        }
    }

    @Override
    protected void hideChangeVolume() {
        mChangeVolume.setVisibility(GONE);
    }

    @Override
    protected void showChangeBrightness(int newBrightnessProgress) {
        mChangeBrightness.setVisibility(View.VISIBLE);
        mChangeBrightnessProgress.setProgress(newBrightnessProgress);
    }

    @Override
    protected void hideChangeBrightness() {
        mChangeBrightness.setVisibility(GONE);
    }

    @Override
    public void release() {
        super.release();
        Log.i("考霸", ":release");
        isRelease = true;
        cancelUpdateProgressTimer();
        cancelDismissTopBottomTimer();

        if (mNiceVideoPlayer.getUrl() == null || mNiceVideoPlayer.getUrl().equals("")) {

        } else {
            NiceUtil.saveKBDVideo(getContext(), kbdVideo);
        }
        NetworkMonitorManager.getInstance().unregister(this);
    }

    /**
     * 关联的聊天视图群展示了
     *
     * @param niceVideoPlayerController
     */
    protected void onChatViewGroupShow(KBDVideoPlayerController niceVideoPlayerController) {

    }

    /**
     * Receives 0 or 1 from the network mapping together with whether mobile-data playback was
     * accepted, after the overlays have been updated.
     */
    protected abstract void onNetChange(int netWorkState, boolean playInMobleNet);

    /**
     * True while the chat view is open; setAIUI hides the AI button then, and normal mode clears
     * it.
     */
    private boolean isVisibleChatView;
}
