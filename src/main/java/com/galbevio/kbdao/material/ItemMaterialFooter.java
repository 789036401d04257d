/*
 * Supplies the footer row of a material group: it inflates item_material_group_footer and binds
 * nothing from the MaterialFooter item, so each footer looks the same.
 */
package com.galbevio.kbdao.material;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemMaterialFooter extends ItemViewBinder<MaterialFooter, ItemMaterialFooter.ViewHoler> {
    @Override
    protected ViewHoler onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_material_group_footer, parent, false);
        return new ViewHoler(root);
    }

    @Override
    protected void onBindViewHolder(ViewHoler holder, MaterialFooter materialFooter) {

    }

    public static class ViewHoler extends RecyclerView.ViewHolder {

        public ViewHoler(@NonNull View root) {
            super(root);
            initView(root);
        }

        /**
         * There are no child views to look up, so the holder only wraps the root view.
         */
        private void initView(View root) {
        }
    }
}
