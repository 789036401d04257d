/*
 * Binds one Note row, showing its creation time, its question title converted to styled text, and
 * the note's content.
 */
package com.galbevio.kbdao.mine.note;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Note;

import me.drakeet.multitype.ItemViewBinder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ItemViewNote extends ItemViewBinder<Note, ItemViewNote.ViewHoler> {

    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_note, parent, false);
        return new ViewHoler(inflate);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull Note note) {
        // 时间 内容 笔记
        holder.mTvTime.setText(note.createTime);
        if (!TextUtils.isEmpty(note.questionTitle)){
            // Jsoup's text() removes the markup and decodes the entities in the title.
            // Html.fromHtml then renders any tags that the decoding produced. For example,
            // "&lt;b&gt;x" becomes the text "<b>x", which then displays as a bold x.
            Document parse = Jsoup.parse(note.questionTitle);
            String text = parse.text();
            holder.mTvTestContent.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            // a recycled row must not keep the previous note's question
            holder.mTvTestContent.setText("");
        }
        // The note's content is set as plain text, with no HTML handling.
        holder.mTvNote.setText(note.content);
    }

    /**
     * Caches the row's child views after a single lookup when the row is inflated.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {

        private TextView mTvTime;
        private ConstraintLayout mClContent;
        private TextView mTvTestContent;
        private TextView mTvNote;

        public ViewHoler(View inflate) {
            super(inflate);
            initView(inflate);
        }

        private void initView(View inflate) {
            mTvTime = (TextView) inflate.findViewById(R.id.tv_time);
            mClContent = (ConstraintLayout) inflate.findViewById(R.id.cl_content);
            mTvTestContent = (TextView) inflate.findViewById(R.id.tv_test_content);
            mTvNote = (TextView) inflate.findViewById(R.id.tv_note);
        }
    }
}
