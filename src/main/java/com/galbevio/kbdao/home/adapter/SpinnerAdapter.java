/*
 * Adapts a list of Course objects for an AdapterView such as a spinner, showing each course name
 * in an item_spinner_course row.
 */
package com.galbevio.kbdao.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.data.model.Course;

import java.util.List;

public class SpinnerAdapter extends BaseAdapter {

  private Context context;

  private List<Course> courseBeanList;

  public SpinnerAdapter(Context context, List<Course> list) {
    this.context = context;
    this.courseBeanList = list;
    LogUtils.e("--->" + courseBeanList);
  }

  @Override
  public int getCount() {
    return courseBeanList.size();
  }

  @Override
  public Object getItem(int position) {
    return courseBeanList.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so an id names a different course whenever the list changes.
    return position;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    // A new view is inflated on every call, ignoring the recycled view passed in; with a null
    // parent, layout params from the layout file's root are not applied.
    View inflate = LayoutInflater.from(context).inflate(R.layout.item_spinner_course, null);
    if (inflate != null) {
      TextView textView = inflate.findViewById(R.id.sText);
      textView.setText(courseBeanList.get(i).getCourseName());
    }
    return inflate;
  }
}
