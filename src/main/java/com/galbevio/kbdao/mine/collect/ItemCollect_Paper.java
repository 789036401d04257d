/*
 * Renders a collected PaperOverview as one text row with the paper name and question count,
 * reusing the chapter row layout. Tapping the row opens the collected questions of that paper by
 * paperId through JumpActivityHelp.
 */
package com.galbevio.kbdao.mine.collect;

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

public class ItemCollect_Paper extends ItemViewBinder<PaperOverview, ItemCollect_Paper.ViewHoler> {
    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)  {
       View  view = inflater.inflate(R.layout.item_chapter3, parent, false);
        view.setBackgroundResource(R.drawable.shape_background_1);
       return  new ViewHoler(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull PaperOverview paperOverview) {
        // The count sits in full-width parentheses followed by a suffix character; for example,
        // "Paper A" with count 5 shows "Paper A（5道）".
        holder.tvName.setText(paperOverview.paperName+"（"+paperOverview.count+"道）");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpActivityHelp.jumpToQuestions_CollectInPaper(holder.itemView.getContext(),paperOverview.paperId);

            }
        });
    }

    public static class ViewHoler extends RecyclerView.ViewHolder{

        private TextView tvName;


        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            // As with the chapter row, the root of item_chapter3 must be a TextView for this cast
            // to succeed.
            tvName = (TextView)itemView;
        }
    }
}
