/*
 * Lays out a grid of ReplyStatusView cells, six per row and one per question, and forwards cell
 * clicks to a single listener. setData clears the grid and sizes it, then builds and styles each
 * cell. It places every cell with weighted specs so that all cells share the width and height
 * equally.
 */
package com.galbevio.kbdao.question.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Space;

import androidx.gridlayout.widget.GridLayout;

import com.galbevio.kbdao.data.model.Question;

import java.util.List;

public class ReplyStatusViewGroup extends GridLayout {

    /**
     * Read at click time, so it may be set before or after setData; when it is null, clicks do
     * nothing.
     */
    ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        void onItemClick(int position);
    }

    public ReplyStatusViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public ReplyStatusViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ReplyStatusViewGroup(Context context) {
        super(context);
        init(context, null, 0);
    }


    public void setData(List<Question> data, int type, int startSeqNo) {
        this.removeAllViews();
        // Ceiling of size / 6: 13 questions give 2 + 1 = 3 rows.
        int rowCount = data.size() / 6 + ( (data.size() % 6 > 0 ) ? 1 : 0);
        setRowCount(rowCount);
        setColumnCount(6);
        for (int i = 0; i < data.size(); i++) {
            ReplyStatusView replyStatusView = new ReplyStatusView(this.getContext());
            // Displayed numbers start at startSeqNo + 1, while the click callback reports the
            // zero-based index into data.
            replyStatusView.setSeqNo(startSeqNo + i + 1);
            replyStatusView.setReply(data.get(i));
            // setReply has already styled the new cell with type 0, so a type other than 0 or 1
            // keeps that default look.
            if (type == 0) {
                replyStatusView.setType_Default();
            } else if (type == 1) {
                replyStatusView.setType_Result();
            }
            Spec r = spec(i / 6, 1, 1f);
            Spec c = spec(i % 6, 1, 1f);
            LayoutParams layoutParams = new LayoutParams(r, c);
            // Zero size plus weight 1 lets GridLayout divide the space evenly among the cells.
            layoutParams.height = 0;
            layoutParams.width = 0;
            int position = i;
            replyStatusView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemOnClickListener != null){
                        itemOnClickListener.onItemClick(position);
                    }
                }
            });
            this.addView(replyStatusView, layoutParams);
        }
        // With fewer than six questions the single row would be short, so empty Space cells fill
        // the remaining columns of row 0 and each cell still takes a sixth of the width; for
        // example, 4 questions get spaces in columns 4 and 5.
        if (data.size() < 6)
        //填充剩下的数据
        {
            for (int i = data.size(); i < 6; i++) {
                Space space = new Space(this.getContext());
                Spec r = spec(i / 6, 1, 1f);
                Spec c = spec(i % 6, 1, 1f);
                LayoutParams layoutParams = new LayoutParams(r, c);
                layoutParams.height = 0;
                layoutParams.width = 0;
                this.addView(space, layoutParams);
            }
        }
    }

    public void setOnItemOnClickListener(ItemOnClickListener itemOnClickListener){
        this.itemOnClickListener  = itemOnClickListener;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    }
}
