/*
 * Builds a home-screen plan list as one RecyclerView with a header row, one row per plan item and
 * a footer row, so positions map as header at 0, item i at i+1 and the footer last. Callers push
 * data in through setPieInfoData, notifyData and notifyKnowledge, and set the activity and a
 * callback listener; the adapter keeps these in fields and reads them when rows bind. The header
 * fills itself from the stats bean and from two async requests to the module's exam manager and
 * data API that write into the holder when they finish. Item rows show either a study row or a
 * test row, and every tap, long press, touch and filter choice is passed to the listener.
 */
package com.galbevio.kbdao.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.base.utils.TimeUtils;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.exam.Exam;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.home.bean.MyPlanBean;
import com.galbevio.kbdao.home.bean.MyPlanStatisBean;
import com.galbevio.kbdao.home.presenter.SingleClickListener;
import com.galbevio.kbdao.home.view.StudyCircleView;
import com.galbevio.kbdao.operate.HomeDialogRule;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeChapterNameBean;
import com.lib.util.CommonUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose single header holder is built once and reused, whose items come from a list
 * swapped in by notifyData, and whose user actions all go through an OnRecyclerClickListener. Rows
 * read fields at bind time, so field updates show up only once the affected rows are bound again.
 */
@SuppressLint("ResourceAsColor")
public class MyPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by notifyData and notifyKnowledge; starts as an empty string before either is called.
     */
    private String learningKnowledgeId = "";

    /**
     * Supplies the header stats; while it is null the header hides ll_data and skips the whole
     * stats and filter block in onBindViewHolder.
     */
    public void setPieInfoData(MyPlanStatisBean myPlanStatisBean) {
        this.myPlanStatisBean = myPlanStatisBean;
    }

    /**
     * Callbacks through which the adapter passes each user action on the list out to its owner;
     * the adapter itself only shows data.
     */
    public interface OnRecyclerClickListener {
        void onItemClick(MyPlanBean myPlanBean, int position);

        /**
         * Called on a long press of a study row with its typeId, its planId parsed to int, its
         * learning flag and its index in the list (position minus one).
         */
        void onItemLongClick(View view, int typeId, int id, boolean isIntensive, int position);

        /**
         * Takes chapter titles and their name beans as its two lists.
         */
        void onSetTitleListener(List<String> titles, List<KnowledgeChapterNameBean> subTitle);

        void showHelpDialog();

        void showChangeCourseDialog();

        void goReport();

        /**
         * Receives todayLearnPlanCount as last set while binding the header, which is 0 or 1 once
         * the stats carry a count.
         */
        void godayCard(int todayLearnPlanCount);

        void goKnowledgeList();

        /**
         * Receives the index of the tapped score filter, 0 to 3, matching the switch on
         * getClickFilterPosition in the header bind.
         */
        void resetPlane(int position);

        /**
         * Gets every touch event on an item row; the adapter's touch handler returns false
         * afterwards, so taps and long presses still fire.
         */
        void setOnTouchListener(View v, MotionEvent event);
    }

    /**
     * May stay null; header listeners and item-row handlers are only attached when it is set.
     */
    private OnRecyclerClickListener mOnClickListener;


    /**
     * Header uses 0 and footer -1, so neither can clash with the view type of an item row, which
     * is its own position and so at least 1.
     */
    private static final int TYPE_HEADER = 0;

    private static final int TYPE_FOOTER = -1;

    private static final int TYPE_ITEM = 1;

    /**
     * Never null by default; getItemCount calls list.size(), so notifyData must not pass a null
     * list.
     */
    private List<MyPlanBean> list = new ArrayList<>();

    /**
     * Header stats from setPieInfoData; null until the first call.
     */
    private MyPlanStatisBean myPlanStatisBean;

    /**
     * Assigned by notifyData together with the item list; public, so callers can also read them
     * directly.
     */
    public List<String> showChaptersIds = new ArrayList<>();
    public List<KnowledgeChapterNameBean> showChaptersNames = new ArrayList<>();

    /**
     * Cached header holder so getHeadView builds the header layout only once for this adapter.
     */
    private HeaderViewHolder headerViewHolder;
    private MainActivity mainActivity;
    private Context context;

    /**
     * Swaps all references at once without notifying the RecyclerView; the caller must trigger a
     * rebind, or the old rows stay on screen until rebound. getItemCount reads the new list
     * straight away.
     */
    public void notifyData(List<String> showChaptersIds, List<KnowledgeChapterNameBean> showChaptersNames, List<MyPlanBean> list, String learningKnowledgeId) {
        this.showChaptersIds = showChaptersIds;
        this.showChaptersNames = showChaptersNames;
        this.list = list;
        this.learningKnowledgeId = learningKnowledgeId;
    }

    /**
     * Changes only the stored id and does not touch the item list or any row.
     */
    public void notifyKnowledge(String learningKnowledgeId) {
        this.learningKnowledgeId = learningKnowledgeId;
    }

    /**
     * This context is used later for the banner indicator and for item-row background drawables.
     */
    public MyPlanAdapter(Context context) {
        this.context = context;
    }

    /**
     * Needed before the header binds a non-empty banner list, since the banner uses it as
     * lifecycle owner and for dp-to-px sizes.
     */
    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }


    /**
     * The listener is read from the field when a tap happens, so setting it after the rows are
     * built still reaches the header filter taps set up in the holder constructor.
     */
    public void setOnItemClickListener(OnRecyclerClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * Maps view types back to layouts: 0 gives the cached header, -1 the footer, and any other
     * value, which getItemViewType makes the item position, an item row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 进行判断显示类型，来创建返回不同的View
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 0 is TYPE_HEADER; asking twice returns the same header holder instance.
        if (viewType == 0) {
            return getHeadView(inflater, parent);
        } else if (viewType == -1) {

            // -1 is TYPE_FOOTER.
            View view = inflater.inflate(R.layout.fragment_home_foot, parent, false);
            return new FooterViewHolder(view);
        } else {
            // Every positive view type lands here, so each item position gets its own type yet the
            // same layout.
            View view = inflater.inflate(R.layout.item_my_plan, parent, false);
            return new ItemViewHolder(view);
        }


    }

    /**
     * Inflates the header only on the first request; later requests reuse that holder and its
     * views.
     */
    private RecyclerView.ViewHolder getHeadView(LayoutInflater inflater, ViewGroup parent) {
        if (headerViewHolder == null)
            headerViewHolder = new HeaderViewHolder(inflater.inflate(R.layout.fragment_home_head, parent, false));
        return headerViewHolder;
    }

    /**
     * Asks the exam manager for the current course on each call, so every null check in the bind
     * reads the course again rather than a saved copy.
     */
    private Course provideCurrentCourse() {
        return Module.getIns().provideExamManager().blockingGetCurrentCourse();
    }

    /**
     * Picks a branch by holder class, not by view type: header, footer, or else an item row found
     * at list index position - 1.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header branch starts two async requests and then fills the rest straight away from
        // the course and myPlanStatisBean.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            // Without a current course the exam title and the banner are left as they were, since
            // both requests need the course.
            if (provideCurrentCourse() != null) {
                // Result comes later; the callbacks write into this holder, which is the cached
                // header, so a late reply still lands on the visible header.
                Module.getIns().provideExamManager().getCurrentExam(false, 5).subscribe(new MyObserver<Exam>() {
                    @Override
                    public void success(Exam bean) throws Exception {
                        super.success(bean);

                        // Header title takes the exam's plan name when the request succeeds.
                        headerViewHolder.title55.setText(bean.examPlanName);
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        super.error(e);
                        // On error the title falls back to a fixed text.
                        headerViewHolder.title55.setText("计划");
                    }
                });

                //header--banner
                Module.getIns().getDataAPI().getKbdPayMethod().getHomePageLoopImages(provideCurrentCourse().courseId2)
                        .subscribe(new MyObserver<List<HomeDialogRule>>() {
                            @Override
                            public void success(List<HomeDialogRule> homeDialogRules) throws Exception {
                                super.success(homeDialogRules);
                                // Logs the received rule list before it is checked.
                                XLog.i("homeDialogRules:" + homeDialogRules);
                                // An empty list hides the banner; a non-empty one builds an
                                // ImageAdapter and sets up looping and the indicator styling.
                                if (homeDialogRules.size() > 0) {
                                    ImageAdapter adapter = new ImageAdapter(homeDialogRules, 1);
                                    adapter.setMainActivity(mainActivity);

                                    headerViewHolder.banner.setVisibility(View.VISIBLE);
                                    // The banner is tied to mainActivity's lifecycle, so
                                    // setMainActivity must have been called before a non-empty
                                    // reply arrives.
                                    headerViewHolder.banner.addBannerLifecycleObserver(mainActivity).setAdapter(adapter, true);
                                    // Slides change every 4000 ms.
                                    headerViewHolder.banner.setLoopTime(4000);
                                    //设置轮播的方向
                                    headerViewHolder.banner.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                                    //设置圆角
                                    headerViewHolder.banner.setBannerRound2(CommonUtil.dip2px(mainActivity, 8));
                                    //设置指示器
                                    headerViewHolder.banner.setIndicator(new RectangleIndicator(context));
                                    //设置指示器颜色
                                    headerViewHolder.banner.setIndicatorSelectedColorRes(R.color.main_color);
                                    // Unselected indicator marks use dark_commonBg, while the
                                    // selected one uses main_color.
                                    headerViewHolder.banner.setIndicatorNormalColorRes(R.color.dark_commonBg);
                                    //设置指示器间距
                                    headerViewHolder.banner.setIndicatorSpace(CommonUtil.dip2px(mainActivity, 4));
                                    // Indicator marks are 4dp wide in both states and 2dp high
                                    // with a 2dp corner radius, all turned into pixels with dip2px
                                    // against mainActivity.
                                    headerViewHolder.banner.setIndicatorWidth(CommonUtil.dip2px(mainActivity, 4), CommonUtil.dip2px(mainActivity, 4));
                                    headerViewHolder.banner.setIndicatorRadius(CommonUtil.dip2px(mainActivity, 2));
                                    headerViewHolder.banner.setIndicatorHeight(CommonUtil.dip2px(mainActivity, 2));
                                } else {
                                    // Hidden rather than left empty when the server gives no
                                    // images.
                                    headerViewHolder.banner.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void error(UnDealException e) throws Exception {
                                super.error(e);
                                // A failed request also hides the banner.
                                headerViewHolder.banner.setVisibility(View.GONE);
                            }
                        });
            }

            // The stats area shows only when a course exists, the user has planned it and stats
            // are set; otherwise INVISIBLE keeps its space in the layout.
            if (provideCurrentCourse() != null && provideCurrentCourse().userPlanedFlag && myPlanStatisBean != null) {
                headerViewHolder.ll_data.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.ll_data.setVisibility(View.INVISIBLE);
            }
            // Course name and days left come from the course alone, so they show even before stats
            // arrive.
            if (provideCurrentCourse() != null) {
                headerViewHolder.mTvGoal.setText(provideCurrentCourse().getCourseName());
                headerViewHolder.mTvGoal.setOnClickListener(new View.OnClickListener() {
                    // Tapping the course name asks the owner to offer a course change, if a
                    // listener is set.
                    @Override
                    public void onClick(View view) {
                        if (mOnClickListener != null) {
                            mOnClickListener.showChangeCourseDialog();
                        }
                    }
                });
                // examDate is a string passed to TimeUtils.dayCount; a null or empty date shows
                // "X" instead.
                String rest = provideCurrentCourse().examDate;
                if (!TextUtils.isEmpty(rest)) {
                    headerViewHolder.mRestDays.setText(TimeUtils.dayCount(rest));
                } else {
                    headerViewHolder.mRestDays.setText("X");
                }
            }
            // Everything from here needs stats; each nullable text gets a fixed fallback such as
            // "无" or "0".
            if (myPlanStatisBean != null) {
                headerViewHolder.restVideoDuration.setText(myPlanStatisBean.getUserRestVideoDuration() == null ? "无" : myPlanStatisBean.getUserRestVideoDuration());
                headerViewHolder.deduct.setText(myPlanStatisBean.getUserSubScore() == null ? "0" : myPlanStatisBean.getUserSubScore());
                headerViewHolder.selScore.setText(myPlanStatisBean.getUserTodayLearnPlanCount() == null ? "0" : myPlanStatisBean.getUserTodayLearnPlanCount());
                if (myPlanStatisBean.getUserTodayLearnPlanCount() != null) {
                    // The count arrives as text with a "个" suffix, so "3个" becomes 3; any other
                    // non-numeric text would make parseInt throw NumberFormatException.
                    todayLearnPlanCount = Integer.parseInt(myPlanStatisBean.getUserTodayLearnPlanCount().replace("个", ""));
                }

                // The red point shows for any count other than null, "0" or "0个", and
                // todayLearnPlanCount is then set to 1; for "3个" it is first parsed to 3, then set
                // to 1.
                if (myPlanStatisBean.getUserTodayLearnPlanCount() != null && !myPlanStatisBean.getUserTodayLearnPlanCount().equals("0") &&
                        !myPlanStatisBean.getUserTodayLearnPlanCount().equals("0个")) {
                    headerViewHolder.red_point.setVisibility(View.VISIBLE);
                    todayLearnPlanCount = 1;
                } else {
                    headerViewHolder.red_point.setVisibility(View.GONE);
                }


                // The selected total score and knowledge count feed the tongji text and the circle
                // value.
                int size = myPlanStatisBean.getUserPlanedKnowledgeTotal();
                Double score = myPlanStatisBean.getUserPlanedKnowledgeScoreTotal();
                // Building the BigDecimal from the Double's string keeps the short form, so 0.1
                // prints as 0.1 rather than the long binary expansion; a null score gives the
                // string "null", which throws NumberFormatException.
                BigDecimal scores = new BigDecimal("" + score);

                // For 12.5 points over 4 items this reads "（已选：12.5分，4个考点）".
                headerViewHolder.tongji.setText("（已选：" + scores + "分，" + size + "个考点）");
                // The circle's first value is the same selected score as a float.
                headerViewHolder.circle_progress.setValue(scores.floatValue());

                // Null tips and today's count become empty hints instead of "null".
                headerViewHolder.circle_progress.setHint(myPlanStatisBean.getScoreTips() == null ? "" : myPlanStatisBean.getScoreTips());
                headerViewHolder.circle_progress.setUnit("今日");
                headerViewHolder.circle_progress.setHint3(myPlanStatisBean.getUserTodayScoreCount() == null ? "" : myPlanStatisBean.getUserTodayScoreCount());

                // The total score text carries a "分" suffix: "85分" is stripped to "85", giving
                // value2 85.0f and hint2 "85".
                if (myPlanStatisBean.getUserTotalScore() != null) {
                    String userTotalScore = myPlanStatisBean.getUserTotalScore().replace("分", "");
                    headerViewHolder.circle_progress.setValue2(myPlanStatisBean.getUserTotalScore() == null ? 0 : Float.parseFloat(userTotalScore));
                    headerViewHolder.circle_progress.setHint2(userTotalScore == null ? "0" : userTotalScore);
                }
                // All header tap handlers depend on the listener, so they are only set when one
                // exists at bind time.
                if (mOnClickListener != null) {
                    headerViewHolder.circle_progress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the progress circle opens the help dialog.
                            mOnClickListener.showHelpDialog();
                        }
                    });
                    headerViewHolder.ll_miss_score.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The missed-score block leads to the report.
                            mOnClickListener.goReport();
                        }
                    });
                    headerViewHolder.today_plan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the field's value at tap time, which is the one set during
                            // the latest header bind.
                            mOnClickListener.godayCard(todayLearnPlanCount);
                        }
                    });
                    headerViewHolder.ic_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The add icon leads to the knowledge list, as does the footer button.
                            mOnClickListener.goKnowledgeList();
                        }
                    });

                    // Every filter goes back to its plain form first, because the header holder is
                    // reused and the last selection would otherwise stay visible.
                    headerViewHolder.plan_filter_100.setVisibility(View.VISIBLE);
                    headerViewHolder.plan_filter_90.setVisibility(View.VISIBLE);
                    headerViewHolder.plan_filter_80.setVisibility(View.VISIBLE);
                    headerViewHolder.plan_filter_70_.setVisibility(View.VISIBLE);

                    // The highlighted twins are hidden before the switch shows the one that
                    // matches.
                    headerViewHolder._plan_filter_100.setVisibility(View.GONE);
                    headerViewHolder._plan_filter_90.setVisibility(View.GONE);
                    headerViewHolder._plan_filter_80.setVisibility(View.GONE);
                    headerViewHolder._plan_filter_70_.setVisibility(View.GONE);

                    // Index 0 to 3 swaps that one filter to its highlighted view, so 1 hides
                    // plan_filter_90 and shows _plan_filter_90; any other value leaves all four
                    // plain.
                    int clickFilterPosition = myPlanStatisBean.getClickFilterPosition();
                    switch (clickFilterPosition) {
                        case 0:
                            headerViewHolder.plan_filter_100.setVisibility(View.GONE);
                            headerViewHolder._plan_filter_100.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            headerViewHolder.plan_filter_90.setVisibility(View.GONE);
                            headerViewHolder._plan_filter_90.setVisibility(View.VISIBLE);

                            break;
                        case 2:
                            headerViewHolder.plan_filter_80.setVisibility(View.GONE);
                            headerViewHolder._plan_filter_80.setVisibility(View.VISIBLE);

                            break;
                        case 3:
                            headerViewHolder.plan_filter_70_.setVisibility(View.GONE);
                            headerViewHolder._plan_filter_70_.setVisibility(View.VISIBLE);
                            break;
                    }

                    // These handlers replace the ones set in the holder constructor on the same
                    // views; SingleClickListener is used here for every filter tap.
                    headerViewHolder.plan_filter_100.setOnClickListener(new SingleClickListener() {

                        @Override
                        public void onSingleClick(View v) {
                            // Filter 0 asks for the plan to be reset with index 0; the other three
                            // pass 1, 2 and 3 in the same way.
                            mOnClickListener.resetPlane(0);
                        }

                    });
                    headerViewHolder.plan_filter_90.setOnClickListener(new SingleClickListener() {

                        @Override
                        public void onSingleClick(View v) {
                            mOnClickListener.resetPlane(1);
                        }

                    });
                    headerViewHolder.plan_filter_80.setOnClickListener(new SingleClickListener() {

                        @Override
                        public void onSingleClick(View v) {
                            mOnClickListener.resetPlane(2);
                        }

                    });
                    headerViewHolder.plan_filter_70_.setOnClickListener(new SingleClickListener() {

                        @Override
                        public void onSingleClick(View v) {
                            mOnClickListener.resetPlane(3);
                        }

                    });
                }

            }
        } else if (holder instanceof FooterViewHolder) {

            // The footer's add-plan button shows only for a planned course whose item list is not
            // empty.
            if (provideCurrentCourse() != null && provideCurrentCourse().userPlanedFlag) {
                if (list != null && !list.isEmpty()) {
                    ((FooterViewHolder) holder).go_add_plan.setVisibility(View.VISIBLE);
                } else {
                    ((FooterViewHolder) holder).go_add_plan.setVisibility(View.GONE);
                }
            } else {
                ((FooterViewHolder) holder).go_add_plan.setVisibility(View.GONE);
            }
            ((FooterViewHolder) holder).go_add_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The footer click calls the listener without a null check, unlike the header
                    // and item-row handlers.
                    mOnClickListener.goKnowledgeList();
                }
            });
        } else {
            // Item rows start at position 1, so position 1 reads list[0].
            MyPlanBean item = list.get(position - 1);
            // Type 1 and 2 are study rows with chapter and video info; type 3 is a test row; any
            // other type only gets the click handlers below.
            if (item.getTypeId() == 1 || item.getTypeId() == 2) {
                ((ItemViewHolder) holder).title.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).test_view.setVisibility(View.GONE);
                ((ItemViewHolder) holder).ll_chapter.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).title.setText(item.getChapterName());
                // The title holds the chapter name and shows for the first item, or when the item
                // before it is type 3 or type 1; after a type 2 item it is hidden.
                if (position < list.size() + 2) {
                    if (position == 1) ((ItemViewHolder) holder).title.setVisibility(View.VISIBLE);
                    else if (list.get(position - 2).getTypeId() == 3)
                        ((ItemViewHolder) holder).title.setVisibility(View.VISIBLE);
                    else if (list.get(position - 2).getTypeId() == 1)
                        ((ItemViewHolder) holder).title.setVisibility(View.VISIBLE);
                    else ((ItemViewHolder) holder).title.setVisibility(View.GONE);
                }
                // 视频学习进度（百分比）
                double ratio = 0;
                // Video progress in percent, left at 0 when either duration is null or the total
                // is 0, which keeps the division safe.
                if ((item.getLearnedVideoDuration() != null) && (item.getVideoDuration() != null)
                        && item.getVideoDuration() != 0) {
                    // Learned 500 of 600 gives 83.33, which rounds to 83.
                    ratio = item.getLearnedVideoDuration() * 100.0 / item.getVideoDuration();
                }

                // The rounded percentage decides whether ic_down shows.
                int math_ratio = (int) Math.round(ratio);

                // ic_down shows when more than 80% of the video is watched and the item has no
                // score, or when the full-score flag is 1 and the score is positive; at exactly
                // 80% the first test fails.
                if (math_ratio > 80 && (item.getKnowledgeScore() == null || item.getKnowledgeScore() == 0)) {
                    ((ItemViewHolder) holder).ic_down.setVisibility(View.VISIBLE);
                } else {
                    if (item.getUserFullScoreFlag() == 1 && item.getKnowledgeScore() != null && item.getKnowledgeScore() > 0) {
                        ((ItemViewHolder) holder).ic_down.setVisibility(View.VISIBLE);
                    } else {
                        ((ItemViewHolder) holder).ic_down.setVisibility(View.GONE);
                    }
                }

                // The title is the sequence number, a dot and the name, for example "3. " followed
                // by the knowledge name; a null name leaves the old text.
                if (item.getKnowledgeName() != null) {
                    SpannableString spannableString = new SpannableString(item.getCurrentSeqNo() + ". " + item.getKnowledgeName());
                    ((ItemViewHolder) holder).chapter_title.setText(spannableString);
                }
                // A null duration hides the time label; otherwise TimeUtils formats it after
                // "时长：".
                if (item.getVideoDuration() != null) {
                    ((ItemViewHolder) holder).time.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).time.setText("时长：" + TimeUtils.getInstance().timeConversion(item.getVideoDuration()));
                } else {
                    ((ItemViewHolder) holder).time.setVisibility(View.GONE);
                }

                // Null or empty tags hide the tag label.
                if (item.getTagName() == null || item.getTagName().isEmpty()) {
                    ((ItemViewHolder) holder).tag_name.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).tag_name.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tag_name.setText(item.getTagName());
                }

                // Only a positive score shows, so 5 reads "5分"; null, 0 and negative values hide
                // it.
                if (item.getKnowledgeScore() == null || item.getKnowledgeScore() <= 0) {
                    ((ItemViewHolder) holder).score.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).score.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).score.setText(item.getKnowledgeScore() + "分");
                }

                // Question progress needs both counts and a non-zero total; done 3 of 10 shows
                // "3/10" on a bar with max 10 and progress 3.
                if (item.getDoneQuestionCount() == null || item.getQuestionCount() == null || item.getQuestionCount() == 0) {
                    ((ItemViewHolder) holder).doquest.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).doquestbar.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tv_muti.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).doquest.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).doquest.setText(item.getDoneQuestionCount() + "/" + item.getQuestionCount());
                    ((ItemViewHolder) holder).doquestbar.setMax(item.getQuestionCount());
                    ((ItemViewHolder) holder).doquestbar.setProgress(item.getDoneQuestionCount());
                    ((ItemViewHolder) holder).doquestbar.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_muti.setVisibility(View.VISIBLE);
                }
                // The same checks as the ratio above guard against a null or zero video duration.
                if (item.getLearnedVideoDuration() == null || item.getVideoDuration() == null || item.getVideoDuration() == 0) {
                    ((ItemViewHolder) holder).tv_video.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).videobaifenbi.setText("");
                    ((ItemViewHolder) holder).videobaifenbibar.setVisibility(View.GONE);
                } else {
                    // The text uses rounded double math while the bar below uses int math that
                    // truncates: 599 of 600 shows "100%" in text but sets the bar to 99.
                    double progress = item.getLearnedVideoDuration() * 100.0 / item.getVideoDuration();
                    long round = Math.round(progress);
                    ((ItemViewHolder) holder).videobaifenbi.setText(round + "%");
                    ((ItemViewHolder) holder).videobaifenbibar.setProgress(((item.getLearnedVideoDuration() * 100) / item.getVideoDuration()));
                    ((ItemViewHolder) holder).videobaifenbibar.setMax(100);
                    ((ItemViewHolder) holder).videobaifenbibar.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_video.setVisibility(View.VISIBLE);
                }
                // The method count uses the question total, so 12 questions show "考法*12".
                if (item.getQuestionCount() == null || item.getQuestionCount() == 0) {
                    ((ItemViewHolder) holder).tag_num.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).tag_num.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tag_num.setText("考法*" + item.getQuestionCount());
                }

                // Only the first row gets a rounded top; if it is also the only row, bg_score is
                // used for it instead.
                if (list.size() > 0 && position == 1) {
                    if (list.size() == 1) {
                        ((ItemViewHolder) holder).item_plan.setBackground(context.getResources().getDrawable(R.drawable.bg_score));
                    } else {
                        ((ItemViewHolder) holder).item_plan.setBackground(context.getResources().getDrawable(R.drawable.bg_yuan_top));
                    }
                }
                ((ItemViewHolder) holder).learning_btn.setVisibility(View.GONE);
            } else if (item.getTypeId() == 3) {

                ((ItemViewHolder) holder).ll_chapter.setVisibility(View.GONE);
                ((ItemViewHolder) holder).test_view.setVisibility(View.VISIBLE);
                // A null test name leaves the title text as it was.
                if (item.getKnowledgeName() != null)
                    ((ItemViewHolder) holder).test_title.setText(item.getKnowledgeName());

                // Once tests are done the accuracy is shown, so 7 right of 9 gives 77.78, rounded
                // to 78%; with none done the estimate divided by 60 is shown with "min", and with
                // neither the text stays as before.
                if (item.getDoneExamCount() != null && item.getDoneExamCount() > 0) {
                    double ratio = (item.getDoneCorrectExamCount() * 100.0 / item.getDoneExamCount());
                    int math_ratio = (int) Math.round(ratio);
                    ((ItemViewHolder) holder).test_time.setText("正确率：" + math_ratio + "%");
                } else if (item.getEstimateExamTime() != null) {
                    ((ItemViewHolder) holder).test_time.setText("推荐用时：" + item.getEstimateExamTime() / 60 + "min");
                }

                // Null counts count as 0, so the answer line always reads done/total.
                int examCount = item.getExamCount() == null ? 0 : item.getExamCount();
                int doneExamCount = item.getDoneExamCount() == null ? 0 : item.getDoneExamCount();
                ((ItemViewHolder) holder).test_dati.setText("答题：" + doneExamCount + "/" + examCount);
                // Applies the rounded-bottom background when the list has more than one item and
                // the position equals list.size() + 2.
                if (list.size() > 1 && position == list.size() + 2) {
                    ((ItemViewHolder) holder).item_plan.setBackground(context.getResources().getDrawable(R.drawable.bg_yuan_bottom));
                }
            }
            // All item handlers are attached only when a listener exists at bind time.
            if (mOnClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the position captured at bind time and only forwards clicks inside
                        // the item range, passing the bean and its list index.
                        if (list != null && position > 0 && position < list.size() + 1) {
                            mOnClickListener.onItemClick(list.get(position - 1), position - 1);
                        }
                    }
                });
                // Long presses of test rows (type 3) are still consumed but not forwarded.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The type check uses the bean captured at bind time, while the data
                        // passed on is read again from the current list.
                        if (item.getTypeId() != 3) {
                            if (list != null && position > 0 && position < list.size() + 1) {
                                // planId is a string parsed here; a value that is not a number
                                // makes parseInt throw NumberFormatException.
                                mOnClickListener.onItemLongClick(holder.itemView, item.getTypeId(),
                                        Integer.parseInt(list.get(position - 1).getPlanId()),
                                        list.get(position - 1).getLearning(), position - 1);
                            }
                        }
                        // Returning true marks the long press as handled, so no click follows it.
                        return true;
                    }
                });

                // Forwards the raw touch so the owner can react to presses and moves on the row.
                holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        mOnClickListener.setOnTouchListener(view, motionEvent);
                        // Returning false leaves the event unconsumed, so the click and long-click
                        // handlers still run.
                        return false;
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        // One header and one footer always wrap the items, so 3 plans give 5 rows and an empty
        // list gives 2.
        return list.size() + getHeaderCount() + getFooterCount();
    }

    /**
     * One layout serves both row kinds; bind switches between ll_chapter for study rows and
     * test_view for test rows.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView time;
        TextView score;
        TextView tag_name;
        TextView chapter_title;

        ProgressBar videobaifenbibar;
        TextView videobaifenbi;

        ProgressBar doquestbar;
        TextView doquest;

        RelativeLayout test_view;
        TextView test_title;
        TextView test_dati;
        TextView test_time;

        RelativeLayout ll_chapter;
        ImageView ic_down;
        TextView chapter_title_no;
        TextView tv_muti;
        TextView tag_num;
        TextView tv_video;
        RelativeLayout item_plan;
        TextView learning_btn;

        /**
         * Looks up every view once, so bind only sets text, visibility and progress.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            chapter_title = itemView.findViewById(R.id.chapter_title);
            time = itemView.findViewById(R.id.time);
            score = itemView.findViewById(R.id.score);
            tag_name = itemView.findViewById(R.id.tag_name);
            videobaifenbibar = itemView.findViewById(R.id.videobaifenbibar);
            videobaifenbi = itemView.findViewById(R.id.videobaifenbi);
            doquestbar = itemView.findViewById(R.id.doquestbar);
            doquest = itemView.findViewById(R.id.doquest);
            test_view = itemView.findViewById(R.id.test_view);
            test_title = itemView.findViewById(R.id.test_title);
            test_dati = itemView.findViewById(R.id.test_dati);
            test_time = itemView.findViewById(R.id.test_time);
            ll_chapter = itemView.findViewById(R.id.ll_chapter);
            ic_down = itemView.findViewById(R.id.ic_down);
            chapter_title_no = itemView.findViewById(R.id.chapter_title_no);
            tv_muti = itemView.findViewById(R.id.tv_muti);
            tag_num = itemView.findViewById(R.id.tag_num);
            tv_video = itemView.findViewById(R.id.tv_video);
            item_plan = itemView.findViewById(R.id.item_plan);
            learning_btn = itemView.findViewById(R.id.learning_btn);
        }
    }

    /**
     * Holds only the add-plan button, whose visibility and click are set on every bind.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout go_add_plan;

        public FooterViewHolder(View itemView) {
            super(itemView);

            // The add-plan button, shown or hidden by the footer bind.
            go_add_plan = itemView.findViewById(R.id.go_add_plan);
        }
    }

    /**
     * Each score filter has a plain view and a highlighted twin, the one with the leading
     * underscore; bind shows exactly one of each pair.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        Banner banner;
        TextView restVideoDuration;
        TextView title55;
        TextView deduct;
        TextView selScore;
        TextView red_point;
        /**
         * Public, so code outside the holder can reach the progress circle.
         */
        public StudyCircleView circle_progress;
        LinearLayout ll_miss_score;
        LinearLayout today_plan;
        RelativeLayout rl_video;
        TextView ic_add;
        TextView tongji;
        ConstraintLayout ll_data;
        TextView mTvGoal;
        TextView mRestDays;

        /**
         * Never assigned in the constructor, so it stays null here.
         */
        View view;

        TextView plan_filter_100;
        TextView plan_filter_90;
        TextView plan_filter_80;
        TextView plan_filter_70_;

        TextView _plan_filter_100;
        TextView _plan_filter_90;
        TextView _plan_filter_80;
        TextView _plan_filter_70_;

        LinearLayout choose_course;
        RelativeLayout plan_filter_70;


        /**
         * Runs once, since getHeadView caches the holder, so the listeners set here are the
         * starting ones.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            restVideoDuration = itemView.findViewById(R.id.restVideoDuration);
            title55 = itemView.findViewById(R.id.title55);
            deduct = itemView.findViewById(R.id.deduct);
            selScore = itemView.findViewById(R.id.selScore);
            red_point = itemView.findViewById(R.id.red_point);
            circle_progress = itemView.findViewById(R.id.circle_progress);
            ll_miss_score = itemView.findViewById(R.id.ll_miss_score);
            today_plan = itemView.findViewById(R.id.today_plan);
            rl_video = itemView.findViewById(R.id.rl_video);
            ic_add = itemView.findViewById(R.id.ic_add);
            tongji = itemView.findViewById(R.id.tongji);
            ll_data = itemView.findViewById(R.id.ll_data);
            mTvGoal = itemView.findViewById(R.id.tv_goal);
            mRestDays = itemView.findViewById(R.id.restDays);


            // Plain forms of the four filters, tapped to choose a filter.
            plan_filter_100 = itemView.findViewById(R.id.plan_filter_100);
            plan_filter_90 = itemView.findViewById(R.id.plan_filter_90);
            plan_filter_80 = itemView.findViewById(R.id.plan_filter_80);
            plan_filter_70_ = itemView.findViewById(R.id.plan_filter_70_);

            // Highlighted forms shown for the chosen filter.
            _plan_filter_100 = itemView.findViewById(R.id._plan_filter_100);
            _plan_filter_90 = itemView.findViewById(R.id._plan_filter_90);
            _plan_filter_80 = itemView.findViewById(R.id._plan_filter_80);
            _plan_filter_70_ = itemView.findViewById(R.id._plan_filter_70_);

            //防重复点击监听方法
            _plan_filter_100.setOnClickListener(new SingleClickListener() {

                // Handles taps on the highlighted _plan_filter_100 view; its tap passes index 0
                // like the plain one.
                @Override
                public void onSingleClick(View v) {
                    // Logs the tap time before passing on the filter index.
                    LogUtils.e("0当前时间---》" + System.currentTimeMillis());
                    // Reads mOnClickListener at tap time, so a listener set later is used; if none
                    // is set the tap throws NullPointerException.
                    mOnClickListener.resetPlane(0);
                }

            });
            // Bind replaces this listener on plan_filter_90 when a listener and stats exist.
            plan_filter_90.setOnClickListener(new SingleClickListener() {

                @Override
                public void onSingleClick(View v) {
                    LogUtils.e("1当前时间---》" + System.currentTimeMillis());
                    mOnClickListener.resetPlane(1);
                }

            });
            // Also replaced in bind under the same conditions.
            plan_filter_80.setOnClickListener(new SingleClickListener() {

                @Override
                public void onSingleClick(View v) {
                    LogUtils.e("2当前时间---》" + System.currentTimeMillis());
                    mOnClickListener.resetPlane(2);
                }

            });
            // The last filter passes index 3, matching case 3 in the bind's switch.
            plan_filter_70_.setOnClickListener(new SingleClickListener() {

                @Override
                public void onSingleClick(View v) {
                    LogUtils.e("3当前时间---》" + System.currentTimeMillis());
                    mOnClickListener.resetPlane(3);
                }

            });

        }

    }

    /**
     * Exactly one header at position 0, which getItemViewType and getItemCount both rely on.
     */
    private int getHeaderCount() {
        return 1;
    }

    /**
     * Shared between header binds and the today-plan tap; it keeps the last value when the stats
     * carry no count.
     */
    private int todayLearnPlanCount = 0;

    /**
     * Exactly one footer after the last item.
     */
    private int getFooterCount() {
        return 1;
    }

    // 返回不同的类型，以便根据类型创建不同的RecyclerView.ViewHolder
    @Override
    public int getItemViewType(int position) {
        // position 位置是从 0 开始的
        if (position < getHeaderCount()) {
            // Position 0 is always the header.
            return TYPE_HEADER;
        } else if (position < (getHeaderCount() + list.size())) {
            // Item rows report their own position as type, so RecyclerView only reuses an item
            // holder for the same position.
            return position;
        } else {
            // The position after the last item is the footer.
            return TYPE_FOOTER;
        }
    }

    public void resetScoreView(int choosePosition) {

    }

}
