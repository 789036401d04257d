/*
 * Bottom-sheet dialog that walks the user through province, then city, then county, and reports
 * the final text through onChoose. A step number picks which AreasView fills the frame and which
 * tab shows its indicator. The three views are created once and reused, and each reloads its level
 * every time it is shown. Choices arrive through fgTaskOver, which stores them, clears the lower
 * levels and advances the step. Three listed provinces have no city step, so choosing one ends the
 * dialog with the province name alone.
 */
package com.galbevio.kbdao.area;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.lib.util.CommonUtil;

public abstract class ChooseAreaDialog extends Dialog implements FragmentMessenger {

    private final View mDialogView;
    private
    FrameLayout mFrameLayout;

    /**
     * 关闭
     */
    private ImageView mTvCancel;

    /**
     * 省名字
     */
    private TextView mTvProvinceName;
    /**
     * 省位置
     */
    private View mViewProvinceHeng;
    /**
     * 市名字
     */
    private TextView mTvCityName;
    /**
     * 市位置
     */
    private View mViewCityHeng;
    /**
     * 县名字
     */
    private TextView mTvCountyName;
    /**
     * 县位置
     */
    private View mViewCountyHeng;

    private AreasView provinceView;
    private AreasView cityView;
    private AreasView countyView;
    /**
     * Current choices. Choosing a higher level resets the lower ones to null, and the city and
     * county steps read their parent's id, so those steps are only reached once that parent is
     * set.
     */
    private Area province;
    private Area city;
    private Area county;

    public ChooseAreaDialog(final Context context) {
        super(context, R.style.MaterialDialogSheet);
        setCancelable(true);
        hideNavigationBar();
        // Height is four fifths of the screen, dividing first: a 2001 px screen gives 2001 / 5 * 4
        // = 1600 px.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(getContext()) / 5 * 4);
        getWindow().setGravity(Gravity.BOTTOM);

        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_area, null);
        //set content
        setContentView(mDialogView);
        // Must follow setContentView, since the lookups search the inflated layout.
        initView();
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Opening on the province step loads the province list at once.
        setStepNo(1);

    }

    /**
     * hiding the navigation bar
     */
    private void hideNavigationBar() {
        // Immersive flags hide both the navigation bar and the status bar on the dialog window.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    private AreasView getProvinceFragment() {
        if (provinceView == null) {
            provinceView = new AreasView(getContext());
        }
        provinceView.setFragmentMessenger(this);
        // Reloads the list on every visit, then reapplies the stored choice so its row is
        // highlighted.
        provinceView.setData(1, null);
        provinceView.setChooseArea(province);
        return provinceView;
    }

    private int chooseStepNo = 1;//1：province，2：city，3：county

    private AreasView getCityFragment() {
        if (cityView == null) {
            cityView = new AreasView(getContext());
        }
        // Requires province to be set. The city tab that leads here is visible only then.
        cityView.setData(2, province.provinceid);
        cityView.setFragmentMessenger(this);
        cityView.setChooseArea(city);
        return cityView;
    }

    private AreasView getCountyFragment() {
        if (countyView == null) {
            countyView = new AreasView(getContext());
        }
        // Requires city to be set. The county tab is visible only once a city is chosen.
        countyView.setData(3, city.cityid);
        countyView.setFragmentMessenger(this);
        countyView.setChooseArea(county);
        return countyView;
    }

    private void applyChooseContent() {
        // Only the view for the current step is kept in the frame.
        mFrameLayout.removeAllViews();
        FrameLayout.LayoutParams layoutParams
                = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (chooseStepNo == 1) {
            mFrameLayout.addView(getProvinceFragment(), layoutParams);
        } else if (chooseStepNo == 2) {
            mFrameLayout.addView(getCityFragment(), layoutParams);
        } else if (chooseStepNo == 3) {
            mFrameLayout.addView(getCountyFragment(), layoutParams);
        }
    }

    private void applyChooseTitle() {
        if (chooseStepNo == 1) {
            // Only the current step's indicator line is shown.
            mViewProvinceHeng.setVisibility(View.VISIBLE);
            mViewCityHeng.setVisibility(View.GONE);
            mViewCountyHeng.setVisibility(View.GONE);
        } else if (chooseStepNo == 2) {
            mViewProvinceHeng.setVisibility(View.GONE);
            mViewCityHeng.setVisibility(View.VISIBLE);
            mViewCountyHeng.setVisibility(View.GONE);
        } else if (chooseStepNo == 3) {
            mViewProvinceHeng.setVisibility(View.GONE);
            mViewCityHeng.setVisibility(View.GONE);
            mViewCountyHeng.setVisibility(View.VISIBLE);
        }
        // The county tab appears once a city exists, showing a prompt until a county is chosen.
        if (city != null) {
            mTvCountyName.setVisibility(View.VISIBLE);
            if (county == null) {
                mTvCountyName.setText("选择区县");
            } else {
                mTvCountyName.setText(county.countyname);
            }
        } else {
            mTvCountyName.setVisibility(View.GONE);
            mTvCountyName.setText("");
        }
        // The city tab is hidden for the three listed provinces, which end the selection at
        // province level.
        if (province != null && !province.provincename.equals("台湾省") && !province.provincename.equals("香港特别行政区") && !province.provincename.equals("澳门特别行政区")) {
            mTvCityName.setVisibility(View.VISIBLE);
            if (city == null) {
                mTvCityName.setText("选择市");
            } else {
                mTvCityName.setText(city.cityname);
            }
        } else {
            mTvCityName.setVisibility(View.GONE);
            mTvCityName.setText("");
        }
        mTvProvinceName.setVisibility(View.VISIBLE);
        if (province == null) {
            mTvProvinceName.setText("选择省");
        } else {
            mTvProvinceName.setText(province.provincename);
        }
        // Listeners are reassigned on every call. Tapping a tab jumps back to that step without
        // clearing later choices.
        mTvProvinceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                setStepNo(1);
            }
        });
        mTvCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                setStepNo(2);
            }
        });
        mTvCountyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                setStepNo(3);
            }
        });

    }

    /**
     * Titles are updated before content, and both read chooseStepNo, so it is set first.
     */
    private void setStepNo(int stepNo) {
        this.chooseStepNo = stepNo;
        applyChooseTitle();
        applyChooseContent();
    }

    private void initView() {
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvProvinceName = findViewById(R.id.tv_province_name);
        mViewProvinceHeng = findViewById(R.id.view_province_heng);
        mTvCityName = findViewById(R.id.tv_city_name);
        mViewCityHeng = findViewById(R.id.view_city_heng);
        mTvCountyName = findViewById(R.id.tv_county_name);
        mViewCountyHeng = findViewById(R.id.view_county_heng);
        mFrameLayout = findViewById(R.id.frameLayout);
    }

    @Override
    public void fgTaskOver(String fromKey, Intent intent) {
        switch (fromKey) {
            case "1": {
                Area area = (Area) intent.getSerializableExtra(KEY_DEFAULT);
                province = area;
                // A new province invalidates any earlier city and county.
                city = null;
                county = null;
                // For the three listed provinces, the tabs are refreshed and the province name
                // alone is reported before closing.
                if (area.provincename.equals("台湾省") || province.provincename.equals("香港特别行政区") || province.provincename.equals("澳门特别行政区")) {
                    applyChooseTitle();
                    onChoose(province.provincename);
                    dismiss();
                } else {
                    setStepNo(2);
                }
                break;
            }
            case "2":
                Area city1 = (Area) intent.getSerializableExtra(KEY_DEFAULT);
                city = (city1);
                // A new city clears the county, then the county step loads that city's counties.
                county = null;
                setStepNo(3);
                break;
            case "3":
                Area county1 = (Area) intent.getSerializableExtra(KEY_DEFAULT);
                county = (county1);
                applyChooseTitle();
                // The result joins the three names with no separator, so "P", "C" and "D" give
                // "PCD".
                onChoose(province.provincename + city.cityname + county.countyname);
                dismiss();
                break;
        }


    }


    /**
     * Receives the chosen text once, just before the dialog closes.
     */
    public abstract void onChoose(String text);
}
