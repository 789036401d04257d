/*
 * Binds Material rows so that they appear only under an expanded group. A row shows only when its
 * packageId is in the list of expanded group IDs given to the constructor. Other rows are hidden
 * and given zero height. Visible rows pass clicks to jumpToPDFDetail, which subclasses supply.
 * Each bind also loads the cover with Glide, tags the title by activityType, and fills the author,
 * page count and reader count. The list is read again on every bind, so a change made to it by its
 * owner shows only after the rows are rebound.
 */
package com.galbevio.kbdao.material;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galbevio.kbdao.R;
import com.lib.ui.view.tagtextview.TagTextView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public abstract class ItemMaterial extends ItemViewBinder<Material, ItemMaterial.ViewHoler> {
    /**
     * Held by reference and only read here. Its owner can change it between binds.
     */
    private final List<String> expandMaterialGroupIDs;

    public ItemMaterial(List<String> expandMaterialGroupIDs) {

        this.expandMaterialGroupIDs = expandMaterialGroupIDs;
    }

    @Override
    protected ViewHoler onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_material, parent, false);
        return new ViewHoler(root);
    }

    @Override
    protected void onBindViewHolder(ViewHoler holder, final Material material) {
        // A recycled holder may last have shown the other state, so each branch sets visibility,
        // layout params and the click listener together.
        if (isExpand(material.packageId)) {

            holder.itemView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // -1 and -2 are the values of ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, so
            // a visible row fills the width and wraps its content.
            layoutParams.width = -1;
            layoutParams.height = -2;
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToPDFDetail(material);

                }
            });
        } else {
            holder.itemView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = -1;
            // Marking the row GONE and also giving it height 0 means the hidden row takes no
            // vertical space in the list.
            layoutParams.height = 0;
            holder.itemView.setLayoutParams(layoutParams);
            // Clearing the listener stops a holder that once showed a visible row from still
            // opening that row's material after it is recycled into a hidden one.
            holder.itemView.setOnClickListener(null);
        }
        Glide.
            with(holder.itemView.getContext()).
            load(material.coverImgUrl).
            into(holder.mIvCoverImage);


        //更新显示信息
        holder.mTvTitleTags.setTagsIndex(TagTextView.TAGS_INDEX_AT_START);
        // activityType "1" and "3" put a different mipmap image before the name, each with its own
        // size arguments. "2" sets the plain name. The leading space keeps the image apart from
        // the text.
        if ("1".equals(material.activityType)) {
            holder.mTvTitleTags.setTagImageStart(holder.itemView.getContext(), R.mipmap.today_free, " " + material.name, 48, 16);
        } else if ("2".equals(material.activityType)) {
            holder.mTvTitleTags.setText(material.name);
        } else if ("3".equals(material.activityType)) {
            holder.mTvTitleTags.setTagImageStart(holder.itemView.getContext(), R.mipmap.item_vip_flag, " " + material.name, 26, 14);
        }

        holder.mTvAuthor.setText("作者：" + material.authorName);
        holder.mTvPages.setText(material.pageNum + "页");
        // Java evaluates this left to right, so the two ints are added before the concatenation.
        // For example, readerNum 10 and previewNum 5 give "15人阅读", not "105人阅读".
        holder.mTvFlow.setText(material.readerNum + material.previewNum + "人阅读");

    }

    /**
     * Scans the list in order and returns false when it is empty. equals is called on the list
     * entry, so a null id simply matches nothing.
     */
    private boolean isExpand(String id) {
        for (int i = 0; i < expandMaterialGroupIDs.size(); i++) {
            if (expandMaterialGroupIDs.get(i).equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called only from rows that are visible. The subclass decides how to open the material.
     */
    protected abstract void jumpToPDFDetail(Material material);

    /**
     * Looks up the row's child views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {
        private View mView;
        private ImageView mIvCoverImage;
        private TagTextView mTvTitleTags;
        private ImageView mIvRightArrow2;
        private TextView mTvAuthor;
        private TextView mTvPages;
        private TextView mTvFlow;


        private void initView(View root) {
            mView = root.findViewById(R.id.view);
            mIvCoverImage = (ImageView) root.findViewById(R.id.iv_cover_image);

            mIvRightArrow2 = (ImageView) root.findViewById(R.id.iv_right_arrow2);
            mTvTitleTags = (TagTextView) root.findViewById(R.id.tv_title_tags);
            mTvAuthor = (TextView) root.findViewById(R.id.tv_author);
            mTvPages = (TextView) root.findViewById(R.id.tv_pages);
            mTvFlow = (TextView) root.findViewById(R.id.tv_flow);
        }

        public ViewHoler(@NonNull View root) {
            super(root);
            initView(root);
        }
    }
}
