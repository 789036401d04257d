/*
 * A single-choice list that turns each Data entry into a VGItemInfoChoose row showing the entry's
 * icon and name, with a right image of chooseIcon or normalIcon. setDataList keeps the caller's
 * list and rebuilds every row. Clicking a row clears choose on all entries, sets it on the clicked
 * one and rebuilds again, and chooseData records the chosen entry found during the latest rebuild.
 */
package com.galbevio.kbdao.order;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.R;

import java.util.ArrayList;
import java.util.List;

public class VGRadioGroup extends LinearLayoutCompat {

    /**
     * Held by reference, so clicks change the choose flags on the caller's Data objects.
     */
    private List<Data> dataList;

    private int normalIcon;
    private int chooseIcon;
    private int paddingVertical;

    /**
     * Null when no entry has choose set; if several do, the last one in list order wins.
     */
    private Data chooseData;

    public VGRadioGroup(Context context) {
        super(context);
        init( context, null, 0,0);
    }

    public VGRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init( context,attrs, 0,0);
    }

    public VGRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( context,attrs, defStyleAttr,0);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        initDefault(context, attrs, defStyleAttr);

        // Until setDataList is called the list is empty and no rows exist.
        dataList = new ArrayList<>();
    }

    public void setDataList(List<Data> list){
        this.dataList = list;
        applyItems();
    }

    /**
     * Every child is discarded and recreated on each call, so any row state not stored in Data is
     * lost.
     */
    private void applyItems(){
        this.removeAllViews();
        chooseData = null;

        for (int i = 0; i < dataList.size(); i++){
            Data data = dataList.get(i);
            XLog.e(data.itemName);
            if (dataList.get(i).choose){
                chooseData = data;
            }
            VGItemInfoChoose vgItemInfoChoose = new VGItemInfoChoose(getContext());
            vgItemInfoChoose.setPaddingVertical(paddingVertical);
            vgItemInfoChoose.setVisibleIcon(true);
            vgItemInfoChoose.setImageIcon(data.itemIcon);
            vgItemInfoChoose.setTitle(data.itemName);
            vgItemInfoChoose.setTitleColor(getContext().getColor(R.color.font1));
            vgItemInfoChoose.setVisibleRightImage(true);
            // The right image is always visible and reflects the choose flag at build time.
            if (data.choose){
                vgItemInfoChoose.setRightImage(chooseIcon);
            }else {
                vgItemInfoChoose.setRightImage(normalIcon);
            }
            // The listener captures this row's Data. After clearing every flag it selects only
            // that entry, so exactly one is chosen afterwards, even if the clicked row was already
            // chosen.
            vgItemInfoChoose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < dataList.size(); j ++){
                        dataList.get(j).choose = false;
                    }
                    data.choose = true;
                    applyItems();
                }
            });
            vgItemInfoChoose.setVisibleHeng(false);

            // Vertical rows span the full width; horizontal rows wrap their content.
            if (getOrientation() == VERTICAL){
                this.addView(vgItemInfoChoose, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }else if (getOrientation() == HORIZONTAL){
                this.addView(vgItemInfoChoose, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public Data getChooseData() {
        return chooseData;
    }

    /**
     * paddingVertical is handed to every row through setPaddingVertical.
     */
    private void initDefault(Context context, AttributeSet attrs, int defStyleAttr){
        // indices into R.styleable.VGRadioGroup
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VGRadioGroup, defStyleAttr, 0);
        normalIcon = a.getResourceId(1, -1);
        chooseIcon = a.getResourceId(0, -1);
        paddingVertical = a.getDimensionPixelSize(2, 0);

        a.recycle();
    }

    /**
     * Holds one row: itemIcon is a drawable resource, itemName the title, and choose the selection
     * flag.
     */
    public static class Data {
        public int itemIcon;
        public String itemName;
        public boolean choose;
    }
}
