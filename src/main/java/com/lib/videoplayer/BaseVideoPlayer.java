/*
 * Playback is a state machine: start opens a MediaPlayer and prepares it asynchronously, and the
 * MediaPlayer listeners move mCurrentState on, each change being pushed to the controller through
 * notifyState. The controller drives playback through restart, pause, seekTo and setSpeed, which
 * each check the current state first, while mode changes reach it through notifyMode. The
 * SurfaceTexture outlives moves of the texture view between parents. release and changeVideoPre
 * save the position per URL through NiceUtil before tearing everything down to idle, so start can
 * run again.
 */
package com.lib.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * 播放器：在 MediaPlayer 上播放，画面画在 NiceTextureView 上，由 BaseVideoPlayerController 控制。
 * <p>
 * 播放状态（通知给控制器 onPlayStateChanged）：-1 出错，0 空闲，1 准备中，2 准备完成，3 播放中，4 暂停，
 * 5 缓冲中（播放），6 缓冲中（暂停），7 播放完成。
 * 播放模式（通知给控制器 onPlayerDirectionStateChanged）：10 普通，11 全屏，12 小窗口。
 * <p>
 * The player holds one container (texture, controller, chat view); full screen and the tiny
 * window move that container into the activity's content view and back.
 */
public class BaseVideoPlayer extends FrameLayout implements IBaseVideoPlayer, TextureView.SurfaceTextureListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    public static final int MODE_NORMAL = 10;
    public static final int MODE_FULL_SCREEN = 11;
    public static final int MODE_TINY_WINDOW = 12;

    private int mPlayerType;
    /**
     * Every public playback call checks this first; releasePlayer sets it back to idle.
     */
    private int mCurrentState = STATE_IDLE;
    private int mCurrentMode = MODE_NORMAL;

    private Context mContext;
    private AudioManager mAudioManager;
    private MediaPlayer mMediaPlayer;
    private FrameLayout mContainer;
    private FrameLayout mChatView;
    private NiceTextureView mTextureView;
    private BaseVideoPlayerController mController;
    /**
     * Created from the first texture that becomes available and reused when the texture view is
     * attached again; released only in releasePlayer.
     */
    private SurfaceTexture mSurfaceTexture;
    /**
     * Wraps mSurfaceTexture; openMediaPlayer attaches it when the texture arrived first, otherwise
     * onSurfaceTextureAvailable does.
     */
    private Surface mSurface;
    private String mUrl;
    private Map<String, String> mHeaders;
    /**
     * Last percentage from the buffering listener, reset to 0 on each open.
     */
    private int mBufferPercentage;
    /**
     * Applied by applySpeed each time playback starts or resumes.
     */
    private float mSpeed = 1.0f;
    /**
     * When true, onPrepared seeks to the position saved for mUrl.
     */
    private boolean continueFromLastPosition = true;
    /**
     * Set when pause() comes while preparing: the video then stops at the prepared point.
     */
    private boolean mPauseWhenPrepared;

    public BaseVideoPlayer(Context context) {
        this(context, null);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // All that is shown lives in this one container, so a mode change moves a single view.
        mContainer = new FrameLayout(mContext);
        mContainer.setBackgroundColor(Color.BLACK);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 聊天视图：全屏时盖在画面右侧，控制器通过 getChatViewID 往里放聊天页面
        mChatView = new FrameLayout(mContext);
        // A generated id lets the chat view be addressed by id through getChatViewID.
        mChatView.setId(View.generateViewId());
        mChatView.setVisibility(GONE);
        mContainer.addView(mChatView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置控制器：替换原来的控制器，关联到本播放器并恢复初始界面。
     */
    public void setController(BaseVideoPlayerController controller) {
        // The old controller leaves the container first, so only one controller is ever inside it.
        if (mController != null) {
            mContainer.removeView(mController);
        }
        mController = controller;
        // The controller gets this player to call back into before reset returns its interface to
        // the start.
        mController.setNiceVideoPlayer(this);
        mController.reset();
        // Below the chat view, above the picture.
        mContainer.addView(mController, mContainer.indexOfChild(mChatView),
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setUp(String url, Map<String, String> headers) {
        // Only stored; nothing opens until start, or until changeVideoSource opens it again.
        mUrl = url;
        mHeaders = headers;
    }

    /**
     * The type is kept; every type plays on MediaPlayer.
     */
    @Override
    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    @Override
    public void continueFromLastPosition(boolean backToResume) {
        continueFromLastPosition = backToResume;
    }

    @Override
    public void start() {
        // Only from idle: a new player, or one after release or changeVideoPre.
        if (mCurrentState != STATE_IDLE) {
            LogUtil.d("start() 只能在空闲状态调用");
            return;
        }
        // The MediaPlayer must exist before openMediaPlayer sets its listeners; the texture view
        // is attached first so its surface can arrive at any point.
        initAudioManager();
        initMediaPlayer();
        initTextureView();
        openMediaPlayer();
    }

    @Override
    public void restart() {
        if (mCurrentState == STATE_PAUSED) {
            // Resuming from a pause goes back to plain playing and reapplies the kept speed.
            mMediaPlayer.start();
            applySpeed();
            mCurrentState = STATE_PLAYING;
            notifyState();
        } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
            // A pause made during buffering resumes into buffering-playing; the info listener
            // turns it into playing when buffering ends.
            mMediaPlayer.start();
            applySpeed();
            mCurrentState = STATE_BUFFERING_PLAYING;
            notifyState();
        } else if (mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR) {
            // A completed or failed MediaPlayer is reset to its idle state, since setDataSource is
            // accepted only there, then the same URL is opened again.
            mMediaPlayer.reset();
            openMediaPlayer();
        } else if (mCurrentState == STATE_IDLE) {
            start();
        } else if (mCurrentState == STATE_PREPARING) {
            // Cancels a pause asked for while preparing, so onPrepared starts playback.
            mPauseWhenPrepared = false;
        } else {
            LogUtil.d("restart() 在状态 " + mCurrentState + " 下不起作用");
        }
    }

    @Override
    public void pause() {
        // In any state not handled here, pause does nothing.
        if (mCurrentState == STATE_PLAYING) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
            notifyState();
        } else if (mCurrentState == STATE_BUFFERING_PLAYING) {
            mMediaPlayer.pause();
            mCurrentState = STATE_BUFFERING_PAUSED;
            notifyState();
        } else if (mCurrentState == STATE_PREPARING) {
            // The MediaPlayer cannot be paused before it is prepared, so the wish is kept for
            // onPrepared.
            mPauseWhenPrepared = true;
        }
    }

    @Override
    public void seekTo(long pos) {
        // Seeks only once prepared; the position is narrowed to int milliseconds.
        if (mMediaPlayer != null && isInPlaybackState()) {
            mMediaPlayer.seekTo((int) pos);
        }
    }

    /**
     * Switches to the URL last given to setUp, keeping the position saved for it.
     */
    @Override
    public void changeVideoSource() {
        // Needs a player from an earlier start; reset lets openMediaPlayer set the new source, and
        // onPrepared seeks to the position saved for that URL.
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.reset();
        openMediaPlayer();
    }

    /**
     * Stops the current video before the next one is set up: the player goes back to idle and
     * keeps its mode.
     */
    @Override
    public void changeVideoPre() {
        // The position is saved first, because savePlayPosition chooses by state and reads the
        // MediaPlayer, which releasePlayer clears.
        savePlayPosition();
        releasePlayer();
    }

    private void initAudioManager() {
        // Audio focus is requested once per player lifetime and given up in releasePlayer.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void initMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // The music stream, the same one setVolume and getVolume work on.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    private void initTextureView() {
        if (mTextureView == null) {
            mTextureView = new NiceTextureView(mContext);
            mTextureView.setSurfaceTextureListener(this);
        }
        // Removing first lets a reused view be added again without it already having a parent;
        // index 0 keeps the picture under the controller and the chat view.
        mContainer.removeView(mTextureView);
        mContainer.addView(mTextureView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Sets the source and prepares at once; the picture is attached when the texture is ready.
     */
    private void openMediaPlayer() {
        // The screen stays on from opening until completion or release.
        mContainer.setKeepScreenOn(true);
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mMediaPlayer.setOnErrorListener(mOnErrorListener);
        mMediaPlayer.setOnInfoListener(mOnInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mBufferPercentage = 0;
        try {
            // The headers go along with the URL request; the application context is used for the
            // data source.
            mMediaPlayer.setDataSource(mContext.getApplicationContext(), Uri.parse(mUrl), mHeaders);
            // When the texture came first, as on a restart after completion, the surface is
            // attached here; otherwise onSurfaceTextureAvailable does it.
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            // prepareAsync returns at once; onPrepared carries on when the player is ready.
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
            notifyState();
        } catch (Exception e) {
            LogUtil.e("打开播放器出错", e);
            mCurrentState = STATE_ERROR;
            notifyState();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The first texture creates the surface and hands it to an existing MediaPlayer.
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surfaceTexture;
            mSurface = new Surface(mSurfaceTexture);
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        } else {
            // The texture view was moved (full screen, tiny window): keep drawing on the same
            // texture.
            mTextureView.setSurfaceTexture(mSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Kept while the player lives, so a moved texture view gets it back.
        return mSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private final MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Prepared is reported before seeking and starting; the second notifyState below then
            // reports playing or paused.
            mCurrentState = STATE_PREPARED;
            notifyState();
            // A saved 65 000 gives a seek to 65 s; with nothing saved or resuming turned off the
            // position is 0 and no seek happens.
            long position = continueFromLastPosition ? NiceUtil.getSavedPlayPosition(mContext, mUrl) : 0;
            if (position > 0) {
                mp.seekTo((int) position);
            }
            if (mController != null) {
                // The controller hears the resume position and the current mode.
                mController.continueFromLastPosition(position, mCurrentMode);
            }
            if (mPauseWhenPrepared) {
                mPauseWhenPrepared = false;
                mCurrentState = STATE_PAUSED;
            } else {
                mp.start();
                applySpeed();
                mCurrentState = STATE_PLAYING;
            }
            notifyState();
        }
    };

    private final MediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if (mTextureView != null) {
                // The texture view is told the video's own size to fit its picture.
                mTextureView.adaptVideoSize(width, height);
            }
        }
    };

    private final MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mCurrentState = STATE_COMPLETED;
            mContainer.setKeepScreenOn(false);
            // A finished video starts over next time.
            NiceUtil.savePlayPosition(mContext, mUrl, 0);
            notifyState();
        }
    };

    private final MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // -38 is MediaPlayer's "called in the wrong state"; it does not stop playback.
            if (what != -38) {
                mCurrentState = STATE_ERROR;
                notifyState();
                LogUtil.d("onError ——> what：" + what + ", extra: " + extra);
            }
            // Returning true marks the error handled, so MediaPlayer does not go on to call
            // onCompletion.
            return true;
        }
    };

    private final MediaPlayer.OnInfoListener mOnInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                // Buffering keeps the paused or playing side: a paused player becomes
                // buffering-paused, any other state buffering-playing.
                if (mCurrentState == STATE_PAUSED || mCurrentState == STATE_BUFFERING_PAUSED) {
                    mCurrentState = STATE_BUFFERING_PAUSED;
                } else {
                    mCurrentState = STATE_BUFFERING_PLAYING;
                }
                notifyState();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                // When buffering ends the player returns to the matching side; other states are
                // left as they are.
                if (mCurrentState == STATE_BUFFERING_PLAYING) {
                    mCurrentState = STATE_PLAYING;
                    notifyState();
                } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
                    mCurrentState = STATE_PAUSED;
                    notifyState();
                }
            }
            return true;
        }
    };

    private final MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            mBufferPercentage = percent;
        }
    };

    private void notifyState() {
        if (mController != null) {
            mController.onPlayStateChanged(mCurrentState);
        }
    }

    private void notifyMode() {
        if (mController != null) {
            mController.onPlayerDirectionStateChanged(mCurrentMode);
        }
    }

    /**
     * 全屏：横屏，隐藏状态栏，把播放内容移到 Activity 的内容视图上
     */
    @Override
    public void enterFullScreen() {
        if (mCurrentMode == MODE_FULL_SCREEN) {
            return;
        }
        // The player may sit in a wrapped context; without an activity nothing changes.
        Activity activity = NiceUtil.scanForActivity(mContext);
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        ViewGroup contentView = activity.findViewById(android.R.id.content);
        // The container must leave its parent before another view group can take it.
        detachContainer();
        contentView.addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 聊天视图在全屏时占右侧
        LayoutParams chatParams = new LayoutParams(activity.getResources().getDisplayMetrics().heightPixels * 2 / 5,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
        // The chat view is two fifths of the display height wide, full height, at the end side:
        // heightPixels 1080 gives 432 px; it stays hidden until showChatView.
        mChatView.setLayoutParams(chatParams);

        mCurrentMode = MODE_FULL_SCREEN;
        notifyMode();
    }

    /**
     * 退出全屏：竖屏，显示状态栏，播放内容放回播放器，聊天视图收起
     */
    @Override
    public boolean exitFullScreen() {
        if (mCurrentMode != MODE_FULL_SCREEN) {
            // false tells the caller nothing was changed.
            return false;
        }
        Activity activity = NiceUtil.scanForActivity(mContext);
        // The window flags and orientation are restored only when an activity is found; the
        // container goes back either way.
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The chat view is hidden before the container moves back into the player.
        hideChatView();
        detachContainer();
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mCurrentMode = MODE_NORMAL;
        notifyMode();
        return true;
    }

    /**
     * 小窗口：播放内容以 16:9 的小窗放到 Activity 右下角
     */
    @Override
    public void enterTinyWindow() {
        if (mCurrentMode == MODE_TINY_WINDOW) {
            return;
        }
        Activity activity = NiceUtil.scanForActivity(mContext);
        if (activity == null) {
            return;
        }
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        detachContainer();
        // Six tenths of the display width, with height at 9/16 of that: 1080 px gives 648 by 364
        // (364.5 truncated).
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.6f);
        int height = (int) (width * 9f / 16f);
        LayoutParams params = new LayoutParams(width, height, Gravity.BOTTOM | Gravity.END);
        // 8 dp as pixels, truncated: density 3 gives 24 px.
        int margin = (int) (8 * activity.getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        contentView.addView(mContainer, params);

        mCurrentMode = MODE_TINY_WINDOW;
        notifyMode();
    }

    @Override
    public boolean exitTinyWindow() {
        if (mCurrentMode != MODE_TINY_WINDOW) {
            return false;
        }
        detachContainer();
        // Back into this player, filling it as at init.
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mCurrentMode = MODE_NORMAL;
        notifyMode();
        return true;
    }

    private void detachContainer() {
        // No parent means nothing to detach.
        ViewGroup parent = (ViewGroup) mContainer.getParent();
        if (parent != null) {
            parent.removeView(mContainer);
        }
    }

    @Override
    public boolean isNormal() {
        return mCurrentMode == MODE_NORMAL;
    }

    @Override
    public boolean isFullScreen() {
        return mCurrentMode == MODE_FULL_SCREEN;
    }

    @Override
    public boolean isTinyWindow() {
        return mCurrentMode == MODE_TINY_WINDOW;
    }

    @Override
    public int getChatViewID() {
        return mChatView.getId();
    }

    @Override
    public FrameLayout getChatView() {
        return mChatView;
    }

    @Override
    public void hideChatView() {
        mChatView.setVisibility(GONE);
    }

    @Override
    public void showChatView() {
        mChatView.setVisibility(VISIBLE);
    }

    /**
     * 释放播放器：记住播放位置，退出全屏或小窗口，释放 MediaPlayer，控制器回到初始界面
     */
    @Override
    public void release() {
        // Saved first, while the state and the MediaPlayer still give the position.
        savePlayPosition();
        if (isFullScreen()) {
            exitFullScreen();
        }
        if (isTinyWindow()) {
            exitTinyWindow();
        }
        mCurrentMode = MODE_NORMAL;
        // Releasing sets the state to idle without notifyState; the controller reset below returns
        // its interface to the start.
        releasePlayer();
        if (mController != null) {
            mController.reset();
        }
    }

    private void savePlayPosition() {
        // These states hold a real position; a completed video is saved as 0, and idle, preparing,
        // prepared or error leave the saved value alone.
        if (isPlaying() || isBufferingPlaying() || isBufferingPaused() || isPaused()) {
            NiceUtil.savePlayPosition(mContext, mUrl, getCurrentPosition());
        } else if (isCompleted()) {
            NiceUtil.savePlayPosition(mContext, mUrl, 0);
        }
    }

    /**
     * Releases the MediaPlayer, the picture and the audio focus; the state goes back to idle.
     */
    private void releasePlayer() {
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(null);
            mAudioManager = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // The texture view is dropped here and nulled below, so the next start builds a new one
        // with a new SurfaceTexture.
        if (mTextureView != null) {
            mContainer.removeView(mTextureView);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Clearing mSurfaceTexture makes the next onSurfaceTextureAvailable create a fresh
        // surface.
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        mTextureView = null;
        mPauseWhenPrepared = false;
        mContainer.setKeepScreenOn(false);
        mCurrentState = STATE_IDLE;
    }

    @Override
    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * States in which the MediaPlayer has a source and can report its position and duration.
     */
    private boolean isInPlaybackState() {
        return mCurrentState == STATE_PREPARED || mCurrentState == STATE_PLAYING || mCurrentState == STATE_PAUSED
                || mCurrentState == STATE_BUFFERING_PLAYING || mCurrentState == STATE_BUFFERING_PAUSED
                || mCurrentState == STATE_COMPLETED;
    }

    @Override
    public long getCurrentPosition() {
        // 0 outside the playback states and after release.
        return mMediaPlayer != null && isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mMediaPlayer != null && isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    /**
     * The playback speed set last.
     */
    @Override
    public float getSpeed(float speed) {
        return mSpeed;
    }

    /**
     * MediaPlayer gives no network speed.
     */
    @Override
    public long getTcpSpeed() {
        return 0;
    }

    /**
     * Kept and applied while playing; a paused player takes it when it plays again.
     */
    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
        // While paused the value is only stored; restart applies it after starting.
        if (mCurrentState == STATE_PLAYING || mCurrentState == STATE_BUFFERING_PLAYING) {
            applySpeed();
        }
    }

    private void applySpeed() {
        try {
            // Reading the current params and changing only the speed keeps the others; a failure
            // is logged and the speed stays as it was.
            mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(mSpeed));
        } catch (Exception e) {
            LogUtil.e("设置播放速度失败", e);
        }
    }

    @Override
    public void setVolume(int volume) {
        if (mAudioManager != null) {
            // Flags 0 means no volume panel is shown; before start or after release nothing
            // happens.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
    }

    @Override
    public int getVolume() {
        // 0 when there is no AudioManager, that is before start or after release.
        return mAudioManager != null ? mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    @Override
    public int getMaxVolume() {
        return mAudioManager != null ? mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    @Override
    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    @Override
    public boolean isPreparing() {
        return mCurrentState == STATE_PREPARING;
    }

    @Override
    public boolean isPrepared() {
        return mCurrentState == STATE_PREPARED;
    }

    @Override
    public boolean isBufferingPlaying() {
        return mCurrentState == STATE_BUFFERING_PLAYING;
    }

    @Override
    public boolean isBufferingPaused() {
        return mCurrentState == STATE_BUFFERING_PAUSED;
    }

    @Override
    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    @Override
    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    @Override
    public boolean isError() {
        return mCurrentState == STATE_ERROR;
    }

    @Override
    public boolean isCompleted() {
        return mCurrentState == STATE_COMPLETED;
    }

    @Override
    public TextureView getTextureView() {
        // null after release until the next start.
        return mTextureView;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }
}
