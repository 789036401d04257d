/*
 * Shows a bottom sheet with a looping wheel of the times of day in quarter-hour steps, formatted
 * "HH:MM", and reports the confirmed choice to an OnChoosedListener. The constructor builds the
 * time list first, then styles the window and inflates the view, because the wheel setup reads
 * that list. Wheel scrolls record the current position in MyWheelAdapter.selPos, and the confirm
 * button looks that index up in the same list. show(String) picks the starting position before the
 * dialog appears.
 */
package com.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.UIUtils;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ChooseTimeDialog extends Dialog {

    private View mContentView;
    private TextView mTvCancel;
    private WheelView mWheelview;
    private TextView mTvConfirm;
    /**
     * The adapter holds the selected index and lists holds the labels; confirm reads both, so they
     * must stay index-aligned.
     */
    MyWheelAdapter adapter;
    List<String> lists;

    /**
     * getDecorView creates the window decor if needed, so this works even though it runs before
     * setContentView.
     */
    private void hideNavigationBar() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN//hide status bar
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }

    public interface OnChoosedListener{
        void choosed(String str);
    }

    private OnChoosedListener listener;

    public ChooseTimeDialog(Context context, OnChoosedListener listener) {
        super(context, R.style.MaterialDialogSheet);
        this.listener = listener;
        hideNavigationBar();//隐藏虚拟按键
        initData();

        setCancelable(true);

        // The window is full width and 400dp tall, pinned to the bottom, with a transparent
        // background so the layout's own shape shows.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 400));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_time, null);
        setContentView(mContentView);
        initView();
    }

    private void initView() {
        mTvCancel = (TextView) mContentView.findViewById(R.id.tv_cancel);
        mWheelview = (WheelView) mContentView.findViewById(R.id.wheelview);
        mTvConfirm = (TextView) mContentView.findViewById(R.id.tv_confirm);
        initTypeListView();
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selPos starts at -1 and only changes when the wheel reports a selection, so a
                // confirm before that sends nothing but still dismisses.
                if(listener != null && lists != null && adapter!= null && adapter.getSelPos() >= 0){
                    listener.choosed(lists.get(adapter.getSelPos()));
                }
                dismiss();
            }
        });
    }


    /**
     * 24 hours times 4 minute steps gives 96 entries, from "00:00" to "23:45"; entry i is hour i /
     * 4 and minute (i % 4) * 15.
     */
    private void initData() {
        lists = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            StringBuilder stringBuilder = new StringBuilder();
            if(i < 10){
                stringBuilder.append("0"+i+":");
            }else{
                stringBuilder.append(i+":");
            }
            // j runs 0, 15, 30, 45; the bound 59 stops it before 60, so no hour gets a ":60"
            // entry.
            for (int j = 0; j < 59; j += 15) {
                StringBuilder sb = new StringBuilder();
                if(j < 10){
                    sb.append("0"+j);
                }else {
                    sb.append(j);
                }

                lists.add(stringBuilder.toString() + sb.toString());
            }
        }

    }

    private void initTypeListView() {
        adapter = new MyWheelAdapter(getContext());
        mWheelview.setSkin(WheelView.Skin.None);//设置皮肤
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = getContext().getColor(R.color.transparent);
        style.textColor = getContext().getColor(R.color.font4);
        style.selectedTextColor = getContext().getColor(R.color.font1);
        style.selectedTextZoom = 1.4f;

        mWheelview.setStyle(style);

        // The wheel receives the same list instance that confirm indexes, which keeps wheel
        // positions and list indices the same.
        mWheelview.setWheelData(lists);//数据集合
//Set to recycle data source
        mWheelview.setLoop(true);
//Set the number of items in view
        mWheelview.setWheelSize(5);
        mWheelview.setWheelAdapter(adapter);
        mWheelview.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Storing the position here is the only place selPos is updated.
                adapter.setSelectItem(position);
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * An empty or null string starts the wheel at index 32, which is 8 * 4 + 0, "08:00". A string
     * not found in the list leaves the wheel's current position unchanged.
     */
    public void show(String posStr){
        if(TextUtils.isEmpty(posStr)){
            mWheelview.setSelection(32);
            super.show();
            return;
        }
        for (int i=0;i<lists.size();i++){
            if(posStr.equals(lists.get(i))){
                mWheelview.setSelection(i);
                break;
            }
        }
        super.show();
    }

    /**
     * Keeps the selected index alongside the rows it binds; rows show labels from the base
     * adapter's mList.
     */
    public class MyWheelAdapter extends BaseWheelAdapter<String> {
        private Context mContext;
        public int selPos = -1;
        public MyWheelAdapter(Context context) {
            this.mContext = context;
        }

        public void setSelectItem(int pos){
            this.selPos = pos;
        }

        public int getSelPos(){
            return selPos;
        }

        @Override
        protected View bindView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the ViewHolder stored in its tag, so only new rows inflate the
            // layout and look up views.
            ViewHolder holder;
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_time, null);
                holder.layoutView = (LinearLayout) convertView.findViewById(R.id.layout_view);
                holder.textView = (TextView) convertView.findViewById(R.id.item_name);
                convertView.setTag(holder);
            } else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            // 设置时间文本
            holder.textView.setText(mList.get(position));
            return convertView;
        }

        class ViewHolder {
            LinearLayout layoutView;
            TextView textView;
        }
    }
}
