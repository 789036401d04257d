/*
 * Binds MaterialGroup header rows and lets the user expand or collapse a group by tapping it. Each
 * bind shows the top tag when isTop is "1", draws the name with the group label as a tag after it,
 * and picks the opened or closed icon from the list of expanded IDs. A click edits that list and
 * then reports each id it touched through itemExpandStateChange. The binder never rebinds its own
 * row, so the icon and click behaviour change only after the owner refreshes the list in response
 * to those callbacks.
 */
package com.galbevio.kbdao.material;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.lib.ui.view.tagtextview.TagTextView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public abstract class ItemMaterialGroup extends ItemViewBinder<MaterialGroup, ItemMaterialGroup.ViewHolder> {
    /**
     * The same list object is changed by the click handlers below, so the caller sees every
     * change.
     */
    private final List<String> expandMaterialGroupIDs;

    public ItemMaterialGroup(List<String> expandMaterialGroupIDs) {
        this.expandMaterialGroupIDs = expandMaterialGroupIDs;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_material_group, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final MaterialGroup materialGroup) {

        // Compared as a string, so a null or any value other than "1" hides the tag.
        if ("1".equals(materialGroup.isTop)) {
            holder.mIvGroupTag.setVisibility(View.VISIBLE);
        } else {
            holder.mIvGroupTag.setVisibility(View.GONE);
        }

        //更新显示信息
        holder.mTvMaterialGroupTitle.setTagsIndex(TagTextView.TAGS_INDEX_AT_END);
        // The tag's size, colour and background are set on every bind, before the label and name
        // are passed in.
        holder.mTvMaterialGroupTitle.setTagTextSize(10);
        holder.mTvMaterialGroupTitle.setTagTextColor("#DB593A");
        holder.mTvMaterialGroupTitle.setTagsBackgroundStyle(R.drawable.bg_1234_limit_have_side_warn);
        holder.mTvMaterialGroupTitle.setSingleTagAndContent(materialGroup.label, materialGroup.name + " ");


        // Each branch replaces the click listener, so a recycled holder never keeps the listener
        // of its last state.
        if (isExpand(materialGroup.id)) {

            holder.mIvGroupExpandState.setImageResource(R.mipmap.material_group_opened);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // List.remove(Object) drops the first entry equal to the id, and the callback
                    // then lets the owner refresh that group.
                    expandMaterialGroupIDs.remove(materialGroup.id);
                    itemExpandStateChange(materialGroup.id);
                }
            });
        } else {
            holder.mIvGroupExpandState.setImageResource(R.mipmap.material_group_closed);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapses the group that was open before adding this one. For example, with
                    // the list [A], tapping B clears the list, reports A, adds B and reports B,
                    // leaving [B]. Only the first entry is reported before the list is cleared.
                    if (!expandMaterialGroupIDs.isEmpty()) {
                        String oldGroupID = expandMaterialGroupIDs.get(0);
                        expandMaterialGroupIDs.clear();
                        itemExpandStateChange(oldGroupID);
                    }
                    expandMaterialGroupIDs.add(materialGroup.id);
                    itemExpandStateChange(materialGroup.id);
                }
            });
        }


    }

    /**
     * A linear search by equals. It returns false when no group is expanded.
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
     * Called once for each group whose expanded state was just changed in the shared list, after
     * the list is updated.
     */
    public abstract void itemExpandStateChange(String id);

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvGroupTag;
        private ImageView mIvGroupExpandState;
        private TagTextView mTvMaterialGroupTitle;

        public ViewHolder(@NonNull View root) {
            super(root);
            initView(root);
        }

        private void initView(View root) {
            mIvGroupTag = (ImageView) root.findViewById(R.id.iv_group_tag);
            mIvGroupExpandState = (ImageView) root.findViewById(R.id.iv_group_expand_state);
            mTvMaterialGroupTitle = (TagTextView) root.findViewById(R.id.tv_material_group_title);
        }
    }
}
