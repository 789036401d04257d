/*
 * Shows the materials screen for the current exam: a header with the exam name, upload shortcuts,
 * an image banner for the current course, and a ViewPager2 of material-list pages with synced
 * tabs. There is one page per category, plus a leading synthetic "全部" page. onViewCreated wires
 * the views in order, then registers this fragment with the ExamManager. The manager's exam-change
 * callback reloads the category list, its course-change callback reloads the banner, and
 * onDestroyView unregisters both. The adapter reads mMaterialCategories for page count, ids and
 * tab titles, so the list is replaced first and the adapter notified after.
 */
package com.galbevio.kbdao.material;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.elvishew.xlog.XLog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.exam.Exam;
import com.galbevio.kbdao.exam.ExamManager;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.home.adapter.ImageAdapter;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.operate.HomeDialogRule;
import com.kennyc.view.MultiStateView;
import com.lib.util.CommonUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Implements both ExamManager listener interfaces so the manager can call back into this instance;
 * registration happens once per view, in applyMaterialListPagesView.
 */
public class MaterialRootFragment extends Fragment implements ExamManager.ExamChangeListener, ExamManager.CourseChangeListener {

    private TextView mTvGoal;
    private TextView mTvUploadMaterial;
    private ImageView mIvUploadMaterial;
    private Banner mBanner;
    private MultiStateView mMsvContent;
    private TextView mTvErrorInfo;
    private TabLayout mTabsUnits;
    private ViewPager2 mVpMaterials;


    /**
     * Backing list for pager and tabs; index 0 is the synthetic category once loaded, and every id
     * must parse as a long because the adapter turns ids into item ids.
     */
    private List<MaterialCategory> mMaterialCategories;
    private FragmentStateAdapter mAdapter;

    /**
     * Last exam received; position 0 of the adapter derives its id and fragment from its id2, so
     * it has to be set before the adapter is notified.
     */
    private Exam currentExam;
    /**
     * Hint view refreshed on every resume; null when the layout has no view with that id.
     */
    private MaterialRootPageHintView mMrphv;

    public static MaterialRootFragment newInstance() {
        return new MaterialRootFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_material_root_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: findViews fills the fields, configMultiStateView caches mTvErrorInfo and
        // configMaterialContentView creates mAdapter and the empty list, all of which the
        // asynchronous loads started by the last three calls touch when they complete.
        findViews(view);
        mIvUploadMaterial.setOnClickListener(uploadMaterialListener);
        mTvUploadMaterial.setOnClickListener(uploadMaterialListener);
        configMultiStateView();
        configMaterialContentView();

        config_banner();
        applyBannerView();
        applyMaterialListPagesView();


    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMrphv != null) {
            mMrphv.configView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in applyMaterialListPagesView, so exam or course callbacks
        // stop reaching views of a destroyed view hierarchy.
        provideExamManager().unRegisterExamChangeListener(this);
        provideExamManager().unRegisterCourseChangeListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again; it re-reads the current exam, reloads
        // its categories and reloads the banner, the same work as onExamChange plus
        // onCourseChange.
        if (!hidden) {
            getCurrentExam().subscribe(new MyObserver<Exam>() {
                @Override
                public void success(Exam exam) throws Exception {
                    super.success(exam);
                    currentExam = exam;
                    mTvGoal.setText(String.format("%s", exam.name));
                    //刷新数据
                    fillData_material_categoryList(exam);
                }
            });
            applyBannerView();
        }
    }

    /**
     * Shared by the upload icon and the upload text, so both open the same upload screen.
     */
    View.OnClickListener uploadMaterialListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JumpActivityHelp.jumpToUploadMaterial(getActivity());
        }
    };

    @Override
    public void onExamChange() {
        // Re-reads the current exam instead of receiving it from the callback; on error only
        // super.error runs, so header and pages keep the previous exam's data.
        getCurrentExam().subscribe(new MyObserver<Exam>() {
            @Override
            public void success(Exam exam) throws Exception {
                super.success(exam);
                currentExam = exam;
                mTvGoal.setText(String.format("%s", exam.name));
                //刷新数据
                fillData_material_categoryList(exam);
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);

            }
        });
    }

    @Override
    public void onCourseChange() {
        // A course change affects only the banner, which is keyed by the course; categories follow
        // the exam.
        applyBannerView();
    }

    //刷新fragment里的数据
    private void refreshFragmentsData() {
        // Finds each page by the tag FragmentStateAdapter gives its fragments, "f" plus the item
        // id, and a category's id is its item id, e.g. id "12" maps to tag "f12". A category whose
        // page has no fragment in the child manager goes to the error log instead of being
        // refreshed.
        FragmentManager childFragmentManager = getChildFragmentManager();
        for (int i = 0; i < mMaterialCategories.size(); i++) {
            Fragment fragment = childFragmentManager.findFragmentByTag("f" + mMaterialCategories.get(i).getId());
            if (fragment instanceof MaterialListFragment) {
                ((MaterialListFragment) fragment).refreshData();
                XLog.i("刷新了" + mMaterialCategories.get(i).getName() + "的材料列表数据");
            } else {
                XLog.e("出现不符合逻辑的情况：材料分类ID未找到对应的fragment或者fragment类型不对");
            }
        }
    }

    private void applyBannerView() {
        // Chains the current course into the loop-image request keyed by courseId2, so a failure
        // in either step reaches error and hides the banner.
        provideExamManager().getCurrentCourse(false, 5).flatMap(new Function<Course, SingleSource<List<HomeDialogRule>>>() {
            @Override
            public SingleSource<List<HomeDialogRule>> apply(Course course) throws Exception {
                return Module.getIns().getDataAPI().getKbdPayMethod().getMaterialPageLoopImages(course.courseId2);
            }
        }).subscribe(new MyObserver<List<HomeDialogRule>>() {
            @Override
            public void success(List<HomeDialogRule> homeDialogRules) throws Exception {
                super.success(homeDialogRules);
                XLog.i("homeDialogRules:" + homeDialogRules);
                // An empty list hides the banner rather than showing an empty carousel.
                if (!homeDialogRules.isEmpty()) {
                    ImageAdapter imageAdapter = new ImageAdapter(homeDialogRules, 2);
                    imageAdapter.setMainActivity(getMainActivity());
                    mBanner.setAdapter(imageAdapter, true);
                    mBanner.setVisibility(View.VISIBLE);
                } else {
                    mBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                mBanner.setVisibility(View.GONE);
            }
        });

    }

    private void applyMaterialListPagesView() {
        provideExamManager().registerExamChangeListener(this);
        provideExamManager().registerCourseChangeListener(this);

        provideExamManager().getCurrentExam(false, 5).subscribe(new MyObserver<Exam>() {
            @Override
            public void success(Exam exam) throws Exception {
                super.success(exam);
                currentExam = exam;
                mTvGoal.setText(String.format("%s", exam.name));

                //刷新数据
                fillData_material_categoryList(exam);

            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
            }
        });
    }

    private void fillData_material_categoryList(Exam exam) {
        Module.getIns().getDataAPI().getKbdPayMethod().getMaterialCategoryList(exam.id2).subscribe(new MyObserver<List<MaterialCategory>>() {
            @Override
            public void success(List<MaterialCategory> materialCategories) throws Exception {
                super.success(materialCategories);
                // The view state is decided from the server list before the synthetic entry is
                // added, so an empty response shows EMPTY although the pager still gets one page.
                if (!materialCategories.isEmpty()) {
                    mMsvContent.setViewState(MultiStateView.ViewState.CONTENT);
                } else {
                    mMsvContent.setViewState(MultiStateView.ViewState.EMPTY);
                }

                // The received list itself becomes the backing list and is modified in place by
                // the insertion below.
                mMaterialCategories = materialCategories;

                MaterialCategory easyCategory = new MaterialCategory();
                easyCategory.setName("全部");
                // Synthetic id is the exam's id2 plus 9999999999999, the same sum getItemId and
                // provideMaterialListFragment use for position 0; e.g. id2 "42" gives
                // 10000000000041 and tag "f10000000000041". It reads currentExam, not the exam
                // argument, so the two must match.
                easyCategory.setId(String.valueOf(Long.parseLong(currentExam.id2) + 9999999999999L));
                mMaterialCategories.add(0, easyCategory);

                dock_vp();
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                // mTvErrorInfo was cached from the error layout in configMultiStateView.
                mTvErrorInfo.setText(e.getErrorText());
                mMsvContent.setViewState(MultiStateView.ViewState.ERROR);
            }
        });


    }


    private void dock_vp() {
        // A full notify makes ViewPager2 re-query count and ids; fragments whose ids containsItem
        // no longer finds are dropped, and new ids get fresh pages.
        mAdapter.notifyDataSetChanged();

    }

    private void config_banner() {
        // Lets the banner's looping follow this fragment's lifecycle.
        mBanner.addBannerLifecycleObserver(this);
        mBanner.setLoopTime(4000);
        mBanner.setOrientation(Banner.HORIZONTAL);
        // Sizes below are in dp converted to pixels with getMainActivity as context; that helper
        // casts, so the host must be a MainActivity.
        mBanner.setBannerRound2(CommonUtil.dip2px(getMainActivity(), 8));
        mBanner.setIndicator(new RectangleIndicator(getContext()));
        mBanner.setIndicatorSelectedColorRes(R.color.main_color);
        mBanner.setIndicatorNormalColorRes(R.color.dark_commonBg);
        mBanner.setIndicatorSpace(CommonUtil.dip2px(getMainActivity(), 4));
        mBanner.setIndicatorWidth(CommonUtil.dip2px(getMainActivity(), 4), CommonUtil.dip2px(getMainActivity(), 4));
        mBanner.setIndicatorRadius(CommonUtil.dip2px(getMainActivity(), 2));
        mBanner.setIndicatorHeight(CommonUtil.dip2px(getMainActivity(), 2));
    }

    private void configMultiStateView() {

        //reset empty view
        TextView tvEmptyInfo = (TextView) mMsvContent.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        // The empty view's text is set once here; the layout must contain tv_empty_info.
        tvEmptyInfo.setText("课程下没有资料");

        //reset error view
        mTvErrorInfo = (TextView) mMsvContent.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        mMsvContent.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the current exam is available, the category request is retried for it.
                getCurrentExam().subscribe(new MyObserver<Exam>() {
                    @Override
                    public void success(Exam exam) throws Exception {
                        super.success(exam);
                        // Unlike the other exam callbacks, this one leaves currentExam and the
                        // header unchanged.
                        fillData_material_categoryList(exam);
                    }
                });
            }
        });
    }

    private void configMaterialContentView() {

        // Created empty before the adapter, so getItemCount returns 0 until the first category
        // load.
        mMaterialCategories = new ArrayList<>();
        mAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return provideMaterialListFragment(position);
            }

            @Override
            public int getItemCount() {
                return mMaterialCategories.size();
            }

            // Custom ids must agree with containsItem: every id returned here has to be found when
            // containsItem scans mMaterialCategories, or FragmentStateAdapter treats that page's
            // fragment as stale.
            @Override
            public long getItemId(int position) {
                if (position == 0) {
                    // Position 0 takes its id from currentExam rather than from the list entry;
                    // both hold the same sum once fillData_material_categoryList has run.
                    return Long.parseLong(currentExam.id2) + 9999999999999L;
                } else {
                    return Long.parseLong(mMaterialCategories.get(position).getId());
                }
            }

            @Override
            public boolean containsItem(long itemId) {
                // Linear scan over the categories; an id that is not a numeric string throws
                // NumberFormatException here, as it does in getItemId.
                return mMaterialCategories.stream().anyMatch(new Predicate<MaterialCategory>() {
                    @Override
                    public boolean test(MaterialCategory materialCategory) {
                        return Long.parseLong(materialCategory.getId()) == itemId;
                    }
                });
            }

            public MaterialListFragment provideMaterialListFragment(int position) {
                Fragment mFragment;
                // Reuses a fragment already held by the child manager under the adapter's "f"+id
                // tag, otherwise creates one: position 0 with the exam id2 and 1, other positions
                // with the category id and 2.
                FragmentManager childFragmentManager = getChildFragmentManager();
                if (position == 0) {
                    mFragment = childFragmentManager.findFragmentByTag("f" + (Long.parseLong(currentExam.id2) + 9999999999999L));
                    if (mFragment == null) {
                        mFragment = MaterialListFragment.newInstance(currentExam.id2, 1);
                    }
                } else {
                    mFragment = childFragmentManager.findFragmentByTag("f" + getItemId(position));
                    if (mFragment == null) {
                        mFragment = MaterialListFragment.newInstance(mMaterialCategories.get(position).getId(), 2);
                    }
                }
                return (MaterialListFragment) mFragment;
            }
        };
        mVpMaterials.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive, so nearby tabs switch
        // without recreating their fragments.
        mVpMaterials.setOffscreenPageLimit(3);


        //tab选中事件，设置粗体
        mTabsUnits.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab shows a new bold 17sp TextView with the tab text; unselecting
                // sets the custom view to null, so the tab falls back to its default look.
                TextView tv = new TextView(getActivity());
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tv.setTextColor(getResources().getColor(R.color.font2));
                tv.setText(tab.getText());
                tv.setGravity(Gravity.CENTER);
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tab.setCustomView(tv);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // attach must come after setAdapter; the mediator titles each tab from mMaterialCategories
        // and rebuilds the tabs when the adapter notifies, so titles follow dock_vp.
        new TabLayoutMediator(mTabsUnits, mVpMaterials, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mMaterialCategories.get(position).getName());
            }
        }).attach();
    }

    private void findViews(View view) {
        mTvGoal = (TextView) view.findViewById(R.id.tv_goal);
        mTvUploadMaterial = (TextView) view.findViewById(R.id.tv_upload_material);
        mIvUploadMaterial = (ImageView) view.findViewById(R.id.iv_upload_material);
        mBanner = (Banner) view.findViewById(R.id.banner);
        mMsvContent = (MultiStateView) view.findViewById(R.id.msv_content);
        mTabsUnits = (TabLayout) view.findViewById(R.id.tabs_units);
        mVpMaterials = (ViewPager2) view.findViewById(R.id.vp_materials);
        // The casts assume the layout's view types; a missing id yields null, which onResume
        // guards against for mMrphv only.
        mMrphv = (MaterialRootPageHintView) view.findViewById(R.id.mrphv);


    }

    private MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    private ExamManager provideExamManager() {
        return Module.getIns().provideExamManager();
    }

    /**
     * Shortcut so each re-read of the exam uses the same arguments, false and 5, as the first load
     * in applyMaterialListPagesView.
     */
    private Single<Exam> getCurrentExam() {
        return provideExamManager().getCurrentExam(false, 5);
    }

}
