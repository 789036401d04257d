/*
 * Base for a video player's control overlay. It turns touch drags into seek, brightness and volume
 * changes and turns double tap and long press into callbacks. It also runs a 300 ms timer that
 * refreshes progress on the UI thread. Subclasses draw everything through the abstract show, hide
 * and state callbacks. setNiceVideoPlayer must be called before any touch arrives, because
 * onTouchEvent reads the player on every event. A horizontal drag stops the progress timer, and
 * the timer restarts after the seek on release.
 */
package com.lib.videoplayer;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 直播/点播控制器基类，负责处理各种逻辑
 */

public abstract class BaseVideoPlayerController extends FrameLayout {
    /**
     * Player this overlay reads state from and sends seek and volume to; null until
     * setNiceVideoPlayer is called.
     */
    protected IBaseVideoPlayer mNiceVideoPlayer;
    /**
     * When true, onTouchEvent hides every gesture indicator and hands each event to the
     * superclass.
     */
    protected boolean isSuo;


    /**
     * The timer and its task are both nulled on cancel and recreated on start, because a cancelled
     * java.util.Timer or TimerTask cannot be scheduled again.
     */
    private Timer mUpdateProgressTimer;
    private TimerTask mUpdateProgressTimerTask;

    /**
     * Touch-down point; every move delta in the gesture is measured from it.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Gesture kind, chosen once per gesture by the first axis to pass THRESHOLD; all three are
     * cleared on ACTION_DOWN, so at most one is set.
     */
    private boolean mNeedChangePosition;
    private boolean mNeedChangeVolume;
    private boolean mNeedChangeBrightness;
    /**
     * Raw pixel distance, not dip, that a drag must cover on one axis before a gesture kind is
     * picked.
     */
    private static final int THRESHOLD = 80;
    /**
     * Values sampled when the gesture kind is picked; each move applies its total delta to these,
     * so repeated moves do not compound.
     */
    private long mGestureDownPosition;
    private int mGestureDownBrightness;
    private int mGestureDownVolume;
    /**
     * Seek target computed during moves and applied only on release.
     */
    private long mNewPosition;

    private Context mContext;
    /**
     * Only the one-argument constructor creates this; controllers built by the attribute
     * constructors have none, so double tap and long press never reach them.
     */
    private GestureDetector gd;
    /**
     * Set by the long-press callback; cleared together with a longPressEnd call on up or cancel,
     * or on a move outside the response area.
     */
    private boolean isLongPress = false;

    /**
     * False when the gesture began in the top 45 dp strip; such gestures are passed to the
     * superclass untouched.
     */
    boolean isResponse = true; //判断是否响应手势事件


    public BaseVideoPlayerController(Context context) {
        super(context);
        mContext = context;
        gd = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {

            //			双击
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                doubleTap();
                return true;
            }

            //			长按
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                isLongPress = true;
                longPress();
            }
        });
    }

    /**
     * Does not create the gesture detector; the other attribute constructors chain here.
     */
    public BaseVideoPlayerController(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    public BaseVideoPlayerController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoPlayerController(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * 设置与NiceVideoPlayer关联
     */
    public void setNiceVideoPlayer(IBaseVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    /**
     * 播放器状态发生变化，子类重写此方法以更新不同的状态
     */
    protected abstract void onPlayStateChanged(int playState);

    /**
     * 播放器模式发生变化，子类重写此方法以更新不同模式下的布局
     */
    protected abstract void onPlayerDirectionStateChanged(int playerState);

    /**
     * 重置控制器，将控制器恢复到初始状态
     */
    protected abstract void reset();

    /**
     * 开启更新进度的计时器
     */
    protected void startUpdateProgressTimer() {
        // Cancelling first means two schedules never tick at once; it also nulls both fields, so
        // the checks below always build fresh objects.
        cancelUpdateProgressTimer();
        if (mUpdateProgressTimer == null) {
            mUpdateProgressTimer = new Timer();
        }
        if (mUpdateProgressTimerTask == null) {
            mUpdateProgressTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread; post moves updateProgress onto the
                    // UI thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            updateProgress();
                        }
                    });
                }
            };
        }
        // First tick is immediate, then every 300 ms.
        mUpdateProgressTimer.schedule(mUpdateProgressTimerTask, 0, 300);
    }

    /**
     * 取消更新进度的计时器
     */
    protected void cancelUpdateProgressTimer() {
        if (mUpdateProgressTimer != null) {
            mUpdateProgressTimer.cancel();
            mUpdateProgressTimer = null;
        }
        if (mUpdateProgressTimerTask != null) {
            mUpdateProgressTimerTask.cancel();
            mUpdateProgressTimerTask = null;
        }
    }

    /**
     * 更新进度，子类重写此方法以更新不同的UI
     */
    protected abstract void updateProgress();

    /**
     * 显示滑动调节音量
     */
    protected abstract void showChangeVolume(int newVolumePercent);

    /**
     * 隐藏滑动调节音量UI
     */
    protected abstract void hideChangeVolume();

    /**
     * 显示滑动调节亮度
     */
    protected abstract void showChangeBrightness(int newBrightnessPercent);

    /**
     * 隐藏滑动调节亮度
     */
    protected abstract void hideChangeBrightness();

    /**
     * 显示滑动调节进度
     */
    protected abstract void showChangePosition(long newPositionProgress, int newPositionPercent);

    /**
     * 隐藏滑动调节进度UI
     */
    protected abstract void hideChangePosition();

    /**
     * seekTo成功后的回调
     */
    protected abstract void afterSeekTo(long targetPostion, long newPosition);

    public void release() {
    }

    /**
     * Rounds to the nearest pixel; 45 dp at density 3.0 gives 135.5, truncated to 135.
     */
    private int dip2px(int dip) {
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gestures act only while the player is past preparing and not completed or in error, and
        // while isSuo is false.
        if (mNiceVideoPlayer.isIdle() || mNiceVideoPlayer.isError() || mNiceVideoPlayer.isPreparing() || mNiceVideoPlayer.isPrepared()
                || mNiceVideoPlayer.isCompleted() || isSuo) {
            hideChangePosition();
            hideChangeBrightness();
            hideChangeVolume();
            return super.onTouchEvent(event);
        }
        // 在全屏和正常模式下都可以拖动改变位置、亮度和声音
        if (gd != null && gd.onTouchEvent(event)) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mNeedChangePosition = false;
                mNeedChangeVolume = false;
                mNeedChangeBrightness = false;
                if (event.getY() < dip2px(45)) {
                    isResponse = false;
                    return super.onTouchEvent(event);
                } else {
                    isResponse = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
            // A pass-through move also ends any active long press.
            if (!isResponse) {
                if (isLongPress) {
                    isLongPress = false;
                    longPressEnd();
                }
                return super.onTouchEvent(event);
            }
            // Stops parents from stealing the drag once this view tracks it; released on up or
            // cancel.
            requestDisallowInterceptTouchEvent(true);
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                // Horizontal wins ties: if both axes pass THRESHOLD in the same move, seeking is
                // picked.
                if (!mNeedChangePosition && !mNeedChangeVolume && !mNeedChangeBrightness) {
                    if (absDeltaX >= THRESHOLD) {
                        cancelUpdateProgressTimer();
                        mNeedChangePosition = true;
                        mGestureDownPosition = mNiceVideoPlayer.getCurrentPosition();
                    } else if (absDeltaY >= THRESHOLD) {
                        // The down position decides the branch: the left half of the width sets
                        // brightness, the right half sets volume.
                        if (mDownX < getWidth() * 0.5f) {
                            // 左侧改变亮度
                                mNeedChangeBrightness = true;
                                try {
                                    // The start value comes from the system setting (0 to 255),
                                    // but changes below go only to this activity's window; if the
                                    // read fails, the gesture does nothing.
                                    mGestureDownBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                                } catch (Settings.SettingNotFoundException e) {
                                    e.printStackTrace();
                                    mNeedChangeBrightness = false;
                                    LogUtil.e("获取当前亮度失败", e);
                                }

                        } else {
                            // 右侧改变声音
                                mNeedChangeVolume = true;
                                mGestureDownVolume = mNiceVideoPlayer.getVolume();
                        }
                    }
                }
                if (mNeedChangePosition) {
                    long duration = mNiceVideoPlayer.getDuration();
                    // A full-width drag spans 300000 ms; on a 1080 px view, dragging 540 px right
                    // from 60000 gives 210000, then clamped to 0..duration.
                    long toPosition = (long) (mGestureDownPosition + deltaX * 300000f / getWidth());
                    mNewPosition = Math.max(0, Math.min(duration, toPosition));
                    int newPositionProgress = (int) (100f * mNewPosition / duration);
                    showChangePosition(duration, newPositionProgress);
                }
                if (mNeedChangeBrightness) {
                    // Screen y grows downward, so negating makes an upward drag brighten.
                    deltaY = -deltaY;
                    // A drag of one third of the height spans the full 0 to 255 range; with height
                    // 1800, dragging 300 px up from 100 gives 227.5.
                    float deltaBrightness = deltaY * 3 * 255 / getHeight();
                    float newBrightness = mGestureDownBrightness + deltaBrightness;
                    // Clamped to 1..255, then scaled to the 0..1 fraction that screenBrightness
                    // takes.
                    newBrightness = Math.max(1, Math.min(newBrightness, 255));
                    float newBrightnessPercentage = newBrightness / 255;
                    WindowManager.LayoutParams params = NiceUtil.scanForActivity(mContext).getWindow().getAttributes();
                    params.screenBrightness = newBrightnessPercentage;
                    NiceUtil.scanForActivity(mContext).getWindow().setAttributes(params);
                    int newBrightnessProgress = (int) (100f * newBrightnessPercentage);
                    showChangeBrightness(newBrightnessProgress);
                }
                if (mNeedChangeVolume) {
                    // Negated here on its own because only one of the brightness and volume
                    // branches runs in a gesture.
                    deltaY = -deltaY;
                    int maxVolume = mNiceVideoPlayer.getMaxVolume();
                    // Same one-third-height scale as brightness, but in whole player volume steps;
                    // with max 15 and height 1800, drags under 40 px change nothing.
                    int deltaVolume = (int)( maxVolume * deltaY * 3 / getHeight());
                    int newVolume = mGestureDownVolume + deltaVolume;
                    newVolume = Math.max(0, Math.min(maxVolume, newVolume));
                    mNiceVideoPlayer.setVolume(newVolume);
                    int newVolumeProgress = (int) (100f * newVolume / maxVolume);
                    showChangeVolume(newVolumeProgress);
                }
                break;


            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The long press ends on release even when the touch began in the top strip.
                if (isLongPress) {
                    isLongPress = false;
                    longPressEnd();
                }
                if (!isResponse) {
                    return super.onTouchEvent(event);
                }
                requestDisallowInterceptTouchEvent(false);
                // The seek happens once, on release; afterSeekTo gets the pre-seek position and
                // the target, then the progress timer stopped at gesture start resumes.
                if (mNeedChangePosition) {
                    long position = mNiceVideoPlayer.getCurrentPosition();
                    mNiceVideoPlayer.seekTo(mNewPosition);
                    afterSeekTo(position, mNewPosition);
                    hideChangePosition();
                    startUpdateProgressTimer();
                    return true;
                }
                if (mNeedChangeBrightness) {
                    hideChangeBrightness();
                    return true;
                }
                if (mNeedChangeVolume) {
                    hideChangeVolume();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 继续上次位置播放
     */
    public abstract void continueFromLastPosition(float progress, int last_display_last_mode);

    /**
     * Invoked from the gesture detector, as is longPress; longPressEnd follows a long press on up,
     * cancel, or a pass-through move.
     */
    protected abstract void doubleTap();

    protected abstract void longPress();

    protected abstract void longPressEnd();
}
