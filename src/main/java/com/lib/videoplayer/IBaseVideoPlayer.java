/*
 * Player contract covering setup and player type, playback and seeking, switching between normal,
 * full-screen and tiny-window modes, state queries, chat view access, and speed and volume. The
 * controller reads position, duration, state and volume while a gesture runs and writes the seek
 * target and volume back through it.
 */
package com.lib.videoplayer;

import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.Map;

interface IBaseVideoPlayer {

    void setUp(String url, Map<String, String> headers);

    void setPlayerType(int playerType);

    boolean isNormal();

    boolean isFullScreen();

    boolean isTinyWindow();

    // 开始播放
    void start();

    // 继续从上次播放位置播放
    void continueFromLastPosition(boolean backToResume);

    // 暂停
    void pause();

    void restart();

    void seekTo(long pos);

    void enterFullScreen();

    boolean exitFullScreen();

    void enterTinyWindow();

    boolean exitTinyWindow();

    /**
     * 释放播放器其他资源
     */
    void release();

    int getCurrentState();

    void changeVideoSource();
    void changeVideoPre();

    int getChatViewID();

    FrameLayout getChatView();

    void hideChatView();

    void showChatView();

    long getCurrentPosition();

    long getDuration();

    int getBufferPercentage();

    float getSpeed(float speed);

    long getTcpSpeed();

    boolean isIdle();

    boolean isPreparing();

    boolean isPrepared();

    boolean isBufferingPlaying();

    boolean isBufferingPaused();

    boolean isPlaying();

    boolean isPaused();

    boolean isError();

    boolean isCompleted();

    TextureView getTextureView();

    String getUrl();

    void setSpeed(float speed);

    void setVolume(int volume);


    int getVolume();

    /**
     * Upper bound for setVolume; the controller scales vertical drags against it and clamps to
     * 0..max.
     */
    int getMaxVolume();
}
