/*
 * A BaseAdapter for a fixed list of beans: the popup's list asks for the row count and then builds
 * each row through getView. Each row's binding is inflated once and kept in the view's tag, so a
 * reused row only has its text, alignment and flag set again.
 */
package com.galbevio.kbdao.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galbevio.kbdao.base.bean.CommListPopBean;
import com.galbevio.kbdao.databinding.CommonPopupListItemBinding;

import java.util.List;

/**
 * Rows of CommListPopupWindow: each item's title, aligned by gravity, with the selected flag on
 * the selected items unless hideSelectedFlag.
 */
public class CommListPopAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<CommListPopBean> items;
    /**
     * When true, the flag stays hidden on every row, whatever isSelected says.
     */
    private final boolean hideSelectedFlag;
    /**
     * Handed to TextView.setGravity for each title, e.g. Gravity.CENTER.
     */
    private final int gravity;

    public CommListPopAdapter(Context context, List<CommListPopBean> items, boolean hideSelectedFlag, int gravity) {
        mInflater = LayoutInflater.from(context);
        this.items = items;
        this.hideSelectedFlag = hideSelectedFlag;
        this.gravity = gravity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the popup shows empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public CommListPopBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonPopupListItemBinding binding;
        if (convertView == null) {
            binding = CommonPopupListItemBinding.inflate(mInflater, parent, false);
            convertView = binding.getRoot();
            // The binding rides on the row view, so a recycled row needs no new inflate.
            convertView.setTag(binding);
        } else {
            binding = (CommonPopupListItemBinding) convertView.getTag();
        }
        CommListPopBean bean = items.get(position);
        // Text, gravity and flag are all set on every call, because a recycled row still shows its
        // previous item.
        binding.tvCommonListpopTitle.setText(bean.getTitle());
        binding.tvCommonListpopTitle.setGravity(gravity);
        // The flag shows only if not hidden and selected: false with selected true gives VISIBLE;
        // any other pair gives GONE.
        binding.ivCommonListpopSelectedFlag.setVisibility(!hideSelectedFlag && bean.isSelected() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
