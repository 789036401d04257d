/*
 * Shows knowledge items with typeId 2 as read-only rows with a title, duration, tag, score and
 * watch-progress bar. Rows of any other type hide their content and drop their click listeners,
 * because holders here are recycled. Tapping a row's title reports the item, its bound position
 * and nowSelectIds to OnRelevanceClickListener with type 0.
 */
package com.galbevio.kbdao.work.knowledeg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.home.bean.MyPlanBean;
import com.galbevio.kbdao.work.knowledeg.bean.AddKnowledgeBean;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeListAdapter2 extends RecyclerView.Adapter<KnowledgeListAdapter2.MyHolder> {

    private Context context;
    private List<MyPlanBean> mDatas;

    private OnRecyclerItemLongClickListener onItemLongClickListener;
    private OnRelevanceClickListener onRelevanceClickListener;
    private List<String> selectedKnowledgeIds = new ArrayList<>();
    /**
     * Kept by reference from the constructor and passed unchanged into every title-tap callback.
     */
    private List<String> nowSelectIds;
    private int type;

    public KnowledgeListAdapter2(Context context, List<MyPlanBean> mDatas, int type, List<String> selectedKnowledgeIds, List<String> nowSelectIds) {
        this.context = context;
        this.mDatas = mDatas;
        this.type = type;
        this.selectedKnowledgeIds = selectedKnowledgeIds;
        this.nowSelectIds = nowSelectIds;
    }

    /**
     * Replaces the list and rebinds every row. In binding, selectedKnowledgeIds is only written to
     * the log.
     */
    public void notifySelectKnowledgeIds(List<String> selectedKnowledgeIds){
        this.selectedKnowledgeIds = selectedKnowledgeIds;
        notifyDataSetChanged();
    }


    public void setShow(List<Integer> clickList){

    }


    public void setOnItemClickShareListener(OnRecyclerItemLongClickListener onItemClickListener) {
        this.onItemLongClickListener = onItemClickListener;
    }

    public void setOnRelevanceClickListener(OnRelevanceClickListener onRelevanceClickListener) {
        this.onRelevanceClickListener = onRelevanceClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_list, parent, false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final MyPlanBean item = mDatas.get(position);
        // The else branch clears both listeners so that a recycled holder that last showed a type
        // 2 item stops reacting to taps.
        if (item.getTypeId() == 2) {

            holder.chapt_view.setVisibility(View.VISIBLE);

            if (item.getKnowledgeName() != null) {
                // For position 3, sequence number 2 and name "X", the text is "P3..2X". The row
                // position is zero-based.
                holder.chapter_title.setText("P" + position + ".." + item.getCurrentSeqNo() + item.getKnowledgeName());
            } else {
                holder.chapter_title.setText("");
            }
            LogUtils.e(type + ":" + "adapter--->>>>>>" + selectedKnowledgeIds.toString());

            if ( item.getVideoDuration() != null) {
                // The duration is shown raw, with no time formatting.
                holder.time.setText("时长：" + item.getVideoDuration());
            } else {
                holder.time.setText("");
            }
            if (item.getTagName() != null) {
                holder.tag_name.setText(item.getTagName());
            } else {
                holder.tag_name.setText("");
            }

            // Unlike score checks elsewhere, a score of zero is still shown. Only null hides it.
            if (item.getKnowledgeScore() != null ) {
                holder.score.setVisibility(View.VISIBLE);
                holder.score.setText(item.getKnowledgeScore() + "分");
            } else {
                holder.score.setVisibility(View.GONE);
            }


            // The learned duration is used as a percentage. The same value sets both the label and
            // the bar, so 40 shows "40%" and a progress of 40.
            if (item.getLearnedVideoDuration() != null) {
                holder.progress.setVisibility(View.VISIBLE);
                holder.videobaifenbi.setText(item.getLearnedVideoDuration() + "%");
                holder.videobaifenbibar.setProgress(item.getLearnedVideoDuration());
            } else {
                holder.progress.setVisibility(View.GONE);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                }
            });

            // Passes the position captured at bind time rather than asking the holder for it at
            // tap time. The listener must be set before the first tap.
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRelevanceClickListener.onRelevanceClickListener(position, nowSelectIds, item, 0);
                }
            });
        } else {
            holder.chapt_view.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            holder.title.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        TextView title, chapter_title;
        TextView time, score, tag_name,videobaifenbi,doquest;
        ProgressBar videobaifenbibar,doquestbar;
        LinearLayout chapt_view,progress,ll_title;
        ImageView check_chapters,check_item;


        public MyHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            chapt_view = itemView.findViewById(R.id.chapt_view);
            chapter_title = itemView.findViewById(R.id.chapter_title);
            time = itemView.findViewById(R.id.time);
            score = itemView.findViewById(R.id.score);
            tag_name = itemView.findViewById(R.id.tag_name);
            videobaifenbibar = itemView.findViewById(R.id.videobaifenbibar);
            videobaifenbi = itemView.findViewById(R.id.videobaifenbi);
            doquestbar = itemView.findViewById(R.id.doquestbar);
            doquest = itemView.findViewById(R.id.doquest);
            check_chapters = itemView.findViewById(R.id.check_chapters);
            check_item = itemView.findViewById(R.id.check_item);
            progress = itemView.findViewById(R.id.progress);
            ll_title = itemView.findViewById(R.id.ll_title);

        }
    }

    public interface OnRecyclerItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * onAddKnowledgeListener is declared for implementers but is never called from this adapter.
     */
    public interface OnRelevanceClickListener {
        void onRelevanceClickListener(int position, List<String> nowSelectIds, MyPlanBean myPlanBean, int type);

        void onAddKnowledgeListener(AddKnowledgeBean addKnowledgeBean);
    }


}
