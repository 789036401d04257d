/*
 * Binds a PaperOverview to a row whose access is decided by getPermissionsForecastPaper, which
 * takes no row position, so every row gets the same check. On bind the result sets a trial or VIP
 * tag. The row then shows either the last score with a report button or dashes with a start
 * button. Taps query the permission again; a granted tap calls the host's startTest or
 * gotoTestReport. A refused tap uploads an analytics event and opens the VIP info page. Subclasses
 * provide the two navigation methods, and the ViewHoler caches views from ItemPaperYatiBinding.
 */
package com.galbevio.kbdao.question.multioption;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.databinding.ItemPaperYatiBinding;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.question.paper.model.PaperOverview;
import com.galbevio.kbdao.vip.VIPManager;
import com.lib.util.CommonUtil;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public abstract class ItemViewPaperYati extends ItemViewBinder<PaperOverview, ItemViewPaperYati.ViewHoler> {

    /**
     * Runs after a tap on a scored row when the forecast permission is granted.
     */
    public abstract void gotoTestReport(PaperOverview paperOverview);
    /**
     * Runs after a tap on an unscored row when the forecast permission is granted.
     */
    public abstract void startTest(PaperOverview paperOverview);


    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated without attaching, since RecyclerView manages adding it to the
        // parent.
        ItemPaperYatiBinding binding = ItemPaperYatiBinding.inflate(inflater, parent, false);
        return new ViewHoler(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull PaperOverview paperOverview) {
        holder.tvTitle.setText(paperOverview.paperName);
        // Resetting before the async result arrives keeps a recycled holder from showing a
        // previous row's tag.
        holder.tvContent2.setVisibility(View.GONE);
        holder.ivVipFlag.setVisibility(View.GONE);
        // The tag depends only on the forecast permission's mark type: TRIAL shows the trial
        // image, VIP shows the VIP image, and anything else leaves it hidden.
        Module.getIns().provideVIPManager().getPermissionsForecastPaper().doOnSuccess(new Consumer<VIPManager.ResTypeAndPermissionType>() {
            @Override
            public void accept(VIPManager.ResTypeAndPermissionType resTypeAndPermissionType) throws Exception {
                if (resTypeAndPermissionType.getMarkType() == VIPManager.MarkType.TRIAL) {
                    holder.ivVipFlag.setVisibility(View.VISIBLE);
                    holder.ivVipFlag.setImageResource(R.mipmap.tag_trial);
                } else if (resTypeAndPermissionType.getMarkType() == VIPManager.MarkType.VIP) {
                    holder.ivVipFlag.setVisibility(View.VISIBLE);
                    holder.ivVipFlag.setImageResource(R.mipmap.item_vip_flag);
                } else {
                    holder.ivVipFlag.setVisibility(View.GONE);
                }
            }
        }).subscribe();
        // No recorded score means the row offers to start the exam, with white text on the high3
        // background.
        if (paperOverview.memberScore == null) {
            holder.tvContent.setText("上次得分 — —");
            holder.tvTo.setText("开始考试");
            holder.tvTo.setTextColor(holder.itemView.getContext().getColor(R.color.white));
            holder.tvTo.setBackgroundResource(R.drawable.bg_1234_large_noside_high3);
            holder.tvTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The permission is fetched again at tap time, so a change since bind, such as
                    // a new VIP status, is respected.
                    Module.getIns().provideVIPManager().getPermissionsForecastPaper().doOnSuccess(new Consumer<VIPManager.ResTypeAndPermissionType>() {
                        @Override
                        public void accept(@NonNull VIPManager.ResTypeAndPermissionType permissionType) throws Exception {
                            if (permissionType.isHaveOperationPermissions()) {
                                startTest(paperOverview);
                            } else {
                                // The event key differs from the other binders, so refused taps
                                // here are counted separately.
                                CommonUtil.eventUpload(holder.itemView.getContext(), "supple_kaoqiansantao_vip_button");
                                JumpActivityHelp.jumpToVIPInfo(holder.itemView.getContext());
                            }
                        }
                    }).subscribe();

                }
            });
        } else {
            // For example, a score of 90 produces "上次得分 90分", and the button turns into a report
            // link styled with the main colour.
            holder.tvContent.setText("上次得分 " + paperOverview.memberScore + "分");
            holder.tvTo.setText("查看报告");
            holder.tvTo.setTextColor(holder.itemView.getContext().getColor(R.color.main_color));
            holder.tvTo.setBackgroundResource(R.drawable.bg_1234_large_noside_high2);
            holder.tvTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A granted tap opens the report; a refused one follows the same log-then-VIP
                    // path as the start button.
                    Module.getIns().provideVIPManager().getPermissionsForecastPaper().doOnSuccess(new Consumer<VIPManager.ResTypeAndPermissionType>() {
                        @Override
                        public void accept(@NonNull VIPManager.ResTypeAndPermissionType permissionType) throws Exception {
                            if (permissionType.isHaveOperationPermissions()) {
                                gotoTestReport(paperOverview);
                            } else {
                                CommonUtil.eventUpload(holder.itemView.getContext(), "supple_kaoqiansantao_vip_button");
                                JumpActivityHelp.jumpToVIPInfo(holder.itemView.getContext());
                            }
                        }
                    }).subscribe();
                }
            });
        }
    }


    /**
     * Caches the binding's views so each bind uses these fields instead of looking the views up
     * again.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {

        private ImageView ivVipFlag;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvTo;
        private TextView tvContent2;

        public ViewHoler(ItemPaperYatiBinding binding) {
            // The binding root becomes the holder's itemView, which the listeners use for their
            // Context.
            super(binding.getRoot());
            initView(binding);
        }

        private void initView(ItemPaperYatiBinding binding) {
            ivVipFlag = binding.ivVipFlag;
            tvTitle = binding.tvTitle;
            tvContent = binding.tvContent;
            tvTo = binding.tvTo;
            tvContent2 = binding.tvContent2;
        }
    }
}
