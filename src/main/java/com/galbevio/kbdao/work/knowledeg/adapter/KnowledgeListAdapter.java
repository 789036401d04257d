/*
 * Shows knowledge items grouped by chapter, each with a chapter checkbox and an item checkbox.
 * Chapter headers are decided during binding: the first item bound for a chapter not yet in
 * showChaptersIds becomes that chapter's header, and both header lists record it. Checkbox icons
 * come from three sources: selectedKnowledgeIds, the current nowSelectedKnowledgeIds, and each
 * item's own check flags. Clicks change the shared lists and item flags, then pass every list back
 * through OnSetValueListener so the host screen can keep its copy in step.
 */
package com.galbevio.kbdao.work.knowledeg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.base.utils.TimeUtils;
import com.galbevio.kbdao.home.bean.MyPlanBean;
import com.galbevio.kbdao.work.knowledeg.bean.AddKnowledgeBean;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeChapterNameBean;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeListAdapter extends RecyclerView.Adapter<KnowledgeListAdapter.MyHolder> {

    private Context context;
    private List<MyPlanBean> mDatas;
    /**
     * Filled during binding. Each chapter's id is appended as a string the first time one of its
     * items becomes a header.
     */
    public List<String> showChaptersIds = new ArrayList<>();
    public List<KnowledgeChapterNameBean> showChaptersNames = new ArrayList<>();
    private List<String> selectedKnowledgeIds = new ArrayList<>();
    private List<String> nowSelectedKnowledgeIds = new ArrayList<>();
    /**
     * Not changed in this adapter. It is passed back unchanged in every OnSetValueListener call.
     */
    private int selectedKnowledgeTotall = 0;
    /**
     * Never filled here. It is handed back with the other lists in each callback.
     */
    public List<AddKnowledgeBean> addKnowledgeBeanList = new ArrayList<>();
    private OnSetValueListener setValueListener;
    /**
     * When this is 3, chapter checkboxes are hidden and header names go to title2 instead of
     * title.
     */
    private int type;

    public KnowledgeListAdapter(Context context, List<MyPlanBean> mDatas, int type) {
        this.context = context;
        this.mDatas = mDatas;
        this.type = type;
    }

    /**
     * Only swaps the references and does not refresh the list, so the caller must notify the
     * adapter itself. Clicks later add to and remove from these same list objects, so the caller
     * sees those changes directly.
     */
    public void notifyData(List<String> showChaptersIds, List<KnowledgeChapterNameBean> showChaptersNames,
                           List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds, int selectedKnowledgeTotall) {
        this.showChaptersIds = showChaptersIds;
        this.showChaptersNames = showChaptersNames;
        this.selectedKnowledgeIds = selectedKnowledgeIds;
        this.nowSelectedKnowledgeIds = nowSelectedKnowledgeIds;
        this.selectedKnowledgeTotall = selectedKnowledgeTotall;
    }

    public void setOnSetValueListener(KnowledgeListAdapter.OnSetValueListener setValueListener) {
        this.setValueListener = setValueListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_list, parent, false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final MyPlanBean item = mDatas.get(position);
        // Many branches set a view only one way, for example making title or title2 visible
        // without ever hiding them again. Turning off recycling keeps that leftover state from
        // showing up on a different row.
        holder.setIsRecyclable(false);

        // Rows of any other typeId bind nothing and get no click listeners.
        if (item.getTypeId() == 1 || item.getTypeId() == 2) {

            holder.chapt_view.setVisibility(View.VISIBLE);


            // An item already marked as a header keeps its header on every rebind.
            if (item.isShowTitle()) {
                holder.ll_title.setVisibility(View.VISIBLE);
                if (type != 3) {
                    holder.check_chapters.setVisibility(View.VISIBLE);
                    holder.title.setText(item.getChapterName());
                    holder.title.setVisibility(View.VISIBLE);
                } else {
                    holder.check_chapters.setVisibility(View.GONE);
                    holder.title2.setText(item.getChapterName());
                    holder.title2.setVisibility(View.VISIBLE);
                }
            } else {
                // For items A1 and A2 in chapter A, binding A1 first records A, marks A1 as the
                // header and shows its title. Binding A2 then finds A in showChaptersIds and hides
                // its header.
                if (!showChaptersIds.contains(item.getChapterId()) && !item.isShowTitle()) {
                    KnowledgeChapterNameBean knowledgeChapterNameBean = new KnowledgeChapterNameBean();
                    knowledgeChapterNameBean.setChapterId(item.getChapterId());
                    knowledgeChapterNameBean.setChapterName(item.getChapterName());
                    showChaptersNames.add(knowledgeChapterNameBean);
                    showChaptersIds.add(item.getChapterId() + "");
                    item.setShowTitle(true);
                    holder.ll_title.setVisibility(View.VISIBLE);
                    if (type != 3) {
                        holder.check_chapters.setVisibility(View.VISIBLE);
                        holder.title.setText(item.getChapterName());
                        holder.title.setVisibility(View.VISIBLE);
                    } else {
                        holder.check_chapters.setVisibility(View.GONE);
                        holder.title2.setText(item.getChapterName());
                        holder.title2.setVisibility(View.VISIBLE);
                    }

                } else {
                    holder.ll_title.setVisibility(View.GONE);


                }

            }



            // knowledge ids of every item in the same chapter
            List<String> zhangjiedata = new ArrayList<>();
            // Scans the whole list on every bind. The list always holds at least this item's own
            // id, so containsAll below is never checked against an empty list.
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getChapterId().equals(item.getChapterId())) {
                    zhangjiedata.add(mDatas.get(i).getKnowledgeId());
                }
            }

            // When every item in the chapter is already selected, the chapter shows the
            // already-selected icon. Otherwise it follows the header's own title check flag.
            if (selectedKnowledgeIds.containsAll(zhangjiedata)) {
                holder.check_chapters.setImageResource(R.drawable.ic_al_sel);
            } else {
                if (item.getIsTitleCheck()) {
                    holder.check_chapters.setImageResource(R.drawable.ic_sele);
                } else {
                    holder.check_chapters.setImageResource(R.drawable.ic_nor);
                }
            }

            if (item.getKnowledgeName() != null) {
                holder.chapter_title.setText(item.getCurrentSeqNo() + "." + item.getKnowledgeName());
            }

            // Already-selected ids always show the already-selected icon, whatever the item's
            // flags say.
            if (selectedKnowledgeIds.contains(item.getKnowledgeId())) {
                holder.check_item.setImageResource(R.drawable.ic_al_sel);
            } else {
                if (nowSelectedKnowledgeIds.contains(item.getKnowledgeId())) {
                    if (item.getIsCheck()) {
                        holder.check_item.setImageResource(R.drawable.ic_sele);
                    } else {
                        holder.check_item.setImageResource(R.drawable.ic_nor);
                    }
                } else {
                    holder.check_item.setImageResource(R.drawable.ic_nor);
                }
            }
            // Being in nowSelectedKnowledgeIds decides the final state. Such an item is drawn
            // checked and its isCheck is forced to true, which overrides the unchecked icon chosen
            // just above.
            if (!selectedKnowledgeIds.contains(item.getKnowledgeId()) && nowSelectedKnowledgeIds.contains(item.getKnowledgeId())) {
                holder.check_item.setImageResource(R.drawable.ic_sele);
                item.setIsCheck(true);
            }

            if (item.getVideoDuration() != null) {
                holder.time.setText("时长：" + TimeUtils.getInstance().timeConversion(item.getVideoDuration()));
            }
            if (item.getTagName() != null) {
                holder.tag_name.setVisibility(View.VISIBLE);
                holder.tag_name.setText(item.getTagName());
            } else {
                holder.tag_name.setVisibility(View.GONE);
            }

            // Score and question count are shown only when they are non-null and greater than
            // zero.
            if (item.getKnowledgeScore() != null && item.getKnowledgeScore() > 0) {
                holder.score.setVisibility(View.VISIBLE);
                holder.score.setText(item.getKnowledgeScore()+ "分");
            } else {
                holder.score.setVisibility(View.GONE);
            }

            if (item.getQuestionCount() != null && item.getQuestionCount() > 0) {
                holder.tag_num.setVisibility(View.VISIBLE);
                holder.tag_num.setText("考法*" + item.getQuestionCount());
            } else {
                holder.tag_num.setVisibility(View.GONE);
            }

            // Taps on already-selected items do nothing. Otherwise the tap toggles isCheck and
            // keeps the id in nowSelectedKnowledgeIds at most once. Checking reports type 1 and
            // then type 3, unchecking reports only type 3, and both end with the full state
            // callback. The listener is called without a null check, so it must be set before any
            // tap.
            holder.check_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!selectedKnowledgeIds.contains(item.getKnowledgeId())) {
                        if (!item.getIsCheck()) {
                            //添加到关联列表
                            holder.check_item.setImageResource(R.drawable.ic_sele);
                            item.setIsCheck(true);
                            if (!nowSelectedKnowledgeIds.contains(item.getKnowledgeId())) {
                                nowSelectedKnowledgeIds.add(item.getKnowledgeId());
                            }
                            setValueListener.onRelevanceClickListener(item, 1);


                        } else {
                            //从关联列表移除
                            holder.check_item.setImageResource(R.drawable.ic_nor);
                            item.setIsCheck(false);
                            if (nowSelectedKnowledgeIds.contains(item.getKnowledgeId())) {
                                nowSelectedKnowledgeIds.remove(item.getKnowledgeId());
                            }
                        }

                        setValueListener.onRelevanceClickListener(item, 3);
                        LogUtils.e("在adapter里面去fragment更新数据去");
                        setValueListener.onSetValueListener(showChaptersIds, showChaptersNames, selectedKnowledgeIds, nowSelectedKnowledgeIds, selectedKnowledgeTotall, addKnowledgeBeanList);
                    }


                }
            });

            // Does nothing once every item in the chapter is already selected. zhangjiedata is the
            // list captured at bind time. Only this header item's isTitleCheck flips here. The
            // item rows are left to the type 2 callback.
            holder.check_chapters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selectedKnowledgeIds.containsAll(zhangjiedata)) {
                        //点击反选
                        item.setTitleCheck(!item.getIsTitleCheck());
                        if (item.getIsTitleCheck()) {
                            holder.check_chapters.setImageResource(R.drawable.ic_sele);
                        } else {
                            holder.check_chapters.setImageResource(R.drawable.ic_nor);
                        }

                        setValueListener.onRelevanceClickListener(item, 2);
                        setValueListener.onSetValueListener(showChaptersIds, showChaptersNames, selectedKnowledgeIds, nowSelectedKnowledgeIds, selectedKnowledgeTotall, addKnowledgeBeanList);
                    }

                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        TextView title, chapter_title, title2,tag_num;
        TextView time, score, tag_name;
        LinearLayout chapt_view, ll_title;
        ImageView check_chapters, check_item;

        public MyHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            chapt_view = itemView.findViewById(R.id.chapt_view);
            chapter_title = itemView.findViewById(R.id.chapter_title);
            title2 = itemView.findViewById(R.id.title2);
            time = itemView.findViewById(R.id.time);
            score = itemView.findViewById(R.id.score);
            tag_name = itemView.findViewById(R.id.tag_name);
            check_chapters = itemView.findViewById(R.id.check_chapters);
            check_item = itemView.findViewById(R.id.check_item);
            ll_title = itemView.findViewById(R.id.ll_title);
            tag_num = itemView.findViewById(R.id.tag_num);

        }
    }

    /**
     * onRelevanceClickListener gets 1 for an item checked, 2 for a chapter toggle and 3 after any
     * item toggle.
     */
    public interface OnSetValueListener {
        void onSetValueListener(List<String> showChaptersIds, List<KnowledgeChapterNameBean> showChaptersNames,
                                List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds, int selectedKnowledgeTotall, List<AddKnowledgeBean> addKnowledgeBeanList);

        void onRelevanceClickListener(MyPlanBean plan, int type);
    }


}
