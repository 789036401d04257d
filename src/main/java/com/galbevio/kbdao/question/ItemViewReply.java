/*
 * Binds each Reply of an answer card to a numbered circle in a six-column grid. The circle's
 * background and text colour show the reply state, and the rules depend on the TestType given to
 * the constructor. The binder also gives the bottom row a larger bottom margin, using the total
 * item count to find that row. Taps are handed to the abstract clickItem, so a subclass decides
 * what choosing a question does.
 */
package com.galbevio.kbdao.question;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Reply;
import com.galbevio.kbdao.data.model.TestType;
import com.galbevio.kbdao.mine.UIUtils;

import me.drakeet.multitype.ItemViewBinder;

public abstract class ItemViewReply extends ItemViewBinder<Reply, ItemViewReply.ViewHoler> {
    private final TestType testType;
    /**
     * Total number of replies in the grid; compared with each item's row to detect the bottom row.
     */
    private final int size;

    public ItemViewReply(TestType testType, int size) {

        this.testType = testType;
        this.size = size;
    }

    @Override
    protected ItemViewReply.ViewHoler onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_reply, parent, false);
        return new ItemViewReply.ViewHoler(view);
    }

    // Row index (1-based) in a six-column grid
    private int getHang(int size){
        // Ceiling division by six. For example, size 13 gives 2 remainder 1, so row 3; size 12
        // gives row 2; size 0 gives 0.
        if (size % 6 > 0){
            return size / 6 + 1;
        }else {
            return size / 6 ;
        }
    }

    @Override
    protected void onBindViewHolder(ItemViewReply.ViewHoler viewHoler, Reply chapter) {
        // With 13 items, position 12 (item 13) falls in row 3, the same as the last row, so it
        // gets a 93dp bottom margin. Position 11 (item 12) falls in row 2 and gets 20dp. Both
        // cases use a 36dp height.
        if (getHang(size) == getHang(getPosition(viewHoler) + 1)){
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(viewHoler.tvName.getContext(), 36));
            lp.setMargins(0, 0, 0, UIUtils.dip2px(viewHoler.itemView.getContext(), 93));
            viewHoler.itemView.setLayoutParams(lp);
        }else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(viewHoler.tvName.getContext(), 36));
            lp.setMargins(0, 0, 0, UIUtils.dip2px(viewHoler.itemView.getContext(), 20));
            viewHoler.itemView.setLayoutParams(lp);
        }
            // The label is the 1-based position, not a field of the Reply.
            viewHoler.tvName.setText((getPosition(viewHoler) + 1) + "");
            // STUDY uses three states: empty reply is dark, a reply equal to the answer is
            // highlighted, and anything else is warned. TEST only separates answered from
            // unanswered, so correctness stays hidden. For any other type, the colours are left as
            // they were.
            if (testType == TestType.STUDY) {
                XLog.e(chapter.replay + "-----");
                XLog.e(chapter.answer + "--------------");
                // isEmpty also covers null, so equals only runs on a non-null replay. A null
                // answer never equals it and shows the warn state.
                if (TextUtils.isEmpty(chapter.replay)) {
                    viewHoler.tvName.setBackgroundResource(R.drawable.bg_circle_dark);
                    viewHoler.tvName.setTextColor(viewHoler.tvName.getContext().getColor(R.color.font5));
                } else if (chapter.replay.equals(chapter.answer)) {
                    viewHoler.tvName.setBackgroundResource(R.drawable.bg_circle_high);
                    viewHoler.tvName.setTextColor(viewHoler.tvName.getContext().getColor(R.color.white));
                } else {
                    viewHoler.tvName.setBackgroundResource(R.drawable.bg_circle_warn);
                    viewHoler.tvName.setTextColor(viewHoler.tvName.getContext().getColor(R.color.white));
                }
            } else if (testType == TestType.TEST) {
                if (TextUtils.isEmpty(chapter.replay)) {
                    viewHoler.tvName.setBackgroundResource(R.drawable.bg_circle_dark);
                    viewHoler.tvName.setTextColor(viewHoler.tvName.getContext().getColor(R.color.font5));
                } else{
                    viewHoler.tvName.setBackgroundResource(R.drawable.bg_circle_high);
                    viewHoler.tvName.setTextColor(viewHoler.tvName.getContext().getColor(R.color.white));
                }
            }

        viewHoler.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the item is bound.
                clickItem(view, getPosition(viewHoler), chapter);

            }
        });
    }

    protected abstract void clickItem(View view, int position, Reply bean);

    public static class ViewHoler extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHoler(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
