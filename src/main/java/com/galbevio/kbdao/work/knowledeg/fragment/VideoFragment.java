/*
 * Shows one knowledge point's lesson in three tabs: a video player, an HTML text view and a
 * textbook page, plus a star rating and understood / not-understood buttons. setupViews starts
 * loadData, which fetches rating info (stars, whether the user may still rate) and learn content
 * (HTML text, the stored understand vote, the video URL from which a VideoController is built).
 * bindLearnData reruns both loads for a new knowledge point. The static
 * KnowledgeDetailActivity.isChange flag is shared with the host activity; while it is true,
 * listener capture, view binding, setup, controller creation and controller stop / resume /
 * release are skipped, and the existing rootView is returned again. Tab switches, scrolling and
 * soft-keyboard changes pause, resume or scroll the video area; ids are kept as strings and parsed
 * with Integer.parseInt before each request.
 */
package com.galbevio.kbdao.work.knowledeg.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.joperate.api.JOperateInterface;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.chat.gpt.AIWindowView;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.vm.BaseFragment;
import com.galbevio.kbdao.work.knowledeg.activity.KnowledgeDetailActivity;
import com.galbevio.kbdao.work.knowledeg.bean.RqtSubmitCommentBean;
import com.galbevio.kbdao.work.knowledeg.bean.VideoCommentInfoBean;
import com.galbevio.kbdao.work.knowledeg.bean.WhatLearnBean;
import com.galbevio.kbdao.work.knowledeg.wight.RatingBar;
import com.lib.videoplayer.BaseVideoPlayer;
import com.nirvana.tools.core.ComponentSdkCore;
import com.umeng.analytics.MobclickAgent;

import common.app.base.dialog.ActionDialog;
import common.app.base.html.HtmlUtil;
import common.app.base.listener.click.OnButtonClickListener;
import common.app.base.nav.Navigator;
import common.app.base.video.VideoController;
import common.app.base.widget.toast.TipToast;
import common.log.util.LogUtil;
import common.rating.dialog.ScoreDialog;

public class VideoFragment extends BaseFragment {
    @BindView(R.id.video_play)
    public BaseVideoPlayer videoPlay;
    @BindView(R.id.img_dong)
    public ImageView img_dong;
    @BindView(R.id.img_budong)
    public ImageView img_budong;
    @BindView(R.id.video_content)
    public TextView video_content;

    @BindView(R.id.video_webview)
    public WebView video_webview;

    @BindView(R.id.tv_action_vip)
    public TextView tv_action_vip;
    @BindView(R.id.tv_book)
    public TextView tv_book;
    @BindView(R.id.tv_video)
    public TextView tv_video;
    @BindView(R.id.tv_text)
    public TextView tv_text;
    @BindView(R.id.tv_evaluate)
    public TextView tv_evaluate;
    @BindView(R.id.nsv_video)
    public NestedScrollView nsvVideo;
    @BindView(R.id.nsv_book)
    public NestedScrollView nsv_book;

    @BindView(R.id.nested)
    public NestedScrollView nested;
    @BindView(R.id.nestedText)
    public RelativeLayout ll_text;
    @BindView(R.id.ll_set)
    public LinearLayout ll_bottom;
    @BindView(R.id.tv_score)
    public TextView tv_score;
    @BindView(R.id.et_fb)
    public EditText et_fb;
    @BindView(R.id.ratingBar)
    public RatingBar mRatingBar; // 视频评价  五角星
    @BindView(R.id.tv_fb)
    public TextView tv_fb;
    @BindView(R.id.rl_send)
    public RelativeLayout rl_send;
    @BindView(R.id.iv_text_empty)
    public ImageView iv_text_empty; //空白文本
    @BindView(R.id.ll_web)
    public LinearLayout ll_web;
    @BindView(R.id.iv_evaluate)
    public ImageView iv_evaluate;
    @BindView(R.id.tv_ai)
    public TextView tv_ai;
    @BindView(R.id.ll_top_title)
    public ConstraintLayout ll_top_title;
    @BindView(R.id.cl_chat)
    public ConstraintLayout cl_chat;
    @BindView(R.id.cl_video_chat)
    public ConstraintLayout cl_video_chat;
    @BindView(R.id.ai_window)
    public AIWindowView ai_window;
    @BindView(R.id.ai_rv)
    public RecyclerView ai_rv;
    @BindView(R.id.image_upload)
    public RelativeLayout imageDown;

    RqtSubmitCommentBean rqtSubmitCommentBean = new RqtSubmitCommentBean();
    public String knowledgeId;
    public String courseId;
    public String chapterId;
    public String videoContent;
    /**
     * Kept in a field so the score listener can dismiss the dialog after it submits.
     */
    public ScoreDialog scoreDialog;
    /**
     * Taken from the host context in onAttach; bindLearnData reports each new knowledge point
     * through it.
     */
    public OnButtonClickListener listener;
    /**
     * Stays null until loadLearnContent receives a non-empty video URL while isChange is false,
     * which is why every use below is null-checked.
     */
    public VideoController videoController;
    /**
     * Kept across view recreation so onCreateView can hand back the same tree when isChange is
     * true.
     */
    public View rootView;
    /**
     * Read from the "currentSeqNo" argument, which getInt defaults to 0; bindLearnData fills a
     * missing sequence number with this plus one, e.g. 0 gives 1.
     */
    public int currentSeqNo = 0; //标识此时第几集
    /**
     * Last keyboard state seen by checkSoftInputToggle; it lets that method report only the
     * hidden-to-shown change and not every layout pass while the keyboard stays open.
     */
    public boolean isSoftShowing = false;
    /**
     * A value of -1 allows exactly one vote; it becomes 0 or 1 when the user votes, and
     * loadLearnContent overwrites it with the server's stored value.
     */
    public int understandFlag = -1;  //是否懂标志  0 没懂  1  懂了 默认-1 未点击
    /**
     * No arguments bundle is attached here, so onCreate reads ids only if a caller attaches one;
     * otherwise bindLearnData supplies them.
     */
    public static VideoFragment newInstance() {
        VideoFragment videoFragment = new VideoFragment();
        return videoFragment;
    }


    /**
     * 切换到新的知识点数据
     *
     * @param bean
     */
    public void bindLearnData(WhatLearnBean bean) {
        // Ids must be set before the two loads below, since both parse knowledgeId with
        // Integer.parseInt.
        this.knowledgeId = bean.getKnowledgeId() + "";
        chapterId = bean.getChapterId() + "";
        this.courseId = bean.getCourseId() + "";
        // The bean is modified in place, so the controller and the listener both see the filled-in
        // number, e.g. currentSeqNo 2 yields 3.
        if (bean.getCurrentSeqNo() == null) {
            bean.setCurrentSeqNo(currentSeqNo + 1);
        }
        if (videoController != null) {
            videoController.updateLearnData(bean);
        }
        this.knowledgeId = bean.getKnowledgeId() + "";

        loadVideoComment();
        // Setting the flag before loadLearnContent keeps its success handler from building a
        // second VideoController; the existing controller has already been given the bean through
        // updateLearnData.
        KnowledgeDetailActivity.isChange = true;
        loadLearnContent();
        // The host is told after both loads have been started.
        listener.onKnowledgeChanged(bean);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility reaches the player only when isChange is false; hiding the keyboard happens
        // on every switch to invisible, and et_fb may still be null if views are not yet bound.
        if (!KnowledgeDetailActivity.isChange) {
            if (videoController != null) {
                videoController.setVisibleToUser(isVisibleToUser);
            }
        }
        // 若当前为UI不可见
        if (!isVisibleToUser) {
            if (et_fb != null) {
                hideSoftInput(et_fb);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When isChange is true the listener keeps its earlier value; a host that does not
        // implement OnButtonClickListener fails here with ClassCastException.
        if (!KnowledgeDetailActivity.isChange) {
            if (context instanceof OnButtonClickListener) {
                listener = (OnButtonClickListener) context;
            } else {
                throw new ClassCastException(context.toString() + " must implement OnButtonClickListener");
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Ids come from arguments only when isChange is false; the "isChange" argument is copied
        // into the shared static flag and reads false when absent.
        if (!KnowledgeDetailActivity.isChange) {
            if (arguments != null) {
                knowledgeId = arguments.getString("id");
                courseId = arguments.getString("courseId");
                chapterId = arguments.getString("chapterId");
                KnowledgeDetailActivity.isChange = arguments.getBoolean("isChange");
            }
        }
        // This is read outside the isChange check, so the episode index is refreshed on every
        // create that has arguments.
        if (arguments != null) {
            currentSeqNo = arguments.getInt("currentSeqNo");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With isChange true and a kept root, no inflation happens, so the earlier bound views and
        // player are reused as they are.
        if (KnowledgeDetailActivity.isChange && rootView != null) {

        } else {
            rootView = inflater.inflate(R.layout.video_frgment, container, false);
        }
        return rootView;
    }

    @Override
    public void onStop() {
        // The player is stopped here only when isChange is false.
        if (!KnowledgeDetailActivity.isChange) {
            if (videoController != null) {
                videoController.stop();
            }

        }
        super.onStop();
    }

    @Override
    public void onResume() {
        // Each resume re-selects the video tab, which logs its analytics event and resumes
        // playback through showTabContent when a controller exists.
        if (!KnowledgeDetailActivity.isChange) {
            if (videoController != null) {
                videoController.resume();
            }
        }
        highlightTab(1);
        showTabContent(1);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With isChange true the controller is not released, matching the reuse of rootView in
        // onCreateView.
        if (!KnowledgeDetailActivity.isChange) {
            if (videoController != null) {
                videoController.release();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.debug(this + ":onviewCreated");
        // Binding and setup run only when isChange is false; otherwise fields keep the views bound
        // earlier to the reused root. The AI entry is shown or hidden on every view creation.
        if (!KnowledgeDetailActivity.isChange) {
            ButterKnife.bind(this, view);
            setupViews(); //初始化界面和视频
        }
        if (AIWindowView.isEnabled()) {
            tv_ai.setVisibility(View.VISIBLE);
        } else {
            tv_ai.setVisibility(View.GONE);
        }
    }

    /**
     * A null or zero-sized view counts as hidden; otherwise getGlobalVisibleRect reports whether
     * any part of it lies on screen.
     */
    public final boolean isViewVisible(View view) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Rect rect = new Rect();
        // 判断是否在可视的区域内
        return view.getGlobalVisibleRect(rect);
    }

    /**
     * Tab buttons pair highlightTab with showTabContent; vote buttons log and vote only while no
     * vote exists; both rating entries open the dialog only while tv_evaluate is visible, which
     * loadVideoComment controls.
     */
    @OnClick(value = {R.id.tv_video, R.id.tv_book, R.id.tv_text, R.id.img_dong, R.id.tv_evaluate, R.id.iv_evaluate, R.id.img_budong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_video:
                highlightTab(1); // 视频
                showTabContent(1);
                break;
            case R.id.tv_text:
                highlightTab(2); //文本
                showTabContent(2);
                break;
            case R.id.tv_book:
                highlightTab(3); //教材
                showTabContent(3);
                break;
            case R.id.img_dong: //视频懂了
                logEvent("video_fragment_text_dong");
                if (understandFlag == -1) {
                    updateUnderstandFlag(1);
                }
                break;
            case R.id.img_budong: //视频没懂
                logEvent("video_fragment_text_budong");
                if (understandFlag == -1) {
                    updateUnderstandFlag(0);
                }
                break;
            case R.id.tv_evaluate: // 视频评分
            case R.id.iv_evaluate:
                logEvent("video_fragment_show_evaluate");
                if (tv_evaluate.getVisibility() == View.VISIBLE) {
                    showScoreDialog(0);
                }
                break;
        }
    }

    /**
     * 是否懂接口
     *
     * @param i
     */
    public final void updateUnderstandFlag(int i) {
        // The first vote locks further votes; the icon is lit and the flag set before the request,
        // and neither is undone if the request fails.
        if (understandFlag != -1) {
            return;
        }
        understandFlag = i;
        if (i == 1) {
            img_dong.setImageResource(R.mipmap.icon_dong_light);
        } else if (i == 0) {
            img_budong.setImageResource(R.mipmap.icon_bu_light);
        }
        RequestBean bean = new RequestBean();
        // A null or non-numeric id makes parseInt throw NumberFormatException here.
        bean.chapterId = Integer.parseInt(chapterId);
        bean.courseId = Integer.parseInt(courseId);
        bean.knowledgeId = Integer.parseInt(knowledgeId);
        bean.understandFlag = i;
        saveUnderstanding(bean);
    }

    /**
     * The server's Boolean decides which toast shows; a request error is only logged.
     */
    public final void saveUnderstanding(RequestBean reqBean) {
        getApi().saveUnderstandFlag(reqBean).subscribe(new MyObserver<Boolean>(){
            @Override
            public void error(UnDealException e) throws Exception {
                LogUtil.error("发送评价数据失败");
            }

            @Override
            public void success(Boolean video) throws Exception {
                if (!video) {
                    new TipToast(getActivity(),"操作失败").show();
                } else {
                    new TipToast(getActivity(),"操作成功").show();
                }
            }
        });
    }

    /**
     * 滚动到底部
     */
    public final void scrollToBottom() {
        // 将ScrollView滚动到底部
        nsvVideo.post(new Runnable() {
            @Override
            public void run() {
                nsvVideo.fullScroll(View.FOCUS_DOWN);
            }
        });

    }

    /**
     * - 监听NestedScrollView滑动，根据视频当前是否可见播放或暂停视频
     * - 监听布局变化，软键盘弹出时滑动到底部
     */
    public final void setupScrollListeners() {
        // 监听滑动，如果不可见则暂停视频
        nsvVideo.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (videoController != null) {
                    // Runs on every scroll event: playback resumes while any part of the player is
                    // on screen and pauses once it is scrolled fully off.
                    if (isViewVisible(videoPlay)) {
                        videoController.getPlayer().resumePlay();
                    } else {
                        videoController.getPlayer().pausePlay();
                    }
                }
                LogUtil.debug("issoftShowing " + isSoftShowing + ":oldScrolly:" + oldScrollY + ":scrolly:" + scrollY);
            }
        });
        // 监听软键盘伸缩，伸开则滑动到底部
        requireView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            // Per-listener flag so the bottom bar's height is pinned only on the first layout
            // pass.
            boolean bFirst = true;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                LogUtil.debug("videoFragment布局变化");
                if (bFirst) {
                    //固定底部布局的高度
                    LogUtil.info(ll_bottom.getHeight());
                    // Pinning ll_bottom to its first measured height keeps later layout changes,
                    // such as the keyboard resizing the window, from changing its height.
                    ViewGroup.LayoutParams params = ll_bottom.getLayoutParams();
                    params.height = ll_bottom.getHeight();
                    ll_bottom.setLayoutParams(params);
                    bFirst = false;
                }
                // 判断键盘开关
                if (checkSoftInputToggle()) {
                    scrollToBottom();
                    // 延迟请求焦点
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
     * The keyboard counts as shown when the decor view is more than 150 px taller than the visible
     * frame, e.g. 2340 - 1500 = 840 gives true; true is returned only when the previous state was
     * hidden, so a second call while it stays open returns false.
     */
    public final boolean checkSoftInputToggle() { //判断软键盘是否由隐藏变为显示
        int decorViewHeight = getActivity().getWindow().getDecorView().getHeight();
        LogUtil.debug("decorViewHeight-----" + decorViewHeight);
        Rect windowVisibleDisplayFrame = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
        LogUtil.debug("visible height：" + windowVisibleDisplayFrame.height());
        // 计算窗口可视高度和总高度的差值，得到键盘高度
        boolean currentSoftShowing = (decorViewHeight - windowVisibleDisplayFrame.height()) > 150;
        LogUtil.debug("currentSoftShowing-----" + currentSoftShowing);
        LogUtil.debug("isSoftShowing-----" + isSoftShowing);
        if (!isSoftShowing && currentSoftShowing) {
            isSoftShowing = true;
            LogUtil.debug("HideToShow-----true\n--------------");
            return true;
        } else {
            isSoftShowing = currentSoftShowing;
            LogUtil.debug("HideToShow-----false\n--------------");
            return false;
        }
    }

    /**
     * Action 1 opens the download page with the current ids, action 2 opens the VIP page with 4,
     * and any other action does nothing.
     */
    public final void showActionDialog() {
        new ActionDialog(getContext()) {
            @Override
            public void onAction(int action) {
                if (action == 1) {
                    Navigator.openDownload(getActivity(), courseId, chapterId, knowledgeId);
                } else if (action == 2) {
                    Navigator.openVipPage(getActivity(), 4);
                }
            }
        }.show();
    }

    /**
     * The score argument only seeds the dialog; a score of 0 submits nothing and leaves the dialog
     * open.
     */
    public void showScoreDialog(float score) {
        scoreDialog = new ScoreDialog(getActivity(), score);
        scoreDialog.setOnScoreListener(new ScoreDialog.OnScoreListener() {
            @Override
            public void onScore(int score, String desc) {
                if (score > 0) {
                    RequestBean reqBean = new RequestBean();
                    reqBean.chapterId = Integer.valueOf(chapterId);
                    reqBean.courseId = Integer.valueOf(courseId);
                    reqBean.videoScore = score;
                    reqBean.knowledgeId = Integer.valueOf(knowledgeId);
                    reqBean.comment = desc;
                    submitScore(reqBean);
                    scoreDialog.dismiss();
                }
            }
        });
        scoreDialog.show();
    }

    /**
     * Pauses through the controller's visibility handling rather than through the player directly.
     */
    public void pauseVideo() {
        if (videoController != null) videoController.setVisibleToUser(false);
    }

    /**
     * On success the rating info is reloaded, so the evaluate controls hide once the server
     * reports the user has rated.
     */
    public final void submitScore(RequestBean requestBean) {
        getApi().submitVideoScore(requestBean).subscribe(new MyObserver<Boolean>(){
            @Override
            public void error(UnDealException e) throws Exception {
                LogUtil.error("发送评价数据失败");
            }

            @Override
            public void success(Boolean video) throws Exception {
                if (video) {
                    new TipToast(getActivity(),"评价成功").show();
                    loadVideoComment(); //评价成功后重新加载视频评分
                } else {
                    new TipToast(getActivity(),"评价失败").show();
                }
            }
        });
    }

    /**
     * 显示数据
     * 点击的模块
     *
     * @param module
     */
    public final void showTabContent(int module) {

        if (module == 1) { //视频
            nsvVideo.setVisibility(View.VISIBLE);
            ll_text.setVisibility(View.GONE);
            nsv_book.setVisibility(View.GONE);
            tv_action_vip.setVisibility(View.GONE);
            if (videoController != null) { //视频恢复播放
                videoController.getPlayer().resumePlay();
            }
        } else if (module == 2) { //文本
            ll_text.setVisibility(View.VISIBLE);
            nsvVideo.setVisibility(View.GONE);
            nsv_book.setVisibility(View.GONE);
            tv_action_vip.setVisibility(View.GONE);
            if (videoContent != null && !videoContent.isEmpty()) {
                nested.setVisibility(View.VISIBLE);
                iv_text_empty.setVisibility(View.GONE);
            } else {
                nested.setVisibility(View.GONE);
                iv_text_empty.setVisibility(View.VISIBLE);
            }
            if (videoController != null) { //视频暂停
                videoController.getPlayer().pausePlay();
            }
            hideSoftInput(et_fb);

        } else if (module == 3) { //教材
            nsvVideo.setVisibility(View.GONE);
            ll_text.setVisibility(View.GONE);
            tv_action_vip.setVisibility(View.VISIBLE);
            nsv_book.setVisibility(View.VISIBLE);
            // The click listener is set again each time tab 3 is shown.
            tv_action_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.openVipPage(getActivity(), 4);
                }
            });
            if (videoController != null) { //视频暂停
                videoController.getPlayer().pausePlay();
            }
            hideSoftInput(et_fb);
        }
    }

    /**
     * The same event name is sent to both analytics SDKs.
     */
    public final void logEvent(String module) {
        MobclickAgent.onEvent(getActivity(), module);
        JOperateInterface.getInstance(ComponentSdkCore.getApplicationContext())
                .onEvent(module, null);
    }

    /**
     * The chosen tab gets white text on the selected background and the other two get dark text on
     * the normal background; tabs 1 and 2 log an event, tab 3 does not, and other indexes change
     * nothing.
     */
    public final void highlightTab(int tabIndex) {
        if (tabIndex == 1) {
            logEvent("video_fragment_tv_video");
            tv_video.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tv_video.setBackgroundResource(R.drawable.tab_bg_selected);
            tv_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_282828));
            tv_text.setBackgroundResource(R.drawable.tab_bg_normal);
            tv_book.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_282828));
            tv_book.setBackgroundResource(R.drawable.tab_bg_normal);
        } else if (tabIndex == 2) {
            logEvent("video_fragment_tv_text");
            tv_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tv_text.setBackgroundResource(R.drawable.tab_bg_selected);
            tv_video.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_282828));
            tv_video.setBackgroundResource(R.drawable.tab_bg_normal);
            tv_book.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_282828));
            tv_book.setBackgroundResource(R.drawable.tab_bg_normal);
        } else if (tabIndex == 3) {
            tv_book.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tv_book.setBackgroundResource(R.drawable.tab_bg_selected);
            tv_video.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_282828));
            tv_video.setBackgroundResource(R.drawable.tab_bg_normal);
            tv_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_282828));
            tv_text.setBackgroundResource(R.drawable.tab_bg_normal);
        }
    }

    /**
     * 初始化界面、监听和数据
     */

    public final void setupViews() {
        // The download icon opens the action dialog for downloading or VIP.
        imageDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActionDialog();
            }
        });

        ai_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openAiChat(getContext());
            }
        });

        // 播放器按照16:9 的比例设置高度

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Height is width * 9 / 16, truncated by the int cast, e.g. 1080 px gives 607.
        int playerHeight = (int) (screenWidth * 9.0f / 16.0f);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                playerHeight);

        videoPlay.setLayoutParams(params);

        mRatingBar.setClickable(false); // 不可点击
        // Both loads start before the rating listener and scroll listeners are set.
        loadData();

        mRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float score) {

            }

            @Override
            public void onRatingClick() { //点击显示 评价dialog
                // Taps on the stars follow the same rule as the evaluate button: the dialog opens
                // only while rating is still allowed.
                if (tv_evaluate.getVisibility() == View.VISIBLE) {
                    showScoreDialog(0);
                }
            }
        });
        setupScrollListeners();
    }

    /**
     * Starts the rating load, then the content load; both parse knowledgeId.
     */
    public final void loadData() {
        loadVideoComment();
        loadLearnContent();
    }

    /**
     * 加载学习内容
     */
    public final void loadLearnContent() {
        // On success a non-empty text is stored in videoContent, wrapped as HTML and loaded into
        // the bound WebView and into a fresh JavaScript-enabled WebView placed first in ll_web;
        // then the vote icons and flag are set from the server, and a controller is built only
        // when isChange is false and a video URL is present.
        getApi().getWhatLearn(Integer.parseInt(knowledgeId))
                .subscribe(new MyObserver<WhatLearnBean>(){
                    @Override
                    public void error(UnDealException e) throws Exception {
                        LogUtil.error("获取视频评价数据失败");
                    }

                    @Override
                    public void success(WhatLearnBean bean) throws Exception {
                        LogUtil.info(bean);
                        if (bean != null) {
                            if (bean.getVideoContent() != null && !bean.getVideoContent().isEmpty()) { //文本内容以网页的格式显示
                                videoContent = bean.getVideoContent();

                                String html = HtmlUtil.wrapHtml(videoContent);
                                //加载Html页面
                                video_webview.loadDataWithBaseURL(null,html, "text/html","utf-8", null);

                                // The first child of ll_web is removed before the new WebView is
                                // inserted at index 0; the removed child is destroyed only if it
                                // is a WebView other than the bound video_webview.
                                View oldView = ll_web.getChildAt(0);
                                ll_web.removeViewAt(0);
                                if (oldView instanceof WebView && oldView != video_webview) {
                                    ((WebView) oldView).destroy();
                                }
                                // 创建 WebView
                                WebView  webView = new WebView(getActivity());
                                webView.setVerticalScrollBarEnabled(false);
                                WebSettings settings = webView.getSettings();
                                settings.setJavaScriptEnabled(true); //支持js

                                settings.setUseWideViewPort(true); // 适应 网页与手机 宽度大小适配
                                settings.setLoadWithOverviewMode(true);//适应屏幕大小
                                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//适应布局
                                webView.loadDataWithBaseURL(null,html, "text/html","utf-8", null);

                                ll_web.addView(webView,0,new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams.MATCH_PARENT), (ConstraintLayout.LayoutParams.WRAP_CONTENT)));

                            }
                            // 显示 ： 此处判断 是否点击--懂
                            if (bean.getUnderstandFlag() == 0) {
                                img_budong.setImageResource(R.mipmap.icon_bu_light);
                            } else if (bean.getUnderstandFlag() == 1) {
                                img_dong.setImageResource(R.mipmap.icon_dong_light);
                            }
                            // Any server value other than -1 blocks further votes through
                            // updateUnderstandFlag.
                            understandFlag = bean.getUnderstandFlag();
                            if (!KnowledgeDetailActivity.isChange) {
                                if (!TextUtils.isEmpty(bean.getVideoUrl())) {

                                    // The controller receives this fragment, the player view and
                                    // the bean with the video data.
                                    videoController = new VideoController(getContext(), VideoFragment.this, videoPlay, bean);
                                } // 有视频url 则加载视频
                            }
                        }

                    }
                });
    }

    /**
     * 加载视频评分
     */
    public final void loadVideoComment() {

        // On success the videoChance string is parsed as a float for the stars and shown as text,
        // and the evaluate controls are shown only while isVideoScoreEvaluateFlag is false; a null
        // bean or null score leaves every view unchanged, and a non-numeric score makes
        // Float.parseFloat throw.
        getApi().getVideoCommentInfo(Integer.parseInt(knowledgeId))
                .subscribe(new MyObserver<VideoCommentInfoBean>(){
                    @Override
                    public void error(UnDealException e) throws Exception {
                        LogUtil.error("获取视频评价数据失败");
                    }

                    @Override
                    public void success(VideoCommentInfoBean bean) throws Exception {
                        if (bean != null && bean.getVideoChance() != null) {
                            mRatingBar.setStar(Float.parseFloat(bean.getVideoChance()));
                            tv_score.setText(bean.getVideoChance());
                            //进行弹框 判断
                            if (!bean.isVideoScoreEvaluateFlag()) { //false 还可以点击评价   否则不可评分
                                tv_evaluate.setVisibility(View.VISIBLE);
                                iv_evaluate.setVisibility(View.VISIBLE);
                            } else {
                                tv_evaluate.setVisibility(View.GONE);
                                iv_evaluate.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
}
