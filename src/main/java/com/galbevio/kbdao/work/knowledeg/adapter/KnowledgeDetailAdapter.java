/*
 * Adapter that inflates item_knowledge_ditail for each row and holds its root and thumbnail views.
 * Rows receive no per-position data, and the item count makes the list effectively endless.
 */
package com.galbevio.kbdao.work.knowledeg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;

public class KnowledgeDetailAdapter extends RecyclerView.Adapter<KnowledgeDetailAdapter.ViewHolder> {

    private Context mContext;

    public KnowledgeDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated without being attached; RecyclerView adds it to the parent.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_ditail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE makes RecyclerView treat the list as practically unbounded, so
        // scrolling never reaches an end.
        return Integer.MAX_VALUE;
    }

    /**
     * Looks up the root layout and thumbnail once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mRootView;
        ImageView mThumb;

        public ViewHolder(View view) {
            super(view);

            mRootView = view.findViewById(R.id.mRootView);
            mThumb = view.findViewById(R.id.mThumb);
        }
    }

}
