/*
 * Scrolling list that loads one level of areas and shows each as a tappable row: provinces, the
 * cities of a province, or the counties of a city. setData picks the level and parent id and
 * starts the request. Each reply replaces the list and rebuilds all rows, and an error shows an
 * empty list. The row whose name matches the current choice is highlighted. A tap records the
 * choice and reports the Area to the FragmentMessenger, keyed by the level number as text.
 */
package com.galbevio.kbdao.area;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.order.VGItemInfoChoose;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class AreasView extends NestedScrollView {
    LinearLayoutCompat mLlcContent;
    /**
     * Receives tapped areas. Rows ignore taps until it is set.
     */
    FragmentMessenger fragmentMessenger;

    public AreasView(Context context) {
        super(context);
        initView(null, 0);
    }

    public AreasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public AreasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr);
    }

    List<Area> areas = new ArrayList<>();

    /**
     * 1, 2 and 3 select the province, city and county queries, and the name field shown on each
     * row.
     */
    private int type;// 省不传父级id 市传省id ，区传市 id

    private String parentID;

    /**
     * Increments on each setData call, and a callback whose captured number no longer matches is
     * dropped. If requests 1 and 2 are both pending and 1 answers last, its list is ignored, so
     * only the newest level shows.
     */
    private int requestSeq;

    public void setData(int type, String parentID) {
        this.type = type;
        this.parentID = parentID;
        final int seq = ++requestSeq;
        getData().subscribe(new MyObserver<List<Area>>() {
            @Override
            public void success(List<Area> areas1) throws Exception {
                super.success(areas1);
                if (seq != requestSeq) {
                    return;
                }
                areas = areas1;
                applyItems();
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                if (seq != requestSeq) {
                    return;
                }
                areas = new ArrayList<>();
                applyItems();
            }
        });


    }

    private void initView(AttributeSet attrs, int defStyleAttr) {
        setBackgroundColor(getContext().getColor(R.color.white));
        setFocusable(true);
        setFillViewport(true);


        // NestedScrollView accepts a single direct child, so all rows go into this one vertical
        // layout.
        mLlcContent = new LinearLayoutCompat(getContext());
        mLlcContent.setOrientation(LinearLayoutCompat.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Clearing first keeps the scroll view at exactly one child.
        removeAllViews();
        addView(mLlcContent, layoutParams);

    }

    private Single<List<Area>> getData() {
        if (type == 1) {
            return Module.getIns().getDataAPI().getAliYMethod().queryProvince();
        } else if (type == 2) {
            return Module.getIns().getDataAPI().getAliYMethod().queryCity(parentID);
        } else if (type == 3) {
            return Module.getIns().getDataAPI().getAliYMethod().queryCounty(parentID);
        }


        return null;
    }

    private Area chooseArea;
    private void applyItems() {
        mLlcContent.removeAllViews();
        // Every call rebuilds the whole list, so it runs after new data and after each change of
        // choice.
        for (int i = 0; i < areas.size(); i++) {
            VGItemInfoChoose settingItemInfo = (VGItemInfoChoose) LayoutInflater.from(getContext()).inflate(R.layout.item_chose_area, null, false);
            if (type == 1) {
                settingItemInfo.setTitle(areas.get(i).provincename);
                // Rows are matched to the choice by the name at the current level, not by id.
                if (this.chooseArea != null && areas.get(i).provincename.equals(this.chooseArea.provincename)) {
                    settingItemInfo.setTitleColor(getContext().getColor(R.color.main_color));
                } else {
                    settingItemInfo.setTitleColor(getContext().getColor(R.color.font1));
                }
            } else if (type == 2) {
                settingItemInfo.setTitle(areas.get(i).cityname);
                if (this.chooseArea != null && areas.get(i).cityname.equals(this.chooseArea.cityname)) {
                    settingItemInfo.setTitleColor(getContext().getColor(R.color.main_color));
                } else {
                    settingItemInfo.setTitleColor(getContext().getColor(R.color.font1));
                }
            } else if (type == 3) {
                settingItemInfo.setTitle(areas.get(i).countyname);
                if (this.chooseArea != null && areas.get(i).countyname.equals(this.chooseArea.countyname)) {
                    settingItemInfo.setTitleColor(getContext().getColor(R.color.main_color));
                } else {
                    settingItemInfo.setTitleColor(getContext().getColor(R.color.font1));
                }
            }
            // The loop index changes, so a one-element array holds a fixed copy for the click
            // listener.
            int[] finalI = {i};
            settingItemInfo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fragmentMessenger != null) {
                        // Recording the choice first re-renders the highlight before the host is
                        // told.
                        setChooseArea(areas.get(finalI[0]));

                        // The level number becomes the key, "1" to "3". The Area goes into the
                        // Intent under KEY_DEFAULT, which works because Area is Serializable.
                        fragmentMessenger.fgTaskOver(String.valueOf(type), new Intent().putExtra(FragmentMessenger.KEY_DEFAULT, areas.get(finalI[0])));
                    }
                }
            });
            LinearLayoutCompat.LayoutParams layoutParams
                    = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLlcContent.addView(settingItemInfo, layoutParams);

        }
    }


    public void setFragmentMessenger(FragmentMessenger fragmentMessenger) {
        this.fragmentMessenger = fragmentMessenger;
    }

    public void setChooseArea(Area chooseArea) {
        // Re-renders at once against whatever list is loaded, which may still be empty before the
        // first reply.
        this.chooseArea = chooseArea;
        applyItems();
    }
}
