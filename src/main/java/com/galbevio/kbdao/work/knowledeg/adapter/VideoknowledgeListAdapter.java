package com.galbevio.kbdao.work.knowledeg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.home.bean.MyPlanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists planned knowledge points grouped under chapter headers. A header is shown on each row whose
 * chapter name differs from that of the row before it.
 */
public class VideoknowledgeListAdapter extends RecyclerView.Adapter<VideoknowledgeListAdapter.MyHolder>  {
    private Context context;
    private List<MyPlanBean> mDatas;
    public List<String> titleList = new ArrayList<>();
    private setOnShowTitleListener onShowTitleListener;

    public VideoknowledgeListAdapter(Context context, List<MyPlanBean> mDatas,List<String> titleList) {
        this.context = context;
        this.mDatas = mDatas;
        // titleList is kept by reference, so names added during binding are also seen by whoever
        // passed the list in.
        this.titleList = titleList;
    }

    public void setOnShowTitleListener(setOnShowTitleListener setOnShowTitleListener ){
        this.onShowTitleListener = setOnShowTitleListener;
    }

    // 1.创建ViewHolder：切记需要添加布局文件
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_knowledge, parent, false);
        return new MyHolder(view);
    }


    // 2.绑定数据
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        MyPlanBean bean = mDatas.get(position);
        // titleList only grows and records chapter names seen so far. Header visibility depends on
        // position, not on bind order.
        boolean isNewChapter = position == 0
                || !TextUtils.equals(mDatas.get(position - 1).getChapterName(), bean.getChapterName());
        if (!titleList.contains(bean.getChapterName())) {
            titleList.add(bean.getChapterName());
            // setOnShowTitleListener must be called before the first new chapter name is bound,
            // because the listener is invoked without a null check.
            onShowTitleListener.onShowTitle(titleList);
        }
        if (isNewChapter) {
            holder.title.setText(bean.getChapterName());
            holder.ll_title.setVisibility(View.VISIBLE);
        }else {
            holder.ll_title.setVisibility(View.GONE);
        }
        if (bean.getKnowledgeName() != null) {
            // For example, seq no 3 and name "Limits" give "3.Limits". When the name is null, the
            // text is cleared.
            holder.knowledge_name.setText(bean.getCurrentSeqNo()+"." + bean.getKnowledgeName());
        } else {
            holder.knowledge_name.setText("");
        }
        holder.knowledge_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    // 3.返回条目总数
    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView knowledge_name;
        LinearLayout ll_title;

        public MyHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            knowledge_name = (TextView) itemView.findViewById(R.id.knowledge_name);
            ll_title = (LinearLayout) itemView.findViewById(R.id.ll_title);
        }
    }


    // 暴露接口，通知已显示的章节标题列表
    public interface setOnShowTitleListener {
        void onShowTitle(List<String> titleList);
    }
}
