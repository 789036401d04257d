/*
 * Banner carousel adapter that shows one full-size image for each HomeDialogRule, loaded with
 * Glide from a fixed host prefix plus the rule's picUrl. A tap records an analytics event and then
 * routes on the rule's skipPage code. Codes 1 to 3 set that number as the host activity's result
 * and finish it. Codes 0, 4, 6, 7 and 8 open screens through JumpActivityHelp. Any other code, 5
 * included, does nothing more. setActivity must be called before taps that use the activity (codes
 * 1, 2, 3, 7 and 8), because the field starts out null.
 */
package com.galbevio.kbdao.question;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.operate.HomeDialogRule;
import com.lib.util.CommonUtil;

import java.util.List;

//继承BannerAdapter<T,VH extends RecyclerView.ViewHolder>
public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<HomeDialogRule, BannerAdapter.BannerViewHolder> {
    public Activity activity;

    public BannerAdapter(List<HomeDialogRule> data) {
        super(data);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code without a layout; MATCH_PARENT lets it fill the page the
        // banner gives it, and FIT_XY stretches the image to that size without keeping its aspect
        // ratio.
        ImageView imageView = new ImageView(parent.getContext());
        //设置为MATCH_PARENT
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeDialogRule data, int position, int size) {
        // picUrl is appended to the prefix as is, with no separator added, so it has to carry its
        // own path start.
        Glide.with(holder.imageView.getContext())
                .load("https://www.app-host.example/shop" + data.picUrl)
                .into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event goes up before dispatch, for every tap, including codes that match no
                // branch.
                CommonUtil.eventUpload(view.getContext(), "supple_zhangjie_top_banner");

                if (data.skipPage.equals("0")) {
                    JumpActivityHelp.jumpToVIPInfo(holder.imageView.getContext());
                }
                else if (data.skipPage.equals("1")) {
                    // The result code equals the skipPage number, so the caller can tell which of
                    // the three banners was chosen.
                    activity.setResult(1);
                    activity.finish();
                }
                else if (data.skipPage.equals("2")) {
                    activity.setResult(2);
                    activity.finish();
                }
                else if (data.skipPage.equals("3")) {
                    activity.setResult(3);
                    activity.finish();
                }
                else if (data.skipPage.equals("4")) {
                    JumpActivityHelp.jumpToMakeMoney(holder.imageView.getContext());
                }
                else if (data.skipPage.equals("6")) {
                    // Code 6 is the only branch that passes the rule's linkUrl on.
                    JumpActivityHelp.jumpToHuoDong(holder.imageView.getContext(), data.linkUrl);
                }
                else if (data.skipPage.equals("7")) {
                    JumpActivityHelp.jumpToUploadMaterial(activity);
                }
                else if (data.skipPage.equals("8")) {
                    JumpActivityHelp.jumpToChuJiBookDetail(activity);
                }
            }
        });
    }

    /**
     * Keeps the root ImageView typed so onBindView can load into it and set its listener without a
     * lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
