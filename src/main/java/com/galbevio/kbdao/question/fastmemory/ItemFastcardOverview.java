/*
 * Binds chapter rows for a fast-card overview list in a multitype RecyclerView adapter.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder fills in the title and then
 * asks the VIP manager for that chapter's permissions. The permission result arrives through an
 * observer and decides both what a tap does and which badge shows. Taps on permitted chapters go
 * to the ChapterViewCallback registered with setCallback, and all other taps open the VIP info
 * screen.
 */
package com.galbevio.kbdao.question.fastmemory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.databinding.ItemChapterFastCardBinding;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.vip.VIPManager;
import com.lib.util.CommonUtil;

import me.drakeet.multitype.ItemViewBinder;

public class ItemFastcardOverview extends ItemViewBinder<Chapter, ItemFastcardOverview.ViewHolder> {

    /**
     * Null until setCallback is called; while it is null, taps on permitted chapters only log the
     * event.
     */
    ChapterViewCallback chapterViewCallback;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemChapterFastCardBinding binding = ItemChapterFastCardBinding.inflate(inflater, parent, false);
        // The background is set once at creation, so every reused row keeps it without being set
        // again on bind.
        binding.getRoot().setBackgroundResource(R.drawable.shape_background_1);
        return new ViewHolder(binding);
    }

    public void setCallback(ChapterViewCallback chapterViewCallback) {
        this.chapterViewCallback = chapterViewCallback;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Chapter chapter) {
        // The title joins the name with shown/total inside full-width parentheses; for example, a
        // chapter with 3 of 20 cards shown reads "Name（3/20）".
        holder.mTvTitle.setText(chapter.getChapterName() + "（" + chapter.getMemoryCardShowCount() + "/" + chapter.getTotalCount() + "）");
        // The progress, sure and vague views are hidden on every bind, so this row shows only the
        // title and the badge.
        holder.tvProgress.setVisibility(View.GONE);
        holder.tvSure.setVisibility(View.GONE);
        holder.tvVague.setVisibility(View.GONE);

        // The query runs on each bind, and its result is applied to this holder when the observer
        // fires, so the click behaviour and the badge follow the chapter passed in here.
        Module.getIns().provideVIPManager().getPermissionsFastCard(chapter.getChapterName()).subscribe(new MyObserver<VIPManager.ResTypeAndPermissionType>() {
            @Override
            public void success(VIPManager.ResTypeAndPermissionType resTypeAndPermissionType) throws Exception {
                super.success(resTypeAndPermissionType);
                if (resTypeAndPermissionType.isHaveOperationPermissions()) {
                    // 如果可以操作
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both branches log the same event before acting, so taps are counted
                            // whatever the permission is.
                            CommonUtil.eventUpload(holder.itemView.getContext(), "supple_shanjika_button");
                            if (chapterViewCallback != null) chapterViewCallback.clickItem(chapter);
                        }
                    });
                } else {
                    // 如果不可以操作
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtil.eventUpload(holder.itemView.getContext(), "supple_shanjika_button");
                            JumpActivityHelp.jumpToVIPInfo(v.getContext());
                        }
                    });
                }

                // VIP and TRIAL use different badge images. Any other mark type hides the badge,
                // which also clears a badge left over from an earlier bind of a reused holder.
                if (resTypeAndPermissionType.getMarkType() == VIPManager.MarkType.VIP) {
                    // 如果是VIP
                    holder.ivVipFlag.setVisibility(View.VISIBLE);
                    holder.ivVipFlag.setImageResource(R.mipmap.item_vip_flag);
                } else if (resTypeAndPermissionType.getMarkType() == VIPManager.MarkType.TRIAL) {
                    holder.ivVipFlag.setVisibility(View.VISIBLE);
                    holder.ivVipFlag.setImageResource(R.mipmap.tag_trial);
                } else {
                    // 如果啥也不是
                    holder.ivVipFlag.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                // When the query fails, only the badge is hidden and the click listener is left as
                // it was.
                super.error(e);
                holder.ivVipFlag.setVisibility(View.GONE);
            }
        });
    }



    /**
     * Implemented by the host to receive taps on chapters the user is allowed to open.
     */
    public interface ChapterViewCallback {
        void clickItem(Chapter chapter);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTvTitle;
        private final TextView tvProgress;
        TextView tvSure;
        private final ImageView ivVipFlag;
        private final TextView tvVague;

        /**
         * Keeps the binding's views in fields so binds do not look them up again.
         */
        public ViewHolder(ItemChapterFastCardBinding binding) {
            super(binding.getRoot());
             mTvTitle = binding.tvTitle;
             tvProgress = binding.tvProgress;
             tvSure = binding.tvSure;
             ivVipFlag = binding.ivVipFlag;
             tvVague = binding.tvVague;
        }
    }
}
