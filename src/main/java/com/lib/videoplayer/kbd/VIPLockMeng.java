package com.lib.videoplayer.kbd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lib.videoplayer.R;
import com.lib.videoplayer.databinding.VgVipLockMengBinding;

/**
 * 会员视频蒙层：盖住播放器，提示开通会员。
 * The controller wires viewRoot.tvOpenVip (open VIP) and viewRoot.back (leave full screen) and
 * decides when the mask shows.
 */
public class VIPLockMeng extends ConstraintLayout {

    public VgVipLockMengBinding viewRoot;

    public VIPLockMeng(Context context) {
        this(context, null);
    }

    public VIPLockMeng(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VIPLockMeng(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewRoot = VgVipLockMengBinding.inflate(LayoutInflater.from(context), this);
        // 拦截点击，避免穿透到下层的播放控制
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        setType(1);
    }

    /**
     * 视频标题
     */
    public void setTitle(String title) {
        viewRoot.tvVideoTitle.setText(title);
    }

    /**
     * 1 = 普通/小窗口模式（竖屏背景），2 = 全屏模式（横屏背景）. Only full screen shows the back button
     * and the video title; in the normal mode the page shows them around the player.
     */
    public void setType(int type) {
        if (type == 2) {
            setBackgroundResource(R.drawable.bg_0_vip_lock_meng_heng);
            viewRoot.back.setVisibility(VISIBLE);
            viewRoot.tvVideoTitle.setVisibility(VISIBLE);
        } else {
            setBackgroundResource(R.drawable.bg_0_vip_lock_meng_shu);
            viewRoot.back.setVisibility(GONE);
            viewRoot.tvVideoTitle.setVisibility(GONE);
        }
    }
}
