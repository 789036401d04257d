/*
 * Variant of KBDVideoPlayerController in which mBack closes the hosting activity, mCenterStart
 * stays hidden, and both layouts show a reduced control set. setKbdVideo stores the video, then
 * refreshes the layout, registers the network receiver and fills definition and speed data. Both
 * the full-screen and normal layouts branch on isSuo; when it is set, mTop loses its background
 * and most controls are hidden.
 */
package com.lib.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lib.videoplayer.kbd.modul.KBDVideo;

public abstract class KBDVideoPlayerController2 extends KBDVideoPlayerController {
    public KBDVideoPlayerController2(Context context) {
        super(context);
        // Finishes only when the view's context is itself an Activity; with any other context the
        // click does nothing.
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    @Override
    public void setKbdVideo(KBDVideo kbdVideo) {
        // Stored first, then logged through an unguarded toString call, so a null argument throws
        // here.
        this.kbdVideo = kbdVideo;
        LogUtil.d(kbdVideo.toString());
        // Hidden on setup; onPlayStateChanged hides it again after every superclass update.
        mCenterStart.setVisibility(View.GONE);
        onPlayerDirectionStateChanged();
        registerNetReceiver();
        dockData_definition();
        dockData_speed();
    }


    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Runs after super, so any visibility the superclass gives this view is overridden.
        mCenterStart.setVisibility(GONE);
    }

    /**
     * 切换到全屏模式
     */
    @Override
    protected void setFullScreenUI() {
        // mIvSuo and mTvQuiteVideo appear only in this layout; setNormalUI hides them.
        mIvSuo.setVisibility(View.VISIBLE);
        mTvQuiteVideo.setVisibility(VISIBLE);
        // With isSuo set, only mSeek, mPosition and mDuration remain; the seek bar has no thumb
        // and takes no input.
        if (isSuo) {
            mTop.setBackground(null);//删除背景色
            mBack.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);
            mIvCollect.setVisibility(View.GONE);
            mTvSpeed.setVisibility(View.GONE);
            mTvDefinition.setVisibility(View.GONE);
            mIvSetting.setVisibility(View.GONE);
            mIvSuo.setImageResource(R.mipmap.suoping);

            mSeek.setVisibility(View.VISIBLE);
            mPosition.setVisibility(View.VISIBLE);
            mDuration.setVisibility(View.VISIBLE);
            mSeek.setThumb(null);//隐藏seekbar的拖动结点
            mSeek.setEnabled(false);
            mSeek.setClickable(false);

            mRestartPause.setVisibility(View.GONE);
            mIvNext.setVisibility(View.GONE);
            mTvDefinition2.setVisibility(View.GONE);
            mTvSpeed2.setVisibility(View.GONE);
            mTvXuanji.setVisibility(View.GONE);
            mFullScreen.setVisibility(View.GONE);

            // Both full-screen branches use 30 dp side padding; only the other branch adds 10 dp
            // bottom padding.
            mTop.setPadding(dip2px(30), dip2px(10), dip2px(30), 0);
            mBottom.setPadding(dip2px(30), 0, dip2px(30), 0);
            fullScreenBottomTheme();
        } else {
            mTop.setBackground(getContext().getResources().getDrawable(R.drawable.player_mask_top));
            mBack.setVisibility(View.VISIBLE);
            mTitle.setVisibility(View.VISIBLE);
            mIvCollect.setVisibility(View.GONE);
            mTvDefinition.setVisibility(View.GONE);
            mTvSpeed.setVisibility(View.GONE);
            mIvSetting.setVisibility(View.GONE);
            mIvSuo.setImageResource(R.mipmap.jiesuo);

            mSeek.setVisibility(View.VISIBLE);
            mPosition.setVisibility(View.VISIBLE);
            mDuration.setVisibility(View.VISIBLE);
            // The thumb is restored and the bar redrawn, while touch input stays disabled in this
            // branch too.
            mSeek.setThumb(getContext().getResources().getDrawable(R.drawable.seek_thumb));//显示拖动结点
            mSeek.invalidate();
            mSeek.setEnabled(false);
            mSeek.setClickable(false);

            mRestartPause.setVisibility(View.VISIBLE);
            // mIvNext and mTvXuanji are made visible only when kbdVideo.isTv(); otherwise this
            // method leaves their visibility as it was.
            if (kbdVideo.isTv()) {
                mIvNext.setVisibility(View.VISIBLE);
                mTvXuanji.setVisibility(View.VISIBLE);
            }
            mTvDefinition2.setVisibility(View.GONE);
            mTvSpeed2.setVisibility(View.GONE);
            mFullScreen.setVisibility(View.VISIBLE);
            // The mFullScreen image differs between this layout and setNormalUI.
            mFullScreen.setImageResource(R.mipmap.feiquanping);

            mTop.setPadding(dip2px(30), dip2px(10), dip2px(30), 0);
            mBottom.setPadding(dip2px(30), 0, dip2px(30), dip2px(10));
            fullScreenBottomTheme();

        }
    }


    @Override
    protected void setNormalUI() {
        // The normal layout hides mIvSuo and mTvQuiteVideo whatever isSuo is.
        mIvSuo.setVisibility(View.GONE);
        mTvQuiteVideo.setVisibility(GONE);
        if (isSuo) {
            mTop.setBackground(null);//删除背景色
            mBack.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);
            mIvCollect.setVisibility(View.GONE);
            mTvSpeed.setVisibility(View.GONE);
            mTvDefinition.setVisibility(View.GONE);
            mIvSetting.setVisibility(View.GONE);
            mIvSuo.setImageResource(R.mipmap.suoping);

            // Both normal branches hide the progress row; they differ mainly in the mTop
            // background, the mIvSuo image and the title.
            mSeek.setVisibility(View.GONE);
            mPosition.setVisibility(View.GONE);
            mDuration.setVisibility(View.GONE);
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
            mBack.setVisibility(View.GONE);
            // In the normal layout with isSuo unset, the inherited visibleTitleNormal flag decides
            // whether the title shows.
            if (visibleTitleNormal) {
                mTitle.setVisibility(View.VISIBLE);
            } else {
                mTitle.setVisibility(View.GONE);
            }
            mIvCollect.setVisibility(View.GONE);
            mTvDefinition.setVisibility(View.GONE);
            mTvSpeed.setVisibility(View.GONE);
            mIvSetting.setVisibility(View.GONE);
            mIvSuo.setImageResource(R.mipmap.jiesuo);

            mSeek.setVisibility(View.GONE);
            mDuration.setVisibility(View.GONE);
            mPosition.setVisibility(View.GONE);
            mSeek.setThumb(getContext().getResources().getDrawable(R.drawable.seek_thumb));
            mSeek.setEnabled(false);
            mSeek.setClickable(false);

            mRestartPause.setVisibility(View.GONE);
            mIvNext.setVisibility(View.GONE);
            mTvDefinition2.setVisibility(View.GONE);
            mTvSpeed2.setVisibility(View.GONE);
            mTvXuanji.setVisibility(View.GONE);
            mFullScreen.setVisibility(View.GONE);
            mFullScreen.setImageResource(R.mipmap.quanpingmu);

            // All padding is zeroed, undoing the 30 dp padding of the full-screen layout.
            mTop.setPadding(dip2px(0), dip2px(0), dip2px(0), 0);
            mBottom.setPadding(dip2px(0), dip2px(0), dip2px(0), 0);
            normalBottomTheme();
        }
    }
}
