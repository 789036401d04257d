/*
 * Bottom sheet that lets the user pick a free or member courseware option while paging through six
 * book pictures. onCreate sizes the window, inflates the layout, finds views, wires the buttons
 * and then builds the pager; each choice button reports through the abstract chooseType before
 * dismissing. Http_KBD.currentExamIsFirst() picks both the member button text and which of two
 * image sets the pager shows.
 */
package com.galbevio.kbdao.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.mine.UIUtils;
import com.lib.util.CommonUtil;

import java.util.ArrayList;

public abstract class ChooseCoursewareTypeDialog extends Dialog {
    public ChooseCoursewareTypeDialog(Context context) {
        super(context, R.style.MaterialDialogSheet);
    }

    private ImageView mIvClose;
    private ViewPager mVpContent;
    private TextView mTvActionVip, mTvActionFree, mTvVpPageIndex;


    /**
     * Immersive sticky mode hides both system bars while the dialog is up; a swipe shows them
     * briefly and they hide again.
     */
    private void hideNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNavigationBar();
        getWindow().setGravity(Gravity.BOTTOM);
        // Height is 199 dp plus the screen width, because the pager takes a square of screen-width
        // height and the rest of the sheet gets the 199 dp. For a 1080 px wide screen where 199 dp
        // comes to 597 px, the window is 1677 px tall.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 199) + CommonUtil.getScreenWidth(getContext()));
        setCancelable(true);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_courseware_type, null);
        setContentView(dialogView);
        // Must run after setContentView, since the lookups search the inflated content and the
        // listeners below would otherwise be set on null views.
        initView();

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvActionFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 marks the free choice and 2 the member choice; subclasses receive these in
                // chooseType.
                chooseType(1);
                dismiss();
            }
        });
        if (Http_KBD.currentExamIsFirst()) {
            mTvActionVip.setText("立即购买（¥39两科包邮）");
        } else {
            mTvActionVip.setText("开通会员（纸质包邮）");
        }
        mTvActionVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseType(2);
                dismiss();

            }
        });

        configVP();
    }

    private void configVP() {
        //调整ViewPager宽和高以全屏显示  宽度和屏幕宽度一样，高度根据图片比列，高度=宽度
        ViewGroup.LayoutParams para = mVpContent.getLayoutParams();
        // -1 is MATCH_PARENT; with the height equal to the screen width each page is a square.
        para.width = -1;
        para.height = CommonUtil.getScreenWidth(getContext());
        mVpContent.setLayoutParams(para);


        mVpContent.setAdapter(new PagerAdapter() {
            // Six image views built once and reused; index i always serves page i, which getCount
            // keeps within range.
            private ArrayList<ImageView> views = new ArrayList<>();

            {
                for (int i = 0; i < 6; i++) {
                    views.add(new ImageView(getContext()));
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {


                ImageView view = views.get(position);
                // The exam check is made each time a page is created, so the set shown follows its
                // value at that moment.
                if (Http_KBD.currentExamIsFirst()) {
                    if (position == 0) {
                        view.setImageResource(R.mipmap.book1);
                    } else if (position == 1) {
                        view.setImageResource(R.mipmap.book2);

                    } else if (position == 2) {
                        view.setImageResource(R.mipmap.book3);

                    } else if (position == 3) {
                        view.setImageResource(R.mipmap.book4);

                    } else if (position == 4) {
                        view.setImageResource(R.mipmap.book5);

                    } else if (position == 5) {
                        view.setImageResource(R.mipmap.book6);

                    }
                }else {
                    if (position == 0) {
                        view.setImageResource(R.mipmap.book_21);
                    } else if (position == 1) {
                        view.setImageResource(R.mipmap.book_22);

                    } else if (position == 2) {
                        view.setImageResource(R.mipmap.book_23);

                    } else if (position == 3) {
                        view.setImageResource(R.mipmap.book_24);

                    } else if (position == 4) {
                        view.setImageResource(R.mipmap.book_25);

                    } else if (position == 5) {
                        view.setImageResource(R.mipmap.book_26);

                    }
                }

                container.addView(view, new ViewGroup.LayoutParams(-1, CommonUtil.getScreenWidth(getContext())));

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the prebuilt view so it can be added again when the page is recreated; a
                // view still attached to a parent could not be re-added.
                container.removeView(views.get(position));
            }

            @Override
            public int getCount() {
                return 6;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // With six pages and a limit of 3, up to three pages on each side of the current one stay
        // attached.
        mVpContent.setOffscreenPageLimit(3); // 设置缓存的页面数量
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position counts from 0, so selecting the first page shows 1/6 and the last 6/6.
                mTvVpPageIndex.setText(position + 1 + "/6");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        mTvActionVip = findViewById(R.id.tv_action_vip);
        mTvActionFree = findViewById(R.id.tv_action_free);
        mIvClose = findViewById(R.id.iv_close);
        mVpContent = findViewById(R.id.vp_content);
        mTvVpPageIndex = findViewById(R.id.tv_vp_page_index);

    }

    /**
     * Called with 1 for the free button and 2 for the member button, just before the dialog
     * dismisses.
     */
    public abstract void chooseType(int action);

}
