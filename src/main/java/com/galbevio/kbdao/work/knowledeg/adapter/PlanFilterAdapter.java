/*
 * Shows score quick filters. Each row holds three overlapping text views for the normal, selected
 * and greyed states, and binding leaves one of them visible. Which one depends first on
 * nowSelecting (at most one selected index, or -1), then on the adapter-wide isClick flag, and
 * finally on the item's grey flag, which overrides both. Taps send analytics events through the
 * two analytics SDKs, then tell OnFiltersItemClickListener about a select (type 1) or a deselect
 * (type 2), and update the row in place.
 */
package com.galbevio.kbdao.work.knowledeg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.joperate.api.JOperateInterface;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeFiltersBean;
import com.nirvana.tools.core.ComponentSdkCore;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PlanFilterAdapter extends RecyclerView.Adapter<PlanFilterAdapter.MyHolder> {

    private Context context;
    private List<KnowledgeFiltersBean.ScoreListBean> scoreListBeanList = new ArrayList<>();
    /**
     * Appended directly after each score, with no separator, to build every label.
     */
    private String unit;
    private List<String> coverTabIds = new ArrayList<>();
    private int currentPosition;
    private boolean isClick;
    /**
     * -1 means no row is selected. Any other value is the adapter position shown as selected.
     */
    private int nowSelecting = -1;
    private String currentFilterId = null;

    public void notifyFilter(List<String> tabNameList) {
        coverTabIds = tabNameList;
    }

    public void setSelectStatus(int nowSelecting) {
        this.nowSelecting = nowSelecting;
    }

    public void notifyVerbFilter(String currentFilterId) {
        this.currentFilterId = currentFilterId;
    }

    private OnFiltersItemClickListener onFiltersItemClickListener;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isClick() {
        return isClick;
    }

    /**
     * While isItemClick is true, every row other than nowSelecting is also drawn selected and
     * marked checked on the next bind.
     */
    public void setCurrentPosition(int currentPosition, boolean isItemClick) {
        this.currentPosition = currentPosition;
        this.isClick = isItemClick;
    }

    public PlanFilterAdapter(Context context, List<KnowledgeFiltersBean.ScoreListBean> scoreListBeanList, String unit) {
        this.context = context;
        this.scoreListBeanList = scoreListBeanList;
        this.unit = unit;
    }

    public void setOnFiltersItemClickListener(OnFiltersItemClickListener onFiltersItemClickListener) {
        this.onFiltersItemClickListener = onFiltersItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_plan_filters, null);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // All three state views get the same label, so switching visibility never needs the text
        // changed again.
        holder.plan_filter.setText(scoreListBeanList.get(position).getScore() + unit);
        holder.plan_filter_sel.setText(scoreListBeanList.get(position).getScore() + unit);
        holder.plan_filter_no.setText(scoreListBeanList.get(position).getScore() + unit);

        // The listener is told first, then the item is marked checked and this row switches to its
        // selected view. Other rows are not redrawn, so a row selected earlier keeps showing as
        // selected until it is bound again.
        holder.plan_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ComponentSdkCore.getApplicationContext(), "kbd_check_quick_score_" + scoreListBeanList.get(position).getScore());
                JOperateInterface.getInstance(ComponentSdkCore.getApplicationContext()).onEvent("kbd_check_quick_score_" + scoreListBeanList.get(position).getScore(), null);
                onFiltersItemClickListener.onFilterItemClick(holder.itemView, position, scoreListBeanList.get(position), 1);
                scoreListBeanList.get(position).setIsCheck(true);
                holder.plan_filter.setVisibility(View.GONE);
                holder.plan_filter_no.setVisibility(View.GONE);
                holder.plan_filter_sel.setVisibility(View.VISIBLE);
                nowSelecting = position;
            }
        });
        // Reports type 2, marks the item unchecked and clears nowSelecting. This happens even if
        // nowSelecting pointed at a different row.
        holder.plan_filter_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JOperateInterface.getInstance(ComponentSdkCore.getApplicationContext()).onEvent("kbd_uncheck_quick_score_" + scoreListBeanList.get(position).getScore(), null);
                onFiltersItemClickListener.onFilterItemClick(holder.itemView, position, scoreListBeanList.get(position), 2);
                scoreListBeanList.get(position).setIsCheck(false);

                holder.plan_filter.setVisibility(View.VISIBLE);
                holder.plan_filter_sel.setVisibility(View.GONE);
                holder.plan_filter_no.setVisibility(View.GONE);
                nowSelecting = -1;
                LogUtils.e("取消勾选（全部勾选的 - 当前快捷的集合）");
            }
        });

        // setFilterStates fires on every bind of the selected row, not just once. The listener
        // must be set before the list is bound.
        if (position == nowSelecting) {
            scoreListBeanList.get(position).setIsCheck(true);
            holder.plan_filter.setVisibility(View.GONE);
            holder.plan_filter_no.setVisibility(View.GONE);
            holder.plan_filter_sel.setVisibility(View.VISIBLE);
            onFiltersItemClickListener.setFilterStates(position);
        } else {
            if (isClick()) {
                holder.plan_filter.setVisibility(View.GONE);
                holder.plan_filter_no.setVisibility(View.GONE);
                holder.plan_filter_sel.setVisibility(View.VISIBLE);
                scoreListBeanList.get(position).setIsCheck(true);
            } else {
                holder.plan_filter.setVisibility(View.VISIBLE);
                holder.plan_filter_sel.setVisibility(View.GONE);
                holder.plan_filter_no.setVisibility(View.GONE);
                scoreListBeanList.get(position).setIsCheck(false);
            }
        }


        // The grey state only changes which view is visible and leaves isCheck as set above. A
        // grey row at nowSelecting is still marked checked but shows the plan_filter_no view.
        if (scoreListBeanList.get(position).isGrey()) {
            holder.plan_filter.setVisibility(View.GONE);
            holder.plan_filter_sel.setVisibility(View.GONE);
            holder.plan_filter_no.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public int getItemCount() {
        return scoreListBeanList.size();
    }


    /**
     * plan_filter handles the select tap and plan_filter_sel the deselect tap. plan_filter_no has
     * no listener, so greyed rows ignore taps.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView plan_filter, plan_filter_sel, plan_filter_no;

        public MyHolder(View itemView) {
            super(itemView);
            plan_filter = itemView.findViewById(R.id.plan_filter);
            plan_filter_sel = itemView.findViewById(R.id.plan_filter_sel);
            plan_filter_no = itemView.findViewById(R.id.plan_filter_no);
        }
    }

    /**
     * setFilterStates receives the index of the row being bound as selected.
     */
    public interface OnFiltersItemClickListener {
        void onFilterItemClick(View view, int position, KnowledgeFiltersBean.ScoreListBean scoreListBean, int type);

        void setFilterStates(int position);
    }


}
