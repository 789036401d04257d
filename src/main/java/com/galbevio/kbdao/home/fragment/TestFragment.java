/*
 * Shows the current course's study overview: flash-card progress, chapter and root test counts,
 * and entry rows to the practice screens. The course comes from ExamManager as a Single that is
 * observed on the main thread. The first successful load binds the course picker, registers this
 * fragment as a course-change listener and fills every row. onResume and unhide refresh only the
 * counts. onCourseChange rebinds the name, counts and listeners, and onDetach unregisters the
 * listener. The three requests in dockData_overview run independently, and each updates only its
 * own views.
 */
package com.galbevio.kbdao.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jiguang.joperate.api.JOperateInterface;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.exam.ExamManager;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.question.ChapterTestUnitsActivity;
import com.galbevio.kbdao.question.fastmemory.FastMemoryUnitsActivity;
import com.galbevio.kbdao.question.fastmemory.Overview;
import com.galbevio.kbdao.question.paper.PapersByCourseActivity;
import com.galbevio.kbdao.question.paper.model.PapersOverview;
import com.galbevio.kbdao.question.rootest.RootTestUnitsActivity;
import com.galbevio.kbdao.question.view.ItemInfo5;
import com.galbevio.kbdao.vm.BaseFragment;
import com.lib.ui.ToastManage;
import com.nirvana.tools.core.ComponentSdkCore;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class TestFragment extends BaseFragment implements ExamManager.CourseChangeListener {
    private TextView mTvGoal;
    private ProgressBar mSeekProgressCard;
    private TextView mTvContentVague;
    private TextView mTvContentSure;
    private TextView mTvContentProgress;
    private TextView mTvVagues;
    private ItemInfo5 mItemRootTest;
    private ItemInfo5 mItemTest;
    private ItemInfo5 mItemPaper;
    private TextView mTvFastmemoryCard;
    private ItemInfo5 mItemMulOption;
    private ItemInfo5 mItemYatiyuan;
    private ItemInfo5 mItemClbq;
    /**
     * The arguments bundle is always empty, so the fragment carries no configuration.
     */
    public static TestFragment newInstance() {
        TestFragment fragment = new TestFragment();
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
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        //获取当前科目的信息
        getCurrentCourse().subscribe(new MyObserver<Course>() {
            @Override
            public void success(Course course) throws Exception {
                super.success(course);
                configView();
                configListener();
                dockData_course(course);
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                XLog.e(e.getException());

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the overview counts are reloaded here; the course name and click listeners keep
        // their earlier binding.
        refreshDataAndUi();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions fire onHiddenChanged without calling onResume, so the counts
        // are refreshed here too when the fragment becomes visible.
        if (!hidden) {
            refreshDataAndUi();
        }

    }

    private void refreshDataAndUi() {
        getCurrentCourse().subscribe(new MyObserver<Course>() {
            @Override
            public void success(Course course) throws Exception {
                super.success(course);
                dockData_overview(course);
            }
        });
    }

    @Override
    public void onCourseChange() {
        getCurrentCourse().subscribe(new MyObserver<Course>() {
            @Override
            public void success(Course course) throws Exception {
                super.success(course);
                // A course that has no plan first asks MainActivity to checkHome before rebinding;
                // if the host is not MainActivity, nothing is rebound in that branch.
                if (course.userPlanedFlag) {
                    dockData_course(course);
                } else {
                    if (getMainActivity() != null) {
                        getMainActivity().checkHome();
                        dockData_course(course);
                    }
                }
            }
        });
    }

    private Single<Course> getCurrentCourse() {
        // observeOn moves delivery to the main thread, so every subscriber in this class can touch
        // views directly.
        return com.galbevio.kbdao.Module.getIns().provideExamManager().getCurrentCourse(false, 5).
                observeOn(AndroidSchedulers.mainThread());
    }

    private void configListener() {
        // This registration is balanced by the unregister call in onDetach.
        com.galbevio.kbdao.Module.getIns().provideExamManager().registerCourseChangeListener(this);
    }

    /***
     * 设置选课的点击事件
     */
    private void configView() {
        mTvGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMainActivity() != null) {
                    // The course picker opens only when the host is MainActivity; otherwise the
                    // click does nothing.
                    ExamManager.requestChooseCoursePage(getMainActivity());

                }
            }
        });
    }

    /***
     * 展示当前科目的数据并设置各模块的点击事件
     */
    private void dockData_course(Course course) {
        if (getCurrentCourse() != null) {
            // The course name is shown first, then the counts are loaded, then every entry row is
            // bound to this course's id.
            mTvGoal.setText(course.getCourseName());
            dockData_overview(course);
            initEvent(course);
        } else {
            mTvVagues.setOnClickListener(null);
            mTvFastmemoryCard.setOnClickListener(null);
            mItemRootTest.setOnClickListener(null);
            mItemTest.setOnClickListener(null);
            mItemPaper.setOnClickListener(null);
        }
    }
    private void dockData_overview(Course course) {
        // An exact name match decides whether the multi-option row is shown and which topic count
        // it displays; every other course hides the row.
        if (course.getCourseName().equals("初级会计实务")) {
            mItemMulOption.setVisibility(View.VISIBLE);
            mItemMulOption.setTvContent1("10个专题");

        } else if (course.getCourseName().equals("经济法基础")) {
            mItemMulOption.setVisibility(View.VISIBLE);
            mItemMulOption.setTvContent1("8个专题");

        } else {
            mItemMulOption.setVisibility(View.GONE);

        }
        //获取快速记忆卡片数量
        getNetData().getFastmemoryCardOverview(course.courseId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Overview>() {
            @Override
            public void success(Overview fastCardOverview) throws Exception {
                super.success(fastCardOverview);

                mTvContentProgress.setText(fastCardOverview.doneCount + "/" + fastCardOverview.totalCount);
                // Both counts are cast to double so the division does not truncate; for example,
                // done 30 of 120 gives 0.25 × 100 = 25.0, which becomes progress 25, and 0 of 0
                // gives NaN, which the int cast turns into 0.
                double i = ((double) fastCardOverview.doneCount / (double) fastCardOverview.totalCount) * 100;
                mSeekProgressCard.setProgress((int) i);
                mTvContentSure.setText("已熟记 " + fastCardOverview.masterCount);
                mTvContentVague.setText("模糊 " + fastCardOverview.fuzzyCount);
                // The listener is rebound on each refresh so that it captures the latest
                // fuzzyCount; it opens the fuzzy list only when that count is above zero and
                // otherwise shows a toast.
                mTvVagues.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (fastCardOverview.fuzzyCount > 0) {
                            JumpActivityHelp.jumpToVagues(getActivity(), course.courseId);
                        } else {
                            ToastManage.getInstance().showToast(getActivity(), "模糊本是空的");
                        }
                    }
                });


            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
            }
        });

        //获取测试概况数据
        getNetData().getTestOverview(course.courseId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<List<Overview>>() {
            @Override
            public void success(List<Overview> list) throws Exception {
                super.success(list);
                // Entries with typeId 2 fill the root test row and entries with typeId 3 fill the
                // chapter test row; other types are ignored, and a missing type leaves that row's
                // text unchanged.
                for (int i = 0; i < list.size(); i++) {
                    Overview overview = list.get(i);
                    if (overview.typeId == 2) {
                        mItemRootTest.setTvContent1(overview.doneCount + "/" + overview.totalCount);
                    } else if (overview.typeId == 3) {
                        mItemTest.setTvContent1(overview.doneCount + "/" + overview.totalCount);
                    }
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                // A debug toast is shown on failure.
                ToastManage.getInstance().showDebugToast(getContext(),"获取测试概况数据失败");
            }
        });

        //获取试卷概况数据
        getNetData().getPapersOverview(course.courseId).subscribe(new MyObserver<List<PapersOverview>>() {
            @Override
            public void success(List<PapersOverview> papersOverviews) throws Exception {
                super.success(papersOverviews);
                // 暂未接入
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
            }
        });

    }

    /***
     * 各个模块的点击事件
     */

    private void initEvent(Course course) {
        mTvFastmemoryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buryPoint("supple_go_flash_cards");
                Intent intent = new Intent(requireActivity(), FastMemoryUnitsActivity.class);
                // The three practice launches share this extra key for the course id, while the
                // paper launch uses "courseid".
                intent.putExtra("556522454", course.courseId);
                startActivity(intent);
            }
        });
        mItemRootTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buryPoint("supple_go_roots");
                Intent intent = new Intent(requireActivity(), RootTestUnitsActivity.class);
                intent.putExtra("556522454", course.courseId);

                startActivity(intent);
            }
        });

        mItemTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMainActivity()!=null){
                    buryPoint("supple_go_tests");
                    Intent intent = new Intent(requireActivity(), ChapterTestUnitsActivity.class);
                    intent.putExtra("556522454", course.courseId);
                    // The activity is started through MainActivity with request code 23, so the
                    // result goes to the activity rather than to this fragment.
                    getMainActivity().startActivityForResult(intent,23);
                }

            }
        });

        mItemPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PapersByCourseActivity.class);
                intent.putExtra("courseid", course.courseId);
                startActivity(intent);
            }
        });

        // The remaining three rows are bound to the same course in applyVipState.
        applyVipState(course);
    }

    /***
     * VIP相关模块的点击事件
     */
    private void applyVipState(Course course) {
        // All three rows pass only the course id to JumpActivityHelp; only the first two send
        // analytics events.
        mItemMulOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buryPoint("supple_go_budingxiang");
                JumpActivityHelp.jumpToMultiOptionActivity(getActivity(), course.courseId);
            }
        });

        mItemYatiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buryPoint("supple_go_santaojuan");
                JumpActivityHelp.jumpToYaTiPaperActivity(getActivity(), course.courseId);
            }
        });
        mItemClbq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpActivityHelp.jumpToCLBQActivity(getActivity(), course.courseId);
            }
        });
    }

    private void buryPoint(String buryPoint) {
        MobclickAgent.onEvent(getActivity(), buryPoint); //umeng
        // Unlike the activity-based call on the line above, the Jiguang instance here is obtained
        // with the application context from ComponentSdkCore.
        JOperateInterface.getInstance(ComponentSdkCore.getApplicationContext()).onEvent(buryPoint, null);//极光
    }

    private void initView(@NonNull View view) {

        mTvGoal = (TextView) view.findViewById(R.id.tv_goal);
        mSeekProgressCard = (ProgressBar) view.findViewById(R.id.seek_progress_card);
        mTvContentSure = (TextView) view.findViewById(R.id.tv_content_sure);
        mTvContentVague = (TextView) view.findViewById(R.id.tv_content_vague);
        mTvContentProgress = (TextView) view.findViewById(R.id.tv_content_progress);
        mTvVagues = (TextView) view.findViewById(R.id.tv_vagues);
        mItemRootTest = (ItemInfo5) view.findViewById(R.id.item_root_test);
        mItemTest = (ItemInfo5) view.findViewById(R.id.item_test);
        mItemPaper = (ItemInfo5) view.findViewById(R.id.item_paper);
        mTvFastmemoryCard = (TextView) view.findViewById(R.id.tv_fastmemory_card);
        // These three lookups use the generic findViewById, so no explicit cast is needed.
        mItemMulOption = view.findViewById(R.id.item_mul_option);
        mItemYatiyuan = view.findViewById(R.id.item_yatiyuan);
        mItemClbq = view.findViewById(R.id.item_clbq);

    }

    public MainActivity getMainActivity() {
        // Returns null when the fragment is detached or its host is another activity, and each
        // caller checks for null before use.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            return (MainActivity) getActivity();
        } else {
            return null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is removed when the fragment detaches, matching the registration made after
        // the first successful course load.
        com.galbevio.kbdao.Module.getIns().provideExamManager().unRegisterCourseChangeListener(this);
    }
}
