// Stand-in for com.wx.wheelview.adapter.BaseWheelAdapter (a wheel picker library), which no
// registry reached here serves. The rows of a WheelView: subclasses build each row in bindView
// from mList, the wheel's data.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList = new ArrayList<>();

    /** Builds (or refills convertView as) the row of mList.get(position). */
    protected abstract View bindView(int position, View convertView, ViewGroup parent);

    /** The wheel's data, set by WheelView.setWheelData. */
    public void setData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }
}
