/*
 * Shows three practice entry rows and, when a cached app-info flag allows it, a two-tab pager of
 * paper lists. Each entry row sets HomeFragment.rfData to 4, sends an analytics event and opens a
 * practice activity. onViewCreated binds the views through initView first, because the adapter,
 * tab mediator and click listeners all use those fields. The status bar is repainted when the view
 * is created and whenever the fragment is shown again. Tab text colors are reapplied on resume, on
 * unhide and on every tab event.
 */
package com.galbevio.kbdao.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.jiguang.joperate.api.JOperateInterface;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.home.bean.AppInfoBean;
import com.galbevio.kbdao.question.ChapterTestUnitsActivity;
import com.galbevio.kbdao.question.fastmemory.FastMemoryUnitsActivity;
import com.galbevio.kbdao.question.paper.HistoryPaperUnitsFragment;
import com.galbevio.kbdao.question.rootest.RootTestUnitsActivity;
import com.galbevio.kbdao.vm.BaseFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * Description:补分
 */
public class SupplementScoreFragment extends BaseFragment {
    private TabLayout mTabsUnitsCategory;
    private LinearLayout mRlTest1;
    private ImageView mIvTest1;
    private LinearLayout mRlTest2;
    private ImageView mIvTest2;
    private LinearLayout mRlTest3;
    private ImageView mIvTest3;
    private ViewPager2 mVpTestpapers;

    /**
     * The arguments bundle is always empty, so the fragment carries no configuration.
     */
    public static SupplementScoreFragment newInstance() {
        SupplementScoreFragment fragment = new SupplementScoreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_supple_score, container, false);
        return view;
    }


    @SuppressLint("NewApi")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        changeBarColor();

        initView(view);
        // The adapter uses the child fragment manager and the view lifecycle, so page fragments
        // are scoped to this view rather than to the fragment instance.
        mVpTestpapers.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // Both positions build a HistoryPaperUnitsFragment with no arguments, and
                // getItemCount limits positions to 0 and 1.
                if (position == 0) {
                    return HistoryPaperUnitsFragment.newInstance();
                } else if (position == 1) {
                    return HistoryPaperUnitsFragment.newInstance();
                }
                return null;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // With only 2 items, a limit of 3 keeps both pages alive once they are created.
        mVpTestpapers.setOffscreenPageLimit(3);
        setTabTextColor();
        // The mediator titles each tab by its position and keeps tab selection and page selection
        // in sync; attach() builds the tabs from the adapter's item count.
        new TabLayoutMediator(mTabsUnitsCategory, mVpTestpapers, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (position == 0) {
                    tab.setText("真题测评");
                } else if (position == 1) {
                    tab.setText("考前模拟");
                }
            }
        }).attach();

        mRlTest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three rows store the same value, 4, in the shared static before leaving, and
                // all go through buryPoint with their own event id.
                HomeFragment.rfData = 4;
                buryPoint("supple_go_flash_cards");
                startActivity(new Intent(requireActivity(), FastMemoryUnitsActivity.class));
            }
        });

        mRlTest2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFragment.rfData = 4;
                buryPoint("supple_go_roots");
                startActivity(new Intent(requireActivity(), RootTestUnitsActivity.class));
            }
        });

        mRlTest3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFragment.rfData = 4;
                buryPoint("supple_go_tests");
                startActivity(new Intent(requireActivity(), ChapterTestUnitsActivity.class));
            }
        });

    }

    private void setTabTextColor() {
        // Every tab event reapplies the same pair: hint for normal tabs and white for the selected
        // tab.
        mTabsUnitsCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTabsUnitsCategory.setTabTextColors(getResources().getColor(R.color.hint), getResources().getColor(R.color.white));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                mTabsUnitsCategory.setTabTextColors(getResources().getColor(R.color.hint), getResources().getColor(R.color.white));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                mTabsUnitsCategory.setTabTextColors(getResources().getColor(R.color.hint), getResources().getColor(R.color.white));

            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar is repainted only when the fragment becomes visible, but the tab colors
        // are reapplied on both hide and show.
        if (!hidden) {
            changeBarColor();

        }
        mTabsUnitsCategory.setTabTextColors(getResources().getColor(R.color.hint), getResources().getColor(R.color.white));

    }

    private void changeBarColor() {
        // getActivity() is dereferenced directly, so this must only run while the fragment is
        // attached.
        Window window = getActivity().getWindow();
        // setStatusBarColor takes effect only when the window draws the system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.bg_grey));
        // The light-status-bar flag draws dark icons over the grey bar; setSystemUiVisibility
        // replaces any other UI visibility flags with this one.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void initView(@NonNull View view) {
        mTabsUnitsCategory = (TabLayout) view.findViewById(R.id.tabs_units_category);
        mRlTest1 = (LinearLayout) view.findViewById(R.id.rl_test1);
        mIvTest1 = (ImageView) view.findViewById(R.id.iv_test1);
        mRlTest2 = (LinearLayout) view.findViewById(R.id.rl_test2);
        mIvTest2 = (ImageView) view.findViewById(R.id.iv_test2);
        mRlTest3 = (LinearLayout) view.findViewById(R.id.rl_test3);
        mIvTest3 = (ImageView) view.findViewById(R.id.iv_test3);
        mVpTestpapers = (ViewPager2) view.findViewById(R.id.vp_testpapers);
        // 考试真卷开关
        AppInfoBean appInfo = (AppInfoBean) SPUtils.getObject(getActivity(), "sp_app_info");
        // If no app info is cached, the tabs and pager keep whatever visibility the layout gives
        // them.
        if (appInfo != null) {
            if (appInfo.isPaperOpenFlag()) {
                mTabsUnitsCategory.setVisibility(View.VISIBLE);
                mVpTestpapers.setVisibility(View.VISIBLE);
            } else {
                mTabsUnitsCategory.setVisibility(View.GONE);
                mVpTestpapers.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Colors are reset here as well, since returning from a launched activity goes through
        // onResume, not onHiddenChanged.
        mTabsUnitsCategory.setTabTextColors(getResources().getColor(R.color.hint), getResources().getColor(R.color.white));
    }

    private void buryPoint(String buryPoint) {
        // The same event id goes to both the Umeng and Jiguang SDKs; the Jiguang call passes no
        // properties.
        MobclickAgent.onEvent(getActivity(), buryPoint); //umeng
        JOperateInterface.getInstance(getActivity()).onEvent(buryPoint, null);//极光
    }
}
