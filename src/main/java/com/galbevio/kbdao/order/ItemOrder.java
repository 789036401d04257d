/*
 * Binds Order records into item_order rows for a MultiType list, showing time, price, name and
 * description, and passes a row tap to the abstract clickItem.
 */
package com.galbevio.kbdao.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;

import me.drakeet.multitype.ItemViewBinder;

public abstract class ItemOrder extends ItemViewBinder<Order, ItemOrder.ViewHoler> {
    /**
     * Caches the four text views once per row so binding does no lookups.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {

        private TextView mTvOrderTime, mTvOrderFinalPrice, mTvOrderName, mTvOrderDes;


        public ViewHoler(View itemView) {
            super(itemView);
            initView(itemView);
        }


        private void initView(View view) {

            mTvOrderTime = view.findViewById(R.id.tv_order_time);
            mTvOrderName = view.findViewById(R.id.tv_order_name);
            mTvOrderFinalPrice = view.findViewById(R.id.tv_order_final_price);
            mTvOrderDes = view.findViewById(R.id.tv_order_des);

        }
    }

    @Override
    protected ViewHoler onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_order, parent, false);
        return new ViewHoler(inflate);
    }

    /**
     * Drops a trailing zero fraction using the text of the double: 39.0 becomes ¥39, while 39.5
     * stays ¥39.5.
     */
    private String getPriceText(double order) {
        if (String.valueOf(order).endsWith(".00") ||
                String.valueOf(order).endsWith(".0")) {
            return "¥" + (int) order;
        }
        return "¥" + order;
    }

    @Override
    protected void onBindViewHolder(ViewHoler holer, final Order order) {
        holer.mTvOrderTime.setText(order.createTime);
        holer.mTvOrderFinalPrice.setText(getPriceText(order.price));
        holer.mTvOrderName.setText(order.productName);
        holer.mTvOrderDes.setText(order.goodsDes);
        // Set on every bind so a recycled holder reports the order it currently shows, not an
        // earlier one.
        holer.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItem(order);
            }
        });
    }

    /**
     * Subclasses decide what a tap does; the bound Order is passed as is.
     */
    public abstract void clickItem(Order order);
}
