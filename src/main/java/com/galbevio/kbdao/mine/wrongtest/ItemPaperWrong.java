/*
 * Binds a PaperOverview to a single-text row showing the paper name with its count in full-width
 * brackets. Tapping the row opens the wrong-question view for that paper. It passes the paper id
 * converted with Integer.valueOf, a fixed true flag and the binder-wide tagID. It uses the same
 * item_chapter3 row as the chapter binder and requires that layout's root to be a TextView.
 */
package com.galbevio.kbdao.mine.wrongtest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.question.paper.model.PaperOverview;

import me.drakeet.multitype.ItemViewBinder;

public class ItemPaperWrong extends ItemViewBinder<PaperOverview, ItemPaperWrong.ViewHoler> {
    private int tagID;

    /**
     * Must be set before rows are clicked; every row shares this one value.
     */
    public void setTagID(int tagID) {
        this.tagID = tagID;
    }

    @Override
    protected ViewHoler onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_chapter3, viewGroup, false);
        inflate.setBackgroundResource(R.drawable.shape_background_1);
        return new ViewHoler(inflate);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler viewHoler, @NonNull PaperOverview paperOverview) {
        viewHoler.tvName.setText(paperOverview.paperName+"（"+paperOverview.count+"）");
        viewHoler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id, the true flag and tagID are passed straight to JumpActivityHelp; tagID
                // is read when the row is clicked, not when it is bound.
                JumpActivityHelp.jumpToQuestions_WrongInPaper(viewHoler.itemView.getContext(), Integer.valueOf(paperOverview.paperId),true,tagID);
            }
        });
    }

    public static class ViewHoler extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            // Casting the root works only because item_chapter3's root is a TextView; a different
            // root type would fail here.
            tvName = (TextView) itemView;
        }
    }
}
