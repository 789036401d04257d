/*
 * Shows one knowledge point in three switchable panes: a video player, an HTML text pane rendered
 * in a WebView, and a book pane with a VIP purchase button, plus two understand-flag buttons and a
 * chat input area. onCreate reads ids from the arguments, onViewCreated binds views and loads the
 * knowledge data through getWhatLearn, and changeKnowledge later swaps the ids and reloads the
 * same views. The static KnowledgeDetailActivity.isChange flag is shared with the host and decides
 * whether arguments are read, the layout is re-inflated, ButterKnife binds, the player is created
 * and the player is torn down. choosePage and isVisibleToUser together decide whether the player
 * gets a visible hint, and both are re-applied on resume, on pager visibility changes and on
 * scroll. Network calls return RxJava Single values consumed through MyObserver success and error
 * callbacks.
 */
package com.galbevio.kbdao.knowledge.detail.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.chat.gpt.unit.AIFloatViewUtil;
import com.galbevio.kbdao.chat.gpt.unit.AIWindowView;
import com.galbevio.kbdao.chat.gpt.unit.ChatListView;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.databinding.FragmentVideoBinding;
import com.galbevio.kbdao.home.view.ToastFormat;
import com.galbevio.kbdao.knowledge.TrialMarkView;
import com.galbevio.kbdao.knowledge.VIPLockPage;
import com.galbevio.kbdao.material.Material;
import com.galbevio.kbdao.material.MaterialDetailActivity;
import com.galbevio.kbdao.meng.Meng5;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.order.ChooseCoursewareTypeDialog;
import com.galbevio.kbdao.question.TextTransform;
import com.galbevio.kbdao.user.vip.VIPInfoActivity;
import com.galbevio.kbdao.video.KnowledgeVideoPlay;
import com.galbevio.kbdao.vm.BaseFragment;
import com.galbevio.kbdao.work.knowledeg.ChangeKnowledgeInterface;
import com.galbevio.kbdao.work.knowledeg.activity.KnowledgeDetailActivity;
import com.galbevio.kbdao.work.knowledeg.adapter.ChatAdapter;
import com.galbevio.kbdao.work.knowledeg.bean.RqtSubmitCommentBean;
import com.galbevio.kbdao.work.knowledeg.bean.WhatLearnBean;
import com.lib.util.CommonUtil;
import com.lib.videoplayer.BaseVideoPlayer;

import io.reactivex.Single;

/**
 * The host must implement ChangeKnowledgeInterface, which onAttach checks, and is expected to be a
 * KnowledgeDetailActivity, which supplies the chapter name, the idle-page check and pager scroll
 * control.
 */
public class VideoFragment extends BaseFragment {

    @BindView(R.id.nice_video_player)
    BaseVideoPlayer videoPlay;
    @BindView(R.id.cl_chat)
    ChatListView cl_chat;
    @BindView(R.id.video_webview)
    WebView video_webview;
    @BindView(R.id.iv_text_empty)
    ImageView iv_text_empty;

    @BindView(R.id.img_dong)
    ImageView img_dong;
    @BindView(R.id.img_budong)
    ImageView img_budong;

    @BindView(R.id.tv_book)
    TextView tv_book;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_video)
    TextView tv_video;

    @BindView(R.id.nsv_book)
    NestedScrollView nsv_book;
    @BindView(R.id.nsv_video)
    NestedScrollView nsvVideo;
    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.ll_text)
    FrameLayout ll_text;
    @BindView(R.id.ll_web)
    RelativeLayout ll_web;

    @BindView(R.id.ai_rv)
    RecyclerView ai_rv;
    @BindView(R.id.et_fb)
    EditText et_fb;
    @BindView(R.id.iv_fb)
    ImageView iv_fb;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_down)
    RelativeLayout imageDown;
    @BindView(R.id.rl_send)
    RelativeLayout rl_send;
    private ChatAdapter chatAdapter;
    /**
     * The ids are kept as strings and parsed with Integer.parseInt when requests are built, so
     * they must hold decimal integers; changeKnowledge overwrites all three.
     */
    public String courseId, chapterId, knowledgeId;
    public String chapterName;
    /**
     * Stays null until loaded data carries a non-empty video URL, which is why every use is
     * guarded by a null check.
     */
    KnowledgeVideoPlay knowledgeVideoPlay;
    /**
     * HTML source of the text pane; null when the server sends none, which makes page 2 show the
     * empty image instead of the scroll view.
     */
    String content;
    /**
     * Taken from the "currentSeqNo" argument and never updated afterwards, so changeKnowledge's
     * default sequence number is always that value plus one, e.g. 3 gives 4.
     */
    int seqNo = 0;
    /**
     * Captured in init before any highlight is applied, so both buttons can be reset to their
     * unselected look before a new flag is shown or after a failed post.
     */
    private Drawable dongDefault;
    private Drawable budongDefault;

    @BindView(R.id.vip_mark)
    VIPLockPage vip_mark;
    @BindView(R.id.trial_mark)
    TrialMarkView trial_mark;
    @BindView(R.id.cl_video_chat)
    ConstraintLayout cl_video_chat;
    /**
     * Raised by the global layout listener when cl_video_chat changes height and cleared by the
     * root layout-change listener once it has re-measured ll_bottom.
     */
    boolean chatViewHeightChange;
    @BindView(R.id.ll_top_title)
    ConstraintLayout ll_top_title;
    @BindView(R.id.tv_action_vip)
    TextView tv_action_vip;

    private FragmentVideoBinding rootViewBind;
    private Unbinder unbinder;
    public VideoEvaluateModule videoEvaluateModule;
    private AIFloatViewUtil aiFloatViewUtil;
    @BindView(R.id.tv_ai)
    TextView tv_ai;
    private Meng5 meng;
    private RqtSubmitCommentBean commentBean = new RqtSubmitCommentBean();

    /**
     * Cached root view; when isChange is true and this is set, onCreateView returns it again
     * instead of inflating a new layout.
     */
    View view;




    /**
     * Returns an instance without arguments, so onCreate skips both argument reads and the ids
     * come only from arguments set elsewhere or from changeKnowledge.
     */
    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        //如果没有章节切换
        if (!KnowledgeDetailActivity.isChange && arguments != null) {
            knowledgeId = arguments.getString("id");
            courseId = arguments.getString("courseId");
            chapterId = arguments.getString("chapterId");
            KnowledgeDetailActivity.isChange = arguments.getBoolean("isChange");
        }
        // The sequence number is read whether or not a switch has happened.
        if (arguments != null) {
            seqNo = arguments.getInt("currentSeqNo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new layout is inflated before a switch or when nothing is cached; after a switch the
        // same view is returned, so the player and web view keep their state.
        if(!KnowledgeDetailActivity.isChange || view == null) {

                rootViewBind = FragmentVideoBinding.inflate(inflater, container, false);
                view = rootViewBind.getRoot();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The exam check picks the cover image and the label of the VIP action button; the same
        // check picks the VIP target in the dialog and the page-3 button.
        if (Http_KBD.currentExamIsFirst()){
            rootViewBind.ivContent.setImageResource(R.mipmap.book);
            rootViewBind.tvActionVip.setText("立即购买（￥39两科包邮）");
        } else {
            rootViewBind.ivContent.setImageResource(R.mipmap.book_2);
            rootViewBind.tvActionVip.setText("开通会员（纸质包邮）");
        }

        chapterName = getKnowledgeDetailActivity().provideChapterName();
        // Built with the ids read in onCreate; changeKnowledge replaces it with a module for the
        // new ids.
        videoEvaluateModule = new VideoEvaluateModule(requireActivity(), rootViewBind, courseId, chapterId, chapterName, knowledgeId);

        // Binding and init, which loads data, run only before a switch.
        if (!KnowledgeDetailActivity.isChange){
            unbinder = ButterKnife.bind(this, view);
            init();
        }

        if(AIWindowView.isVisibleModule()){
            tv_ai.setVisibility(View.VISIBLE);
        }else{
            tv_ai.setVisibility(View.GONE);
        }


        // The default state is the video pane; applyPage also runs configAIFloat, so the AI float
        // is settled here as well.
        meng = new Meng5.Meng5Default();
        vip_mark.setLocation(1);
        applyTitle(1);
        applyPage(1);
    }

    /**
     * Polls every 200 ms on the main looper until the title bar is visible and laid out with a
     * positive bottom, the fragment is visible and the host reports an idle video page. Then it
     * blocks pager swiping for 200 ms, shows meng anchored on ll_top_title and logs the elapsed
     * milliseconds. Every onResume starts another polling chain.
     */
    private void showMeng() {
        //条件未满足时稍后重试
        if (ll_top_title == null || ll_top_title.getVisibility() != View.VISIBLE || ll_top_title.getBottom() <= 0 || !isVisibleToUser || !getKnowledgeDetailActivity().isIDLEAndIsVideoPage()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMeng();
                }
            }, 200);
        } else {
            // Swiping is turned off and re-enabled 200 ms later by the posted runnable.
            getKnowledgeDetailActivity().setVPScrollState(false);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    getKnowledgeDetailActivity().setVPScrollState(true);
                }
            }, 200);
            long ti = System.currentTimeMillis();
            meng.setContext(getContext());
            meng.setView(ll_top_title);
            meng.showMeng();
            XLog.i("展示时间：" + (System.currentTimeMillis() - ti));
        }
    }

    /**
     * The default drawables are read before initData starts loading, because getWhatLearn restores
     * them before it applies the server flag.
     */
    private void init() {
        dongDefault = img_dong.getDrawable();
        budongDefault = img_budong.getDrawable();
        imageDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChooseCoursewareTypeDialog();
            }
        });

        // The player height is 0.5625 of the screen width: a 1080 px wide screen gives 1080 ×
        // 0.5625 = 607.5, truncated to 607.
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int width = screenWidth;
        int heght = (int) (width * 0.5625);
        ConstraintLayout.LayoutParams lps = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heght);
        videoPlay.setLayoutParams(lps);

        // Data loading starts before the chat listeners are attached; the listeners do not depend
        // on the loaded data.
        initData();


        //设置聊天列表
        setChatEvent();


    }

    /**
     * The float is created once under the key "videoFragmentAI" and is shown only while the
     * fragment is visible and the text pane is shown, which means choosePage 2; in every other
     * case it is hidden.
     */
    private void configAIFloat(){
        if(aiFloatViewUtil == null){
            aiFloatViewUtil = new AIFloatViewUtil(requireActivity(), "videoFragmentAI", new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    JumpActivityHelp.jumpToAI(requireActivity());
                }
            });
        }
        if(isVisibleToUser && ll_text.getVisibility() == View.VISIBLE){
            aiFloatViewUtil.showFloat("videoFragmentAI");
        }else {
            aiFloatViewUtil.hideFloatView("videoFragmentAI");
        }

    }


    /**
     * Type 1 opens the material detail under both exams; type 2 opens VIP info, for the first exam
     * through an explicit intent with extras and otherwise through JumpActivityHelp with 4. Other
     * types do nothing.
     */
    private void showChooseCoursewareTypeDialog(){
        new ChooseCoursewareTypeDialog(getContext()){
            @Override
            public void chooseType(int type) {
                if (Http_KBD.currentExamIsFirst()){
                    if (type == 1){
                        jumpToMaterialDetail();
                    } else if (type == 2){
                        Intent intent = new Intent(getContext(), VIPInfoActivity.class);
                        intent.putExtra("choose type", 1);
                        intent.putExtra("from", 0);
                        startActivity(intent);
                    }
                } else {
                    if (type == 1){
                        jumpToMaterialDetail();
                    } else if (type == 2){
                        JumpActivityHelp.jumpToVIPInfo(getContext(), 4);
                    }
                }
            }
        }.show();
    }

    /**
     * Fetches the material for the current course and opens its detail screen with request code
     * 888; errors go only to the base observer.
     */
    private void jumpToMaterialDetail(){
        getCurrentKnowledgeMaterial().subscribe(new MyObserver<Material>() {
            @Override
            public void success(Material material) throws Exception {
                super.success(material);
                Intent intent = new Intent(getContext(), MaterialDetailActivity.class);
                intent.putExtra("material", material);
                startActivityForResult(intent, 888);
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
            }
        });
    }


    /**
     * Maps each supported courseId string to its course-specific material request; any other id
     * returns Single.error with a NullPointerException, so the observer's error path runs instead.
     * courseId must not be null.
     */
    private io.reactivex.Single<Material> getCurrentKnowledgeMaterial(){
        if (courseId.equals("1")) {
            return com.galbevio.kbdao.Module.getIns().getDataAPI().getKbdPayMethod().getCourseOneMaterial();
        } else if (courseId.equals("2")){
            return com.galbevio.kbdao.Module.getIns().getDataAPI().getKbdPayMethod().getCourseTwoMaterial();
        } else if (courseId.equals("5")){
            return com.galbevio.kbdao.Module.getIns().getDataAPI().getKbdPayMethod().getCourseZJKJSWMaterial();
        } else if (courseId.equals("6")){
            return com.galbevio.kbdao.Module.getIns().getDataAPI().getKbdPayMethod().getCourseZJJJFMaterial();
        } else if (courseId.equals("7")){
            return com.galbevio.kbdao.Module.getIns().getDataAPI().getKbdPayMethod().getCourseZJCWGLMaterial();
        } else {
            return io.reactivex.Single.error(new NullPointerException());
        }

    }




    private void setChatEvent(){
        // On every scroll of the video pane, the player gets a true hint only when part of its
        // view is on screen, the fragment is visible and the video pane is chosen; otherwise it
        // gets a false hint.
        nsvVideo.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(knowledgeVideoPlay != null){
                    if(isViewExposed(videoPlay) && isVisibleToUser && choosePage == 1){
                        knowledgeVideoPlay.setUserVisibleHint(true);
                    }else{
                        knowledgeVideoPlay.setUserVisibleHint(false);
                    }
                }
            }
        });

        cl_video_chat.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Holds the last non-zero height seen, so the first non-zero layout only records a
            // baseline and does not count as a change.
            int clVideoChatHeight;
            @Override
            public void onGlobalLayout() {
                if(cl_video_chat.getHeight() == 0){
                    return;
                }
                if(clVideoChatHeight == 0){
                    clVideoChatHeight = cl_video_chat.getHeight();
                    return;
                }

                // For example, a height going from 1200 to 700 gives an offset of -500; any
                // non-zero offset sets ll_bottom's height to 0 and raises chatViewHeightChange for
                // the root listener.
                int offeset = cl_video_chat.getHeight() - clVideoChatHeight;
                clVideoChatHeight = cl_video_chat.getHeight();
                if(offeset != 0 ){
                    chatViewHeightChange = true;
                    ll_bottom.getLayoutParams().height = 0;
                    ll_bottom.setLayoutParams(ll_bottom.getLayoutParams());
                }
            }
        });

        // On the first layout, and after each chat height change, the root listener pins
        // ll_bottom's layout height to its current measured height and clears both flags.
        requireView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            boolean isFirst = true;

            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                XLog.i("onLayoutChange");
                if(isFirst || chatViewHeightChange){
                    ViewGroup.LayoutParams layoutParams = ll_bottom.getLayoutParams();
                    layoutParams.height = ll_bottom.getHeight();
                    ll_bottom.setLayoutParams(layoutParams);
                    isFirst = false;
                    chatViewHeightChange = false;
                }

                // When the keyboard has just appeared, the video pane scrolls to its end and et_fb
                // takes focus 200 ms later.
                if(isSoftHideToShow()){
                    scrollToEnd();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            et_fb.requestFocus();
                        }
                    }, 200);
                }
            }
        });

    }


    /**
     * Null or zero-size views count as hidden; otherwise getGlobalVisibleRect reports whether any
     * part of the view is on screen.
     */
    private boolean isViewExposed(View v){
        if(v == null || v.getWidth() == 0 || v.getHeight() == 0){
            return false;
        }
        Rect bounds = new Rect();
        boolean visible = v.getGlobalVisibleRect(bounds);
        return visible;
    }
    boolean isSoftShowing = false;
    /**
     * Treats the keyboard as shown when the decor height exceeds the visible frame height by more
     * than 150 px. For example, 2000 against 1200 gives 800, so it counts as shown. It returns
     * true only on the hidden-to-shown transition and updates isSoftShowing on every call, so a
     * second call during the same layout returns false.
     */
    private boolean isSoftHideToShow(){
        int screenHeight = getActivity().getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        boolean softShowing = screenHeight - rect.height() > 150;

        if(!isSoftShowing && softShowing){
            isSoftShowing = true;
            return true;
        }else{
            isSoftShowing = softShowing;
            return false;
        }
    }


    private void scrollToEnd(){
        // Posted so the scroll runs after pending layout has measured the new content.
        nsvVideo.post(new Runnable() {
            @Override
            public void run() {
                nsvVideo.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });
    }

    private void initData() {
        videoEvaluateModule.refresh();
        getWhatLearn();
    }


    //获取后台数据，展示页面视频信息
    private void getWhatLearn() {
        // knowledgeId must parse as an integer, or parseInt throws before the request is made.
        getNetData().getWhatLearn(Integer.parseInt(knowledgeId))
                .subscribe(new MyObserver<WhatLearnBean>() {
                    @Override
                    public void success(WhatLearnBean what) throws Exception {
                        XLog.i(what);
                        if (what != null) {

                            // The chapter name is put on the bean before the bean is passed to the
                            // player.
                            what.setChapterName(chapterName);

                            //获取视频文字页面
                            if (what.getVideoContent() != null && !what.getVideoContent().isEmpty()) {
                                content = what.getVideoContent();
                                // The HTML is wrapped into a full page, loaded with a null base
                                // URL, and given a JavaScript interface named "imagelistner"
                                // backed by ThisJavascriptInterface.
                                String htmlData = TextTransform.toIntactHtml_TestPage(content);
                                CommonUtil.setWebViewCommon(video_webview);
                                video_webview.addJavascriptInterface(new ThisJavascriptInterface(getContext()), "imagelistner");
                                video_webview.setWebViewClient(new ThisWebViewClient());
                                video_webview.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
                            } else {
                                content = null;
                                // Re-applying page 2 makes the text pane switch to the empty image
                                // when that pane is already shown.
                                if (choosePage == 2) {
                                    applyPage(2);
                                }
                            }
                            //展示视频是否是东懂
                            img_dong.setImageDrawable(dongDefault);
                            // Both buttons are reset first; flag 0 then highlights img_budong and
                            // flag 1 highlights img_dong, while any other value leaves both at
                            // their defaults.
                            img_budong.setImageDrawable(budongDefault);
                            if (what.getUnderstandFlag() == 0) {
                                img_budong.setImageResource(R.drawable.icon_dong_main_wei);
                            } else if (what.getUnderstandFlag() == 1) {
                                img_dong.setImageResource(R.drawable.icon_dong_main);
                            }
                            // Any stored value other than -1 makes onClick and evaluateText ignore
                            // later taps on either button.
                            evaluateTextType = what.getUnderstandFlag();
                            //视频播放
                            if (!KnowledgeDetailActivity.isChange) {
                                if (!TextUtils.isEmpty(what.getVideoUrl())) {
                                    knowledgeVideoPlay = new KnowledgeVideoPlay(getContext(), VideoFragment.this, videoPlay, what);
                                }
                            }
                        }
                    }


                    @Override
                    public void error(UnDealException e) throws Exception {
                        // On failure only a log is written; the previous content and button state
                        // stay as they were.
                        XLog.e("获取视频评价数据失败");
                    }
                });
    }

    /**
     * 设置切换布局背景
     */
    private void applyTitle(int type){
        // Highlights the chosen tab and greys the other two; types 1 and 2 also report an
        // analytics event, type 3 reports none, and other values change nothing.
        if (type == 1) {
            eventUpload("video_fragment_tv_video");
            tv_video.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tv_video.setBackgroundResource(R.drawable.bg_main_color_btn);
            tv_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.hint));
            tv_text.setBackgroundResource(R.drawable.bg_grey_color_btn);
            tv_book.setTextColor(ContextCompat.getColor(getActivity(), R.color.hint));
            tv_book.setBackgroundResource(R.drawable.bg_grey_color_btn);
        } else if (type == 2) {
            eventUpload("video_fragment_tv_text");
            tv_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tv_text.setBackgroundResource(R.drawable.bg_main_color_btn);
            tv_video.setTextColor(ContextCompat.getColor(getActivity(), R.color.hint));
            tv_video.setBackgroundResource(R.drawable.bg_grey_color_btn);
            tv_book.setTextColor(ContextCompat.getColor(getActivity(), R.color.hint));
            tv_book.setBackgroundResource(R.drawable.bg_grey_color_btn);
        }else if (type == 3) {
            tv_book.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tv_book.setBackgroundResource(R.drawable.bg_main_color_btn);
            tv_video.setTextColor(ContextCompat.getColor(getActivity(), R.color.hint));
            tv_video.setBackgroundResource(R.drawable.bg_grey_color_btn);
            tv_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.hint));
            tv_text.setBackgroundResource(R.drawable.bg_grey_color_btn);
        }

    }

    /**
     * 1 is the video pane, 2 the text pane and 3 the book pane; the scroll listener,
     * configAIFloat, getWhatLearn and onResume all read it.
     */
    int choosePage = 1;

    private void applyPage(int page) {
        // The page is stored before any branch runs, so an unknown value is still recorded but
        // changes no visibility.
        choosePage = page;

        if (page == 1) {
            nsvVideo.setVisibility(View.VISIBLE);
            ll_text.setVisibility(View.GONE);
            nsv_book.setVisibility(View.GONE);
            tv_action_vip.setVisibility(View.GONE);
            if (knowledgeVideoPlay != null){
                // Page 1 only ever grants the player a true hint; it never sends false.
                if (isVisibleToUser){
                    knowledgeVideoPlay.setUserVisibleHint(true);
                }
            }

        } else if (page == 2) {

            ll_text.setVisibility(View.VISIBLE);
            nsvVideo.setVisibility(View.GONE);
            nsv_book.setVisibility(View.GONE);
            tv_action_vip.setVisibility(View.GONE);
            if (content != null && !content.isEmpty()){
                nested.setVisibility(View.VISIBLE);
                iv_text_empty.setVisibility(View.GONE);
            } else{
                nested.setVisibility(View.GONE);
                iv_text_empty.setVisibility(View.VISIBLE);
            }
            if (knowledgeVideoPlay != null){
                knowledgeVideoPlay.setUserVisibleHint(false);
            }

            hideKeyboard(et_fb);

        } else if (page == 3) {
            nsvVideo.setVisibility(View.GONE);
            ll_text.setVisibility(View.GONE);
            tv_action_vip.setVisibility(View.VISIBLE);
            nsv_book.setVisibility(View.VISIBLE);
            // The listener is set again each time page 3 is applied, with the same exam-dependent
            // VIP targets as dialog type 2.
            tv_action_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Http_KBD.currentExamIsFirst()){
                        Intent intent = new Intent(getContext(), VIPInfoActivity.class);
                        intent.putExtra("choose type", 1);
                        intent.putExtra("from", 0);
                        startActivity(intent);
                    } else {
                        JumpActivityHelp.jumpToVIPInfo(getContext(), 4);
                    }
                }
            });

            if (knowledgeVideoPlay != null){
                knowledgeVideoPlay.setUserVisibleHint(false);
            }

            hideKeyboard(et_fb);
        }

        configAIFloat();
    }


    /**
     * Each tab click applies the title and then the page; each understand button reports its event
     * and submits only while no flag is set.
     */
    @OnClick({R.id.tv_video, R.id.tv_text, R.id.tv_book, R.id.img_budong, R.id.img_dong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_video:
                applyTitle(1);
                applyPage(1);
                break;
            case R.id.tv_text:
                applyTitle(2);
                applyPage(2);
                break;
            case R.id.tv_book:
                applyTitle(3);
                applyPage(3);
                break;
            case R.id.img_dong:
                eventUpload("video_fragment_text_dong");
                if (evaluateTextType == -1){
                    evaluateText(1);
                }
                break;
            case R.id.img_budong:
                eventUpload("video_fragment_text_budong");
                if (evaluateTextType == -1){
                    evaluateText(0);
                }
                break;

        }
    }



    /**
     * -1 means no flag yet; 0 or 1 come from the server in getWhatLearn or from a tap here.
     */
    private int evaluateTextType = -1;
    /**
     * 评价文字区域
     */
    private void evaluateText(int type) {
        if (evaluateTextType != -1){
            return;
        }
        // The type is stored before the request is sent. A second tap therefore cannot send again,
        // and the value is cleared again if the request hits a network error.
        evaluateTextType = type;
        // The tapped button is highlighted at once, before the server answers.
        if (type == 1) {
            img_dong.setImageResource(R.drawable.icon_dong_main);
        } else if (type == 0){
            img_budong.setImageResource(R.drawable.icon_dong_main_wei);
        }
        RequestBean postEvalText = new RequestBean();
        // All three ids are parsed to integers for the request body.
        postEvalText.chapterId = Integer.parseInt(chapterId);
        postEvalText.courseId = Integer.parseInt(courseId);
        postEvalText.knowledgeId = Integer.parseInt(knowledgeId);
        postEvalText.understandFlag = type;
        postEvaluateText(postEvalText);
    }



    private void postEvaluateText(RequestBean postEvalText){
        getNetData().postEvaluateText(postEvalText).subscribe(new MyObserver<Boolean>() {
            @Override
            public void success(Boolean state) throws Exception {
                // A false result only shows the failure toast; the stored flag and the highlight
                // stay, so the buttons remain locked.
                if (state == false) {
                    new ToastFormat(getActivity(), "操作失败").show();
                    return;
                }
                new ToastFormat(getActivity(), "操作成功").show();
            }

            @Override
            public void error(UnDealException e) throws Exception {
                XLog.e("发送评价数据失败");
                // On a request error the flag goes back to -1 and both buttons return to their
                // default drawables, so the user can tap again.
                evaluateTextType = -1;
                img_dong.setImageDrawable(dongDefault);
                img_budong.setImageDrawable(budongDefault);
            }
        });
    }



    /**
     * 传递知识点id的接口
     */
    private ChangeKnowledgeInterface changeKnowledgeInterface;

    private KnowledgeDetailActivity knowledgeDetailActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The interface check runs only before a switch; after a switch the reference from the
        // earlier attach is kept.
        if (!KnowledgeDetailActivity.isChange){
            if (context instanceof ChangeKnowledgeInterface) {
                changeKnowledgeInterface = (ChangeKnowledgeInterface) context;
            } else {
                throw new ClassCastException(context.toString()
                        + " must implement ChangeKnowledgeInterface");
            }
        }
    }


    /**
     * 切换章节
     */
    public void changeKnowledge(WhatLearnBean whatLearnBean) {
        // Order matters: the ids are updated first, then the player, then a new evaluation module,
        // and isChange is set before getWhatLearn so its callback does not build a second player;
        // the host is notified last.
        XLog.i("changeKnowledge:" + whatLearnBean.getChapterName());
        chapterName = whatLearnBean.getChapterName();
        knowledgeId = whatLearnBean.getKnowledgeId() + "";
        chapterId = whatLearnBean.getChapterId() + "";
        courseId = whatLearnBean.getCourseId() + "";
        // For example, with seqNo 3 and no sequence number in the bean, the bean gets 4.
        if (whatLearnBean.getCurrentSeqNo() == null) {
            whatLearnBean.setCurrentSeqNo(seqNo + 1);
        }
        // An existing player is reused through setVideo; otherwise a new one is created only when
        // the bean has a video URL.
        if (knowledgeVideoPlay != null) {
            knowledgeVideoPlay.setVideo(whatLearnBean);
        } else if (!TextUtils.isEmpty(whatLearnBean.getVideoUrl())) {
            knowledgeVideoPlay = new KnowledgeVideoPlay(getContext(), VideoFragment.this, videoPlay, whatLearnBean);
        }
        this.knowledgeId = "" + whatLearnBean.getKnowledgeId();
        videoEvaluateModule = new VideoEvaluateModule(requireActivity(), rootViewBind, courseId, chapterId, chapterName, this.knowledgeId);
        videoEvaluateModule.refresh();
        KnowledgeDetailActivity.isChange = true;   //isChange = true 不再初始化XML数据
        getWhatLearn();

        // The mark titles use the host's chapter name, or an empty string when no
        // KnowledgeDetailActivity host is available.
        vip_mark.setTitle(getKnowledgeDetailActivity() == null ? "" : getKnowledgeDetailActivity().provideChapterName(), 1);
        trial_mark.setTitle(getKnowledgeDetailActivity() == null ? "" : getKnowledgeDetailActivity().provideChapterName());
        changeKnowledgeInterface.changeKnowledge(whatLearnBean);
    }

    /**
     * Set from the pager's visibility hint; it starts false, so nothing plays and no float shows
     * until the pager marks the fragment visible.
     */
    boolean isVisibleToUser = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The field is stored before super and before configAIFloat, which reads it.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // configAIFloat needs an activity, so it is skipped while the fragment is detached.
        if(getActivity() != null){
            configAIFloat();
        }
        // Before a switch, becoming visible grants a true hint only on the video pane; this method
        // never sends false to the player.
        if (!KnowledgeDetailActivity.isChange){
            if (knowledgeVideoPlay != null){
                if (isVisibleToUser && choosePage == 1){
                    knowledgeVideoPlay.setUserVisibleHint(true);
                }
            }

        }

        if(isVisibleToUser == false){
            // et_fb is null until ButterKnife has bound the views, so the keyboard is hidden only
            // after binding.
            if(et_fb != null){
                hideKeyboard(et_fb);
            }
        }
    }


    /**
     * Lets the host pause playback by sending the player a false visibility hint.
     */
    public void stopPlay(){
        if (knowledgeVideoPlay != null){
            knowledgeVideoPlay.setUserVisibleHint(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        cl_chat.close();
    }

    @Override
    public void onStop() {
        // Player lifecycle calls are forwarded whenever a player exists.
        if (knowledgeVideoPlay != null){
            knowledgeVideoPlay.onStop();
        }
        super.onStop();
    }


    @Override
    public void onResume() {

        // On every resume the mark titles, the player's VIP mark and the evaluation module are
        // refreshed first.
        vip_mark.setTitle(getKnowledgeDetailActivity() == null ? "" : getKnowledgeDetailActivity().provideChapterName(), null, 1);
        trial_mark.setTitle(getKnowledgeDetailActivity() == null ? "" : getKnowledgeDetailActivity().provideChapterName(), null);
        if(knowledgeVideoPlay != null){
            knowledgeVideoPlay.refreshVipMark();
        }
        if(videoEvaluateModule != null){
            videoEvaluateModule.refresh();
        }
        if (knowledgeVideoPlay != null){
            // The player resumes only on the video pane while the fragment is visible; otherwise
            // it gets a false hint.
            if (choosePage == 1 && isVisibleToUser){
                knowledgeVideoPlay.onResumeAndIsVideoPage();
            }else{
                knowledgeVideoPlay.setUserVisibleHint(false);
            }
        }
        // Re-applying the stored page restores pane visibility, the VIP button and the AI float
        // after returning to this screen.
        applyTitle(choosePage);
        applyPage(choosePage);
        super.onResume();
        // Started after super.onResume so the polling begins once the fragment is resumed.
        showMeng();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is torn down only before a switch; after a switch the cached view is reused,
        // so the player is left alive.
        if (!KnowledgeDetailActivity.isChange) {
            if (knowledgeVideoPlay != null) {
                knowledgeVideoPlay.onDestroyView();
            }
        }
    }

    private KnowledgeDetailActivity getKnowledgeDetailActivity() {
        // The host is cast and cached again whenever the current activity differs from the cached
        // one; when getActivity() returns null, the previously cached activity is returned, and it
        // stays null if no KnowledgeDetailActivity host was ever seen.
        if (knowledgeDetailActivity == null || knowledgeDetailActivity != getActivity()) {
            if (getActivity() != null && getActivity() instanceof KnowledgeDetailActivity) {
                knowledgeDetailActivity = (KnowledgeDetailActivity) getActivity();
            }
        }
        return knowledgeDetailActivity;
    }
}
