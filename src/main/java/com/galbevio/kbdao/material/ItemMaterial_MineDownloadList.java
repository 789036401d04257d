/*
 * Binds downloaded Material items into rows of item_material_mine_download. Every row is visible
 * and clickable, with no expansion check. A click passes the bound item to jumpToPDFDetail, which
 * a subclass supplies. Each bind loads the cover with Glide and sets the plain name, the author
 * line and the page count.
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

import me.drakeet.multitype.ItemViewBinder;

public abstract class ItemMaterial_MineDownloadList extends ItemViewBinder<Material, ItemMaterial_MineDownloadList.ViewHoler> {


    public ItemMaterial_MineDownloadList() {
    }

    @Override
    protected ViewHoler onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_material_mine_download, parent, false);
        return new ViewHoler(root);
    }

    @Override
    protected void onBindViewHolder(ViewHoler holder, final Material material) {
        // A new listener is set on each bind, so it always refers to the item currently in this
        // holder and never to an item bound before recycling.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToPDFDetail(material);

            }
        });

        Glide.
            with(holder.itemView.getContext()).
            load(material.coverImgUrl).
            into(holder.mIvCoverImage);

        //更新显示信息
        holder.mTvTitleTags.setText(material.name);

        holder.mTvAuthor.setText("作者：" + material.authorName);
        holder.mTvPages.setText(material.pageNum + "页");

    }


    /**
     * The subclass decides what happens when a downloaded item is tapped.
     */
    protected abstract void jumpToPDFDetail(Material material);

    /**
     * Holds only the four views that the bind fills.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {
        private ImageView mIvCoverImage;
        private TagTextView mTvTitleTags;
        private TextView mTvAuthor;
        private TextView mTvPages;


        private void initView(View root) {
            mIvCoverImage = (ImageView) root.findViewById(R.id.iv_cover_image);

            mTvTitleTags = (TagTextView) root.findViewById(R.id.tv_title_tags);
            mTvAuthor = (TextView) root.findViewById(R.id.tv_author);
            mTvPages = (TextView) root.findViewById(R.id.tv_pages);
        }

        public ViewHoler(@NonNull View root) {
            super(root);
            initView(root);
        }
    }

}
