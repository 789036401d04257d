/*
 * Shows a plan-adjustment list in which each row holds one knowledge item with a checkbox, and one
 * row per chapter also shows a chapter header with its own checkbox. Selection state lives in
 * lists shared with the host: already added ids, which are locked, newly chosen ids, and the
 * chapters whose header has been drawn. notifyData swaps these lists in, onBindViewHolder reads
 * and extends them, and every click hands all of them back through OnSetValueListener.
 * setOnSetValueListener must be called before any click, because the click handlers call the
 * listener without a null check. Type 3 hides the chapter checkbox and shows the name in the
 * second title view.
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

public class AdjustPlanAdapter extends RecyclerView.Adapter<AdjustPlanAdapter.MyHolder> {

    private Context context;
    private List<MyPlanBean> mDatas;

    /**
     * Chapter ids, as strings, whose header has already been claimed by a row. onBindViewHolder
     * appends to this list, so it grows as rows bind.
     */
    public List<String> showChaptersIds = new ArrayList<>();
    public List<KnowledgeChapterNameBean> showChaptersNames = new ArrayList<>();
    /**
     * Ids already in the plan. Their rows show the locked icon, and clicks on them do nothing.
     */
    private List<String> selectedKnowledgeIds = new ArrayList<>();
    /**
     * Ids picked in this session. The item checkbox adds and removes ids here.
     */
    private List<String> nowSelectedKnowledgeIds = new ArrayList<>();
    /**
     * Nothing in this class changes this value; it is only passed back to the listener.
     */
    private int selectedKnowledgeTotall = 0;
    /**
     * Nothing in this class fills this list; it is only handed to the listener.
     */
    public List<AddKnowledgeBean> addKnowledgeBeanList = new ArrayList<>();
    //这是用来在activity里面传值的
    private OnSetValueListener setValueListener;
    /**
     * When this is 3, chapter headers show without a checkbox and use title2.
     */
    private int type;

    public AdjustPlanAdapter(Context context, List<MyPlanBean> mDatas, int type) {
        this.context = context;
        this.mDatas = mDatas;
        this.type = type;
    }


    //更新数据
    public void notifyData(List<String> showChaptersIds, List<KnowledgeChapterNameBean> showChaptersNames, List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds, int selectedKnowledgeTotall){
        // These are the caller's own list objects, so later header bookkeeping and click toggles
        // also change the caller's lists. No refresh is triggered here, so rows show the new state
        // only when they are bound again.
        this.showChaptersIds = showChaptersIds;
        this.showChaptersNames = showChaptersNames;
        this.selectedKnowledgeIds = selectedKnowledgeIds;
        this.nowSelectedKnowledgeIds = nowSelectedKnowledgeIds;
        this.selectedKnowledgeTotall = selectedKnowledgeTotall;
    }


    // 创建ViewHolder
    @Override
    public AdjustPlanAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached; RecyclerView
        // attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_knowledge_list
                , parent, false);
        AdjustPlanAdapter.MyHolder holder = new AdjustPlanAdapter.MyHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final MyPlanBean item = mDatas.get(position);
        // A non-recyclable holder is never reused for another position, so stale visibility and
        // listeners from an earlier bind cannot leak into a different row.
        holder.setIsRecyclable(false);
        // Only type ids 1 and 2 are filled in; a row of any other type keeps its layout exactly as
        // inflated.
        if (item.getTypeId() == 1||item.getTypeId() == 2){
            holder.chapt_view.setVisibility(View.VISIBLE);
            //设置章的标题
            if (item.isShowTitle()){
                //说明已右展示过一次
                holder.ll_title.setVisibility(View.VISIBLE);
                if (type != 3){
                    holder.check_chapters.setVisibility(View.VISIBLE);
                    holder.title.setText(item.getChapterName());
                    holder.title.setVisibility(View.VISIBLE);
                }else {
                    holder.check_chapters.setVisibility(View.GONE);
                    holder.title2.setText(item.getChapterName());
                    holder.title2.setVisibility(View.VISIBLE);
                }
            }else {
                //说明没有展示过
                if (!(showChaptersIds.contains(item.getChapterId())) && !item.isShowTitle()){
                    //没展示过就让他执行展示逻辑
                    KnowledgeChapterNameBean knowledgeChapterNameBean = new KnowledgeChapterNameBean();
                    knowledgeChapterNameBean.setChapterId(item.getChapterId());
                    knowledgeChapterNameBean.setChapterName(item.getChapterName());
                    showChaptersNames.add(knowledgeChapterNameBean);
                    showChaptersIds.add(item.getChapterId()+"");
                    item.setShowTitle(true);
                    //展示
                    holder.ll_title.setVisibility(View.VISIBLE);
                    if (type != 3){
                        holder.check_chapters.setVisibility(View.VISIBLE);
                        holder.title.setText(item.getChapterName());
                        holder.title.setVisibility(View.VISIBLE);
                    }else {
                        holder.check_chapters.setVisibility(View.GONE);
                        holder.title2.setText(item.getChapterName());
                        holder.title2.setVisibility(View.VISIBLE);
                    }

                }else {
                    holder.ll_title.setVisibility(View.GONE);
                }
            }


            //处理章标题的状态初始化
            List<String> chaptIds = new ArrayList<>();
            for (int i=0;i<mDatas.size();i++){
                MyPlanBean myplan = mDatas.get(i);
                if (myplan.getChapterId().equals(item.getChapterId())){
                    chaptIds.add(myplan.getKnowledgeId());
                }
            }
            // Header icon precedence: if the whole chapter is already added, it shows the locked
            // icon; otherwise the header's own toggle flag decides; otherwise it shows unselected.
            if (selectedKnowledgeIds.containsAll(chaptIds)){
                holder.check_chapters.setImageResource(R.drawable.ic_al_sel);
            }else if (item.getIsTitleCheck()){
                holder.check_chapters.setImageResource(R.drawable.ic_sele);
            }else {
                holder.check_chapters.setImageResource(R.drawable.ic_nor);
            }


            //处理数据
            if (item.getKnowledgeName() != null){
                holder.chapter_title.setText(item.getCurrentSeqNo()+"."+item.getKnowledgeName());
            }

            //处理知识点的选中状态
            if (selectedKnowledgeIds.contains(item.getKnowledgeId())){
                holder.check_item.setImageResource(R.drawable.ic_al_sel);
            }else if (nowSelectedKnowledgeIds.contains(item.getKnowledgeId())){
                //新增记录
                if (item.getIsCheck()){
                    holder.check_item.setImageResource(R.drawable.ic_sele);
                }else {
                    holder.check_item.setImageResource(R.drawable.ic_nor);
                }
            }else {
                holder.check_item.setImageResource(R.drawable.ic_nor);
            }
            //在bean保存一个状态，把所有新选中的记录都标记为选中
            if (!selectedKnowledgeIds.contains(item.getKnowledgeId()) && nowSelectedKnowledgeIds.contains(item.getKnowledgeId())){
                holder.check_item.setImageResource(R.drawable.ic_sele);
                item.setIsCheck(true);
            }

            if (item.getVideoDuration() != null){
                holder.time.setText("时长："+ TimeUtils.getInstance().timeConversion(item.getVideoDuration().intValue()));
            }

            if (item.getTagName() != null){
                holder.tag_name.setVisibility(View.VISIBLE);
                holder.tag_name.setText(item.getTagName());
            }else {
                holder.tag_name.setVisibility(View.GONE);
            }

            // The score shows only when it is present and above zero; null or 0 hides the view.
            if (item.getKnowledgeScore() != null && item.getKnowledgeScore() > 0){
                holder.score.setVisibility(View.VISIBLE);
                holder.score.setText(item.getKnowledgeScore()+"分");
            }else {
                holder.score.setVisibility(View.GONE);
            }

            // The count label shows only when the count is present and above zero.
            if (item.getQuestionCount() != null && item.getQuestionCount()> 0){
                holder.tag_num.setVisibility(View.VISIBLE);
                holder.tag_num.setText("考法*"+item.getQuestionCount());
            }else {
                holder.tag_num.setVisibility(View.GONE);
            }


            //知识的点击选中方法逻辑
            holder.check_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedKnowledgeIds.contains(item.getKnowledgeId())){
                        //已经加入过了不可选中
                    }else {
                        //未加入
                        //判断是否选中
                        if (!item.getIsCheck()){
                            holder.check_item.setImageResource(R.drawable.ic_sele);
                            item.setIsCheck(true);
                            // The contains check keeps the id from being listed twice if it is
                            // already present.
                            if (!nowSelectedKnowledgeIds.contains(item.getKnowledgeId())){
                                nowSelectedKnowledgeIds.add(item.getKnowledgeId());
                            }
                            //通知选中了这个知识点
                            setValueListener.onRelevanceClickListener(item,1);
                        }else {
                            holder.check_item.setImageResource(R.drawable.ic_nor);
                            item.setIsCheck(false);
                            if (nowSelectedKnowledgeIds.contains(item.getKnowledgeId())){
                                // Because the id is a String, this removes the first matching
                                // element rather than an element at an index.
                                nowSelectedKnowledgeIds.remove(item.getKnowledgeId());
                            }
                        }
                        setValueListener.onRelevanceClickListener(item,3);
                        LogUtils.e("在adapter里面去fragment更新数据去");
                        setValueListener.onSetValueListener(showChaptersIds,showChaptersNames,selectedKnowledgeIds,nowSelectedKnowledgeIds,selectedKnowledgeTotall,addKnowledgeBeanList);
                    }
                }
            });




            // Clicks do nothing once the whole chapter is already added. Otherwise only the
            // header's flag and icon change here; any change to the chapter's item rows happens
            // through the listener, which receives type 2 and the full state.
            holder.check_chapters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否是全部选中的状态
                    if (!selectedKnowledgeIds.containsAll(chaptIds)){
                        //未全部选中就切换状态
                        item.setTitleCheck(!item.getIsTitleCheck());
                        if (item.getIsTitleCheck()){
                            holder.check_chapters.setImageResource(R.drawable.ic_sele);
                        }else {
                            holder.check_chapters.setImageResource(R.drawable.ic_nor);
                        }

                        //更新数据
                        setValueListener.onRelevanceClickListener(item,2);
                        setValueListener.onSetValueListener(showChaptersIds,showChaptersNames,selectedKnowledgeIds,nowSelectedKnowledgeIds,selectedKnowledgeTotall,addKnowledgeBeanList);
                    }
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // One row is shown for each bean, including beans whose type id leaves the row unfilled.
        return mDatas.size();
    }


    /**
     * Looks up each row view once when the holder is created, so binding does not search the view
     * tree again.
     */
    class MyHolder extends RecyclerView.ViewHolder {


        TextView title,chapter_title2;
        LinearLayout chapt_view;
        TextView chapter_title;
        TextView title2;
        TextView time;
        TextView score;
        TextView tag_name;
        ImageView check_chapters;
        ImageView check_item;
        LinearLayout ll_title;
        TextView tag_num;

        public MyHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            chapt_view = view.findViewById(R.id.chapt_view);
            chapter_title = view.findViewById(R.id.chapter_title);
            title2 = view.findViewById(R.id.title2);
            time = view.findViewById(R.id.time);
            score = view.findViewById(R.id.score);
            tag_name = view.findViewById(R.id.tag_name);
            check_chapters = view.findViewById(R.id.check_chapters);
            check_item = view.findViewById(R.id.check_item);
            ll_title = view.findViewById(R.id.ll_title);
            tag_num = view.findViewById(R.id.tag_num);
        }
    }

    //获取刷新过去数据的方法
    public interface OnSetValueListener{
        /**
         * Receives the same list objects the adapter holds, not copies, so changes the host makes
         * to them are visible to this adapter.
         */
        void onSetValueListener(List<String> showChaptersIds,List<KnowledgeChapterNameBean> showChaptersNames, List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds, int selectedKnowledgeTotall,List<AddKnowledgeBean> addKnowledgeBeanList);

        //知道是选中的是哪一个这里返回他的bean类  1是选中 2是章节选中 3是知识点点击
        void onRelevanceClickListener(MyPlanBean myPlanBean,int type);
    }

    /**
     * Must be set before the first click, since both click handlers call the listener directly.
     */
    public void setOnSetValueListener(OnSetValueListener setValueListener){
        this.setValueListener = setValueListener;
    }
}
