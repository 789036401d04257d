/*
 * Binds Chapter objects to list rows. Each row shows the title and an answered/total count, plus
 * either the accuracy percentage or a recommended time when nothing has been answered yet. Every
 * bind also asks the VIP manager, keyed by chapter name, for that chapter's permissions. When the
 * reply arrives, the row gets a click action that either forwards to ChapterViewCallback or opens
 * VIP info, and a VIP or trial flag. ViewHoler caches the row's views and records the chapter last
 * bound, so replies arriving after the row was recycled are ignored.
 */
package com.galbevio.kbdao.question.rootest;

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
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.vip.VIPManager;
import com.lib.util.CommonUtil;

import me.drakeet.multitype.ItemViewBinder;

public class ItemViewChapterRoot extends ItemViewBinder<Chapter,
        ItemViewChapterRoot.ViewHoler> {

    /**
     * Set through setCallback and read only when a permitted row is clicked, which is why it is
     * null-checked there rather than at bind time.
     */
    ChapterViewCallback chapterViewCallback;

    @NonNull
    @Override
    protected ItemViewChapterRoot.ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_chapter1, parent, false);
        // The background drawable is applied in code to every newly created row view.
        view.setBackgroundResource(R.drawable.shape_background_1);
        return new ItemViewChapterRoot.ViewHoler(view);
    }

    public void setCallback(ChapterViewCallback chapterViewCallback) {
        this.chapterViewCallback = chapterViewCallback;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull Chapter chapter) {
        holder.mTvTitle.setText(chapter.getChapterName());

        // Example: doneCount 3 and totalCount 10 produce "答题：3/10".
        holder.mTvRightAndCount.setText("答题：" + chapter.getDoneCount() + "/" + chapter.getTotalCount());

        // The division only runs when doneCount > 0, so it never divides by zero. Example: 7
        // correct out of 9 done gives 77.7…, which the int cast truncates to 77%.
        if (chapter.getDoneCount() > 0)
            holder.mTvBilv.setText("正确率：" + (int) (Float.valueOf(chapter.getCorrectCount()) / Float.valueOf(chapter.getDoneCount()) * 100) + "%");
        else {
            // The estimate is divided by 60 and rounded half up. Example: 150 gives 2 with
            // remainder 30, so it shows 3; 89 gives 1 with remainder 29, so it stays 1.
            int min = chapter.getEstimateExamTimeCount();
            int time = (min / 60);
            if ((min % 60) >= 30) {
                time = time + 1;
            }
            holder.mTvBilv.setText("推荐用时：" + time + "min");
        }

        // The lookup runs on every bind and is applied when its result arrives, only if the holder
        // is still bound to this chapter; until then the row has no click action and no flag.
        holder.mBoundChapter = chapter;
        holder.itemView.setOnClickListener(null);
        holder.mIvVipFlag.setVisibility(View.GONE);
        Module.getIns().provideVIPManager()
                .getPermissionsRootQuestion(chapter.getChapterName())
                .subscribe(new MyObserver<VIPManager.ResTypeAndPermissionType>() {
                    @Override
                    public void success(VIPManager.ResTypeAndPermissionType resTypeAndPermissionType) throws Exception {
                        super.success(resTypeAndPermissionType);
                        // This is an identity check, so a reply is dropped whenever the holder has
                        // since been bound to any other Chapter object, even one with equal
                        // content.
                        if (holder.mBoundChapter != chapter) {
                            return;
                        }

                        if (resTypeAndPermissionType.isHaveOperationPermissions()) {
                            // The listener reads chapterViewCallback when clicked, so a callback
                            // set after binding is still used.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (chapterViewCallback != null) {
                                        chapterViewCallback.clickItem(chapter);
                                    }
                                }
                            });
                        } else {
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An analytics event is recorded before the VIP info screen
                                    // opens.
                                    CommonUtil.eventUpload(holder.itemView.getContext(), "supple_muti_vip_button");
                                    JumpActivityHelp.jumpToVIPInfo(v.getContext());
                                }
                            });
                        }

                        // VIP and TRIAL each show their own image; any other mark type hides the
                        // flag.
                        if (resTypeAndPermissionType.getMarkType() == VIPManager.MarkType.VIP) {
                            holder.mIvVipFlag.setVisibility(View.VISIBLE);
                            holder.mIvVipFlag.setImageResource(R.mipmap.item_vip_flag);
                        } else if (resTypeAndPermissionType.getMarkType() == VIPManager.MarkType.TRIAL) {
                            holder.mIvVipFlag.setVisibility(View.VISIBLE);
                            holder.mIvVipFlag.setImageResource(R.mipmap.tag_trial);
                        } else {
                            holder.mIvVipFlag.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        super.error(e);
                        // On error only the flag is touched, so the row keeps the null click
                        // listener set during binding and stays unclickable.
                        if (holder.mBoundChapter != chapter) {
                            return;
                        }
                        holder.mIvVipFlag.setVisibility(View.GONE);
                    }
                });
    }

    public static class ViewHoler extends RecyclerView.ViewHolder {

        private TextView mTvTitle;
        private TextView mTvRightAndCount;
        private TextView mTvBilv;
        private ImageView mIvVipFlag;
        /**
         * The chapter most recently passed to onBindViewHolder; the asynchronous permission
         * replies compare against it.
         */
        private Chapter mBoundChapter;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvRightAndCount = (TextView) itemView.findViewById(R.id.tv_right_and_count);
            mTvBilv = (TextView) itemView.findViewById(R.id.tv_bilv);
            mIvVipFlag = (ImageView) itemView.findViewById(R.id.iv_vip_flag);
        }
    }

    /**
     * Implemented by the hosting list; it receives clicks only on chapters the user is permitted
     * to operate on.
     */
    public interface ChapterViewCallback {
        void clickItem(Chapter chapter);
    }
}
