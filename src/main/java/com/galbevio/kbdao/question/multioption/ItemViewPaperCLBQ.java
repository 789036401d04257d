/*
 * Binds a PaperOverview to a row that shows the paper name, a VIP or trial tag, and either the
 * last score or a start state. The tag and every button tap go through getPermissionsCLBQPaper
 * from Module's VIP manager. If permission is granted, the tap calls the host's startTest or
 * gotoTestReport; otherwise it opens the VIP info page. The host activity supplies both navigation
 * methods by subclassing this class. The ViewHolder keeps the views from the generated
 * ItemPaperClbqBinding.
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
import com.galbevio.kbdao.databinding.ItemPaperClbqBinding;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.question.paper.model.PaperOverview;
import com.galbevio.kbdao.vip.VIPManager;
import com.galbevio.kbdao.vip.VIPManager.ResTypeAndPermissionType;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public abstract class ItemViewPaperCLBQ extends ItemViewBinder<PaperOverview, ItemViewPaperCLBQ.ViewHolder> {

    /**
     * Implemented by the host; it is called only after a permission check passes on a row whose
     * memberScore is non-null.
     */
    public abstract void gotoTestReport(PaperOverview paperOverview);

    /**
     * Implemented by the host; it is called only after a permission check passes on a row with no
     * recorded score.
     */
    public abstract void startTest(PaperOverview paperOverview);

    @Override
    protected ItemViewPaperCLBQ.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemPaperClbqBinding binding = ItemPaperClbqBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemViewPaperCLBQ.ViewHolder holder, @NonNull PaperOverview paperOverview) {
        holder.tvTitle.setText(paperOverview.paperName);
        // The second text and the tag are hidden first because recycled holders may still show
        // them from an earlier row; the tag reappears only if the permission result says so.
        holder.tvContent2.setVisibility(View.GONE);
        holder.ivVipFlag.setVisibility(View.GONE);
        // The tag is set when the permission result arrives, not during this call. TRIAL shows the
        // trial tag, VIP shows the VIP flag, and any other mark hides it.
        Module.getIns().provideVIPManager().getPermissionsCLBQPaper().doOnSuccess(new Consumer<ResTypeAndPermissionType>() {
            @Override
            public void accept(ResTypeAndPermissionType resTypeAndPermissionType) throws Exception {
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
        // A null memberScore means no score is recorded, so the row shows dashes and a start-exam
        // button.
        if (paperOverview.memberScore == null) {
            holder.tvContent.setText("上次得分 — —");
            holder.tvTo.setText("开始考试");
            holder.tvTo.setTextColor(holder.itemView.getContext().getColor(R.color.white));
            holder.tvTo.setBackgroundResource(R.drawable.bg_1234_large_noside_high3);
            // Permission is fetched again on each tap, so the check uses the state at click time,
            // not at bind time.
            holder.tvTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Module.getIns().provideVIPManager().getPermissionsCLBQPaper().doOnSuccess(new Consumer<ResTypeAndPermissionType>() {
                        @Override
                        public void accept(@NonNull ResTypeAndPermissionType permissionType) throws Exception {
                            if (permissionType.isHaveOperationPermissions()) {
                                startTest(paperOverview);
                            } else {
                                JumpActivityHelp.jumpToVIPInfo(holder.itemView.getContext());
                            }
                        }
                    }).subscribe();

                }
            });
        } else {
            // For example, a memberScore of 85 shows "上次得分 85分", and the button opens the report
            // instead of a new test.
            holder.tvContent.setText("上次得分 " + paperOverview.memberScore + "分");
            holder.tvTo.setText("查看报告");
            holder.tvTo.setTextColor(holder.itemView.getContext().getColor(R.color.main_color));
            holder.tvTo.setBackgroundResource(R.drawable.bg_1234_large_noside_high2);
            holder.tvTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Module.getIns().provideVIPManager().getPermissionsCLBQPaper().doOnSuccess(new Consumer<ResTypeAndPermissionType>() {
                        @Override
                        public void accept(@NonNull ResTypeAndPermissionType permissionType) throws Exception {
                            if (permissionType.isHaveOperationPermissions()) {
                                gotoTestReport(paperOverview);
                            } else {
                                JumpActivityHelp.jumpToVIPInfo(holder.itemView.getContext());
                            }
                        }
                    }).subscribe();
                }
            });
        }
    }


    /**
     * Keeps direct references to the binding's views so each bind does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivVipFlag;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvTo;
        private TextView tvContent2;

        public ViewHolder(ItemPaperClbqBinding itemBinding) {
            // The holder's itemView is the binding root, which the click handlers use as their
            // Context source.
            super(itemBinding.getRoot());
            initView(itemBinding);
        }

        private void initView(ItemPaperClbqBinding itemBinding) {
            ivVipFlag = itemBinding.ivVipFlag;
            tvTitle = itemBinding.tvTitle;
            tvContent = itemBinding.tvContent;
            tvTo = itemBinding.tvTo;
            tvContent2 = itemBinding.tvContent2;
        }
    }
}
