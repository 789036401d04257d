/*
 * Shows a banner carousel of HomeDialogRule entries as full-size ImageViews, loading each picture
 * with Glide from picUrl appended to a fixed prefix. A tap first reports one analytics event to
 * both Umeng and JOperate, with the event id chosen by the from value given at construction. It
 * then navigates according to skipPage, either through JumpActivityHelp or through tab-switch
 * methods on the host MainActivity. setMainActivity must be called before any banner is tapped,
 * because the event report and several navigation cases use that field.
 */
package com.galbevio.kbdao.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.joperate.api.JOperateInterface;

import com.bumptech.glide.Glide;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.operate.HomeDialogRule;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeDialogRule, ImageAdapter.BannerViewHolder> {
    /**
     * Host screen used as the analytics context and for tab switching; only setMainActivity sets
     * it, not the constructor.
     */
    public MainActivity mainActivity;
    /**
     * Picks the event id reported on tap: 1 gives the home banner event, and any other value gives
     * the other tab's event.
     */
    private int from;


    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    //构造方法中传入数据
    public ImageAdapter(List<HomeDialogRule> datas, int from) {
        super(datas);
        this.from = from;
    }

    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to fill the whole banner, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }


    /**
     * Sends the same event id to both analytics SDKs with mainActivity as context; the JOperate
     * call carries no extra properties.
     */
    protected void eventUpload(String eventId) {
        //上报事件
        MobclickAgent.onEvent(mainActivity, eventId);
        JOperateInterface.getInstance(mainActivity).onEvent(eventId, null);
    }

    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, HomeDialogRule data, int position, int size) {
        Glide.with(holder.imageView.getContext())
                .load("https://images.example/shopping"+data.picUrl)
                .into(holder.imageView);
        // A new listener is set on every bind, so a recycled view acts on the entry it now shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (from == 1) {
                    eventUpload("supple_shouye_banner");
                } else {
                    eventUpload("supple_ziliao_tab_banner");
                }
                // skipPage is compared as a string; a value not matched by any branch below only
                // reports the event and opens nothing.
                if (data.skipPage.equals("0")) {
                    JumpActivityHelp.jumpToVIPInfo(holder.imageView.getContext());
                } else if (data.skipPage.equals("1")) {
                    mainActivity.checkMine();
                } else if (data.skipPage.equals("2")) {
                    mainActivity.checkLive();
                } else if (data.skipPage.equals("3")) {
                    mainActivity.checkTest();
                }else if(data.skipPage.equals("4")) {
                    JumpActivityHelp.jumpToMakeMoney(holder.imageView.getContext());
                }else if(data.skipPage.equals("6")) {
                    // The "6" branch is the only one that passes linkUrl on.
                    JumpActivityHelp.jumpToHuoDong(holder.imageView.getContext(),data.linkUrl);
                }else if(data.skipPage.equals("7")) {
                    JumpActivityHelp.jumpToUploadMaterial(mainActivity);
                }else if(data.skipPage.equals("8")) {
                    JumpActivityHelp.jumpToChuJiBookDetail(mainActivity);
                }
            }
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }

        ImageView imageView;
    }
}
