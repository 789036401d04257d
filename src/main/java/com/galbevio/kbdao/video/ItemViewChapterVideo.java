/*
 * Binds a Chapter to a list row for a multitype RecyclerView adapter. The row shows the chapter
 * name and, after a permission lookup by that name through the VIP manager, either a VIP icon, a
 * trial label or no mark. The view holder caches the three row views so each bind only sets text
 * and visibility.
 */
package com.galbevio.kbdao.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.vip.VIPManager;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public class ItemViewChapterVideo extends ItemViewBinder<Chapter, ItemViewChapterVideo.ViewHoler>{

    @NonNull
    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_chapter_video, parent, false);
        return new ViewHoler(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull Chapter chapter) {
        holder.mTvContent.setText(chapter.getChapterName());

        // Both marks are hidden before the lookup, so a recycled row does not keep the previous
        // chapter's mark while the result is pending or when no success value arrives.
        holder.mTvMarkTrial.setVisibility(View.GONE);
        holder.mIvMarkVip.setVisibility(View.GONE);
        // The marks change only in the success callback. That callback writes to the holder
        // captured at bind time, keyed by the chapter name.
        Module.getIns().provideVIPManager().getPermissionsKnowledgeVideo(chapter.getChapterName())
                .doOnSuccess(new Consumer<VIPManager.ResTypeAndPermissionType>() {
                    @Override
                    public void accept(VIPManager.ResTypeAndPermissionType resTypeAndPermissionType) throws Exception {
                        // Exactly one branch runs: VIP shows only the icon, TRIAL shows only the
                        // label, and any other mark type hides both.
                        if (resTypeAndPermissionType.getMarkType() == VIPManager.MarkType.VIP) {
                            holder.mTvMarkTrial.setVisibility(View.GONE);
                            holder.mIvMarkVip.setVisibility(View.VISIBLE);
                        } else if (resTypeAndPermissionType.getMarkType() == VIPManager.MarkType.TRIAL){
                            holder.mTvMarkTrial.setVisibility(View.VISIBLE);
                            holder.mIvMarkVip.setVisibility(View.GONE);
                        } else {
                            holder.mTvMarkTrial.setVisibility(View.GONE);
                            holder.mIvMarkVip.setVisibility(View.GONE);
                        }
                    }
                }).subscribe();
    }

    /**
     * Holds the row's three views, found once when the holder is created; the enclosing binder
     * reads its private fields directly.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {
        private TextView mTvContent;
        private TextView mTvMarkTrial;
        private ImageView mIvMarkVip;

        public ViewHoler(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mTvMarkTrial = (TextView) itemView.findViewById(R.id.tv_mark_trial);
            mIvMarkVip = (ImageView) itemView.findViewById(R.id.iv_mark_vip);
        }
    }
}
