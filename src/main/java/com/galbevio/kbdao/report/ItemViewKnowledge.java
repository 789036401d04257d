/*
 * Binds one Knowledge into an expandable list row. The row has a title line with sequence number,
 * name and score, and a content block with up to four sub-rows filled from the knowledge's
 * toBeSupplyItemScoreLists. Which rows are collapsed is kept in noExpand, a single list on the
 * binder shared by every row it binds, and each bind reapplies that state to whatever recycled
 * holder it gets. Tapping the title toggles that state and animates the block through
 * AnimationUtils, while each shown sub-row gets a button that opens a matching screen through
 * JumpActivityHelp with the course, chapter and knowledge ids. isFullOthers and showHint are
 * separate public helpers that onBindViewHolder does not call.
 */
package com.galbevio.kbdao.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Knowledge;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.lib.ui.HintOneDialog;
import com.lib.videoplayer.kbd.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ItemViewKnowledge extends ItemViewBinder<Knowledge, ItemViewKnowledge.ViewHoler> {
    /**
     * Holds the knowledge ids of collapsed rows, and an absent id means expanded, so every row
     * starts open. Because it lives on the binder rather than the holder, it survives holder
     * recycling. The toggle adds an id only when it is absent, so the list holds no duplicates.
     */
    private List<Integer> noExpand = new ArrayList<>();

    @NonNull
    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_concern_knowledge, viewGroup, false);
        return new ViewHoler(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler viewHoler, @NonNull Knowledge knowledge) {
        // For seqNo 3, name "Sets" and toBeSupplyScore 1.5 this gives "3. Sets（1.50分）".
        viewHoler.mTvTitle.setText(knowledge.seqNo + ". " + knowledge.knowledgeName + "（" + String.format("%.2f", knowledge.toBeSupplyScore) + "分）");
        // Set without animation on every bind, because a recycled holder may still show the open
        // or closed state of another knowledge.
        if (!noExpand.contains(knowledge.knowledgeId)) {
            viewHoler.mRlContent.setVisibility(View.VISIBLE);
            viewHoler.mIvArrow.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
        } else {
            viewHoler.mRlContent.setVisibility(View.GONE);
            viewHoler.mIvArrow.setImageResource(R.drawable.baseline_keyboard_arrow_right_24);
        }

        // A fresh listener is attached on each bind so it captures this knowledge and holder. The
        // stored id, not the current visibility, decides which way it toggles.
        viewHoler.mRlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noExpand.contains(knowledge.knowledgeId)) {
                    // The Integer cast selects List.remove(Object); a plain int would call
                    // remove(int) and remove by index instead.
                    noExpand.remove((Integer) knowledge.knowledgeId);
                    AnimationUtils.expand(viewHoler.mRlContent);
                    //设置闭合收起箭头
                    viewHoler.mIvArrow.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
                } else {
                    noExpand.add(knowledge.knowledgeId);
                    viewHoler.mRlContent.setVisibility(View.VISIBLE);
                    AnimationUtils.collapse(viewHoler.mRlContent);
                    viewHoler.mIvArrow.setImageResource(R.drawable.baseline_keyboard_arrow_right_24);
                }
            }
        });

        // When the list is null, every sub-row is hidden by this bind.
        if (knowledge.toBeSupplyItemScoreLists != null) {
            setContentUI(viewHoler, knowledge);

        } else {
            hideSubRows(viewHoler);
        }
    }

    /**
     * Hides all four sub-row containers and the three images; ll_4 has no image of its own, so
     * only mIv1 to mIv3 are touched.
     */
    private void hideSubRows(ViewHoler viewHoler) {
        viewHoler.mLl1.setVisibility(View.GONE);
        viewHoler.mIv1.setVisibility(View.GONE);
        viewHoler.mLl2.setVisibility(View.GONE);
        viewHoler.mIv2.setVisibility(View.GONE);
        viewHoler.mLl3.setVisibility(View.GONE);
        viewHoler.mIv3.setVisibility(View.GONE);
        viewHoler.mLl4.setVisibility(View.GONE);
    }

    /**
     * Starts from all rows hidden, then shows only the rows whose item name matches a branch
     * below. Names that match no branch stay hidden, and so do the first row ll_1 and iv1. If two
     * entries share a name, the later one overwrites the texts and listener of the same row.
     */
    private void setContentUI(ViewHoler viewHoler, Knowledge knowledge) {
        //都先默认不显示,有数据再添加
        hideSubRows(viewHoler);

        for (int i = 0; i < knowledge.toBeSupplyItemScoreLists.size(); i++) {
            Knowledge.ToBeSupplyItemScoreList toBeSupplyItemScoreList = knowledge.toBeSupplyItemScoreLists.get(i);
            // Calling equals on the literal means a null itemName throws nothing and matches no
            // branch.
            if ("考点视频".equals(toBeSupplyItemScoreList.itemName)) {
                // 视频项不显示
            } else if ("母题练习".equals(toBeSupplyItemScoreList.itemName)) {
                viewHoler.mLl2.setVisibility(View.VISIBLE);
                viewHoler.mIv2.setVisibility(View.VISIBLE);
                viewHoler.mTvRoottestTotalScore.setText(toBeSupplyItemScoreList.toBeSupplyCount);
                viewHoler.mTvRoottestHaveScore.setText(String.format("%.2f", toBeSupplyItemScoreList.toBeSupplyScore));
                viewHoler.mTvRoottestMakeupScore.setBackgroundResource(R.drawable.shape_textview_background_2);
                viewHoler.mTvRoottestMakeupScore.setTextColor(viewHoler.itemView.getContext().getColor(R.color.warn));
                viewHoler.mTvRoottestMakeupScore.setText("进入");
                // The listener captures this knowledge, so the ids it passes are those of the row
                // as bound now; a later bind replaces it.
                viewHoler.mTvRoottestMakeupScore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpActivityHelp.jumpToKnowledgeRoottest(viewHoler.itemView.getContext(), knowledge.courseId, knowledge.chapterId, knowledge.knowledgeId);
                    }
                });
            } else if ("章节测".equals(toBeSupplyItemScoreList.itemName)||"章测试".equals(toBeSupplyItemScoreList.itemName)) {
                // Both chapter-test names share this one row, and the matched name is written as
                // its title so the row shows whichever label the data used.
                viewHoler.tv_chapter_title.setText(toBeSupplyItemScoreList.itemName);

                viewHoler.mLl3.setVisibility(View.VISIBLE);
                viewHoler.mIv3.setVisibility(View.VISIBLE);
                viewHoler.mTvChapterTotalScore.setText(toBeSupplyItemScoreList.toBeSupplyCount);
                viewHoler.mTvChapterHaveScore.setText(String.format("%.2f", toBeSupplyItemScoreList.toBeSupplyScore));
                viewHoler.mTvChapterMakeupScore.setBackgroundResource(R.drawable.shape_textview_background_2);
                viewHoler.mTvChapterMakeupScore.setTextColor(viewHoler.itemView.getContext().getColor(R.color.warn));
                viewHoler.mTvChapterMakeupScore.setText("进入");
                viewHoler.mTvChapterMakeupScore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpActivityHelp.jumpToKnowledgeChapter(viewHoler.itemView.getContext(), knowledge.courseId, knowledge.chapterId, knowledge.knowledgeId);
                    }
                });

            } else if ("复习回顾".equals(toBeSupplyItemScoreList.itemName)) {
                // This row has no divider image, so only its container is shown.
                viewHoler.mLl4.setVisibility(View.VISIBLE);
                viewHoler.mTvFastmemoryTotalScore.setText(toBeSupplyItemScoreList.toBeSupplyCount);
                viewHoler.tv_fastmemory_have_score.setText(String.format("%.2f", toBeSupplyItemScoreList.toBeSupplyScore));
                viewHoler.mTvFastmemoryMakeupScope.setBackgroundResource(R.drawable.shape_textview_background_2);
                viewHoler.mTvFastmemoryMakeupScope.setTextColor(viewHoler.itemView.getContext().getColor(R.color.warn));
                viewHoler.mTvFastmemoryMakeupScope.setText("进入");
                viewHoler.mTvFastmemoryMakeupScope.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // courseId and chapterId are parsed at click time, so a non-numeric value
                        // throws NumberFormatException on the tap, not during bind.
                        JumpActivityHelp.jumpToFastCardsFromReport(viewHoler.itemView.getContext(), Integer.parseInt(knowledge.courseId), Integer.parseInt(knowledge.chapterId), knowledge.knowledgeId);

                    }
                });
            }
        }
    }
    /**
     * Walks itemScoreList, a different list from the one the sub-rows use, and returns false at
     * the first entry whose name is not the video item and whose status is 0. Any other status
     * counts as full, and an empty list returns true. An entry with a null itemName throws
     * NullPointerException, since equals is called on the field.
     */
    public boolean isFullOthers(Knowledge knowledge) {

       for (int i=0;i<knowledge.itemScoreList.size();i++){
           if (!knowledge.itemScoreList.get(i).itemName.equals("知识点视频")&&knowledge.itemScoreList.get(i).status==0){
               return false;
           }
        }
        return true;

    }
    /**
     * Shows a HintOneDialog with a question and two buttons. The first button opens the knowledge
     * video screen for this knowledgeId; the second button's listener does nothing itself.
     */
    public void showHint (final Context context, Knowledge knowledge){
        HintOneDialog hintDialog = new HintOneDialog(context, true, null);
        hintDialog.setDialog("除视频项外，其他均为满分，视频是否需要继续学习？", "继续学习", R.color.font2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpActivityHelp.jumpToKnowledgeVideo(context, knowledge.knowledgeId);
            }
        }, "不用，该知识点已掌握", R.color.main_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        hintDialog.show();
    }

    /**
     * Caches every view of item_concern_knowledge once per holder; onBindViewHolder, setContentUI
     * and hideSubRows only ever use these references.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {
        private boolean isExpand;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private RelativeLayout mRlTitle;
        private ImageView mIvArrow;
        private RelativeLayout mRlContent;
        private TextView mVideoTotalScore, mVideoHaveScore, mVideoMissScore, mVideoMakeupScore;

        private TextView mTvRoottestTotalScore, mTvRoottestHaveScore, mTvRoottestMissScore, mTvRoottestMakeupScore;

        private TextView tv_chapter_title, mTvChapterTotalScore, mTvChapterHaveScore, mTvChapterMissScore, mTvChapterMakeupScore;
        private TextView mTvFastmemoryTotalScore, mTvFastmemoryMakeupScope, tv_fastmemory_have_score;
        private TextView mTvTitle;

        /**
         * The fields mLl1 to mIv3 are declared below this method, but as ordinary instance fields
         * they can be assigned here regardless of order.
         */
        private void initView(View view) {
            mRlTitle = view.findViewById(R.id.rl_title);
            mIvArrow = view.findViewById(R.id.iv_arrow);
            mRlContent = view.findViewById(R.id.rl_content);

            mVideoTotalScore = view.findViewById(R.id.video_total_score);
            mVideoHaveScore = view.findViewById(R.id.video_have_score);
            mVideoMissScore = view.findViewById(R.id.video_miss_score);
            mVideoMakeupScore = view.findViewById(R.id.video_makeup_score);

            mTvRoottestTotalScore = view.findViewById(R.id.tv_roottest_total_score);
            mTvRoottestHaveScore = view.findViewById(R.id.tv_roottest_have_score);
            mTvRoottestMissScore = view.findViewById(R.id.tv_roottest_miss_score);
            mTvRoottestMakeupScore = view.findViewById(R.id.tv_roottest_makeup_score);

            tv_chapter_title = view.findViewById(R.id.tv_chapter_title);
            mTvChapterTotalScore = view.findViewById(R.id.tv_chapter_total_score);
            mTvChapterHaveScore = view.findViewById(R.id.tv_chapter_have_score);
            mTvChapterMissScore = view.findViewById(R.id.tv_chapter_miss_score);
            mTvChapterMakeupScore = view.findViewById(R.id.tv_chapter_makeup_score);
            mTvFastmemoryTotalScore = view.findViewById(R.id.tv_fastmemory_total_score);
            mTvFastmemoryMakeupScope = view.findViewById(R.id.tv_fastmemory_makeup_scope);
            tv_fastmemory_have_score = view.findViewById(R.id.tv_fastmemory_have_score);
            mTvTitle = view.findViewById(R.id.tv_title);
            mLl1 = view.findViewById(R.id.ll_1);
            mLl2 = view.findViewById(R.id.ll_2);
            mLl3 = view.findViewById(R.id.ll_3);
            mLl4 = view.findViewById(R.id.ll_4);
            mIv1 = view.findViewById(R.id.iv1);
            mIv2 = view.findViewById(R.id.iv2);
            mIv3 = view.findViewById(R.id.iv3);

        }

        private LinearLayout mLl1;
        private LinearLayout mLl2;
        private LinearLayout mLl3;
        private LinearLayout mLl4;
        private ImageView mIv1;
        private ImageView mIv2;
        private ImageView mIv3;

    }
}
