/*
 * Shows a full-width popup list of CommListPopBean items with an optional title, for single or
 * multiple choice. The constructor inflates the layout, sets the size, finds the views and makes
 * cancel, the back key and outside taps close the popup. The list has no adapter until one of the
 * two listener setters runs; each one builds an adapter over the shared items list. Single choice
 * hides the bottom bar and hands clicks to the caller. Multiple choice flips each item's selected
 * flag in place, and confirm reports the selected titles and positions. fromTop picks left or
 * centered text and affects the height.
 */
package com.galbevio.kbdao.base.wight;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.adapter.CommListPopAdapter;
import com.galbevio.kbdao.base.bean.CommListPopBean;
import com.galbevio.kbdao.base.utils.CToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出列表
 */
public class CommListPopupWindow extends PopupWindow {

    private LayoutInflater mInflater;

    private ListView contentLv;//列表view
    private LinearLayout bottomLl;
    private Button confirmBtn,cancelBtn;
    private Context mcontext;
    //标题
    private TextView title;
    /**
     * The caller's list is kept, not copied, so selection toggles write into the caller's beans.
     */
    private List<CommListPopBean> items;
    AdapterView.OnItemClickListener itemClickListener;
    //是否从顶部开始显示
    private boolean fromTop;
    CommListPopAdapter adapter;
    private View popupView;//弹出窗口的整体view
    /**
     * 弹出式popupWindow，显示list item的pop（和自定义的popwindow不一样）
     * @param context
     * @param itemList
     * @param titleStr
     * @param isFromTop 设置true时列表将从头部开始，不置为居中
     */
    public CommListPopupWindow(Context context,List<CommListPopBean> itemList,String titleStr,boolean isFromTop) {
        mcontext=context;
        mInflater = LayoutInflater.from(mcontext);
        items=itemList;
        fromTop=isFromTop;
        popupView = mInflater.inflate(R.layout.common_popup_list_dialog, null);

        /* 设置键盘监听 */
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (isShowing()&& event.getAction()==KeyEvent.ACTION_DOWN&& keyCode== KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        setContentView(popupView);
        //popwindow的宽度和高度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //假如选项个数超出5个，且不是从顶部开始，高度置50%，其他情况选择自适应高度
        if(itemList!=null&&itemList.size()>5&&!fromTop){
            this.setHeight((int)(context.getResources().getDisplayMetrics().heightPixels*5f/10));
        }else{
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        contentLv = (ListView) popupView.findViewById(R.id.listView);
        bottomLl=(LinearLayout)popupView.findViewById(R.id.ll_listpop_bottom);
        confirmBtn=(Button)popupView.findViewById(R.id.confirm_button);
        cancelBtn=(Button)popupView.findViewById(R.id.cancel_button);
        title=(TextView)popupView.findViewById(R.id.pop_common_title);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Focusable lets the popup take key input, such as the back key handled by the listener on
        // popupView.
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // 设置背景图片， 不设置在点击外边和按返回键取不消该下拉框
        this.setBackgroundDrawable(new BitmapDrawable());

        //设置标题
        if(!TextUtils.isEmpty(titleStr)){
            title.setText(titleStr);
            title.setVisibility(View.VISIBLE);
        }

        this.update();
    }


    // 创建一个popup实现单选

    /**
     * 更新item
     * @param listener
     */
    public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener){
        // A null listener leaves the popup unchanged. The bottom bar is hidden because a single
        // choice needs no confirm step. Each call rebuilds the adapter.
        if(listener!=null&&contentLv!=null){
            bottomLl.setVisibility(View.GONE);
            //从顶部开始显示,字体设置为左对齐
            if(fromTop){
                adapter=new CommListPopAdapter(mcontext, items,false,Gravity.LEFT);
            }else{
                adapter=new CommListPopAdapter(mcontext, items,false,Gravity.CENTER);
            }
            contentLv.setAdapter(adapter);
            contentLv.setOnItemClickListener(listener);
        }
    }

    private CommListPopMultipleSelectListener multipleSelectListener;

    /**
     * Each call replaces the adapter and the list's click handler; a click flips the selected flag
     * of the bean at that position and redraws the list.
     */
    public void setOnMutipleSelectedListener(CommListPopMultipleSelectListener listener){
        if(listener!=null){
            //从顶部开始显示,字体设置为左对齐
            if(fromTop){
                adapter=new CommListPopAdapter(mcontext, items,false,Gravity.LEFT);
            }else{
                adapter=new CommListPopAdapter(mcontext, items,false,Gravity.CENTER);
            }
            contentLv.setAdapter(adapter);
            contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    items.get(position).setSelected(!items.get(position).isSelected());
                    adapter.notifyDataSetChanged();
                }
            });
            bottomLl.setVisibility(View.VISIBLE);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selected items are gathered in list order; for example, with items 0 and 2
                    // selected the titles are [t0, t2] and the positions [0, 2]. With none
                    // selected a toast is shown and the listener is not called. Confirm does not
                    // dismiss the popup.
                    List<String> titleList = new ArrayList<>();
                    List<Integer> positionList = new ArrayList<>();
                    for (int i=0; i<items.size(); i++){
                        if (items.get(i).isSelected()){
                            titleList.add(items.get(i).getTitle());
                            positionList.add(i);
                        }
                    }
                    if (titleList.isEmpty()){
                        CToast.showShort(mcontext, mcontext.getString(R.string.common_pop_list_title));
                        return;
                    }
                    listener.onMultipleSelected(titleList,positionList);

                }
            });
            confirmBtn.setVisibility(View.VISIBLE);

        }
    }
    /**
     * 设置完数据后重设大小
     */
    private void reSize(){
        popupView.post(new Runnable() {
            @Override
            public void run() {
                int height = CommListPopupWindow.this.getContentView().getHeight();
                int maxHeight = (int)(mcontext.getResources().getDisplayMetrics().heightPixels*5f/10);
                if(height>maxHeight){
                    CommListPopupWindow.this.setHeight(
                            (int)(mcontext.getResources().getDisplayMetrics().heightPixels*5f/10));
                }
            }
        });

    }

    /**
     * The two lists passed to onMultipleSelected have the same length and are index-aligned, so
     * selectedTitles[i] belongs to selectedPositions[i].
     */
    public interface CommListPopMultipleSelectListener{
        /**
         * @param selectedTitles 选中的标题
         * @param selectedPositions 选中的位置
         */
        void onMultipleSelected(List<String> selectedTitles, List<Integer> selectedPositions);
    }



}
