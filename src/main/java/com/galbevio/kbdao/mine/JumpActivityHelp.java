/*
 * Static helpers that each build an Intent for one screen, fill its extras and start it from the
 * Context, Activity, FragmentActivity or Fragment that the caller passes. The class keeps no
 * state, so the helpers can be called in any order and from any screen. Several methods open the
 * same activity and differ only in the integer under KEY_FROM, the start position or one flag. Web
 * pages get their address, title and body under the string keys "1", "5" and "6", and some read
 * these from the object stored under "sp_app_info". The VIP jumps first ask the exam manager for
 * the current exam, then choose between two VIP pages by that exam's id.
 */
package com.galbevio.kbdao.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.chat.gpt.exam.ExamAIChatActivity;
import com.galbevio.kbdao.chat.gpt.unit.SingleChatgptActivity;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.model.Goods;
import com.galbevio.kbdao.exam.ChooseCourseActivity;
import com.galbevio.kbdao.exam.ChooseStudyExamActivity;
import com.galbevio.kbdao.exam.Exam;
import com.galbevio.kbdao.goods.ChuJiBookDetailActivity;
import com.galbevio.kbdao.home.activity.CodeLoginActivity;
import com.galbevio.kbdao.home.bean.AppInfoBean;
import com.galbevio.kbdao.home.fragment.ContactServiceActivity;
import com.galbevio.kbdao.home.fragment.MakeMoneyActivity;
import com.galbevio.kbdao.knowledge.WeakKnowledgeListActivity;
import com.galbevio.kbdao.material.UploadMaterialActivity;
import com.galbevio.kbdao.mine.collect.CollectActivity;
import com.galbevio.kbdao.mine.downfiles.ChapterFilesActivity;
import com.galbevio.kbdao.mine.downfiles.DownedFilesActivity;
import com.galbevio.kbdao.mine.downfiles.SeeFileActivity;
import com.galbevio.kbdao.mine.note.MyNotesActivity;
import com.galbevio.kbdao.mine.opinion.OpinionActivity;
import com.galbevio.kbdao.mine.wrongtest.WrongTestsActivity;
import com.galbevio.kbdao.order.Order;
import com.galbevio.kbdao.order.OrderDetailActivity;
import com.galbevio.kbdao.order.OrderEditActivity;
import com.galbevio.kbdao.order.OrdersActivity;
import com.galbevio.kbdao.order.PayResultActivity;
import com.galbevio.kbdao.question.fastmemory.FastmemoryCardsActivity;
import com.galbevio.kbdao.question.knowledge.study.EditTextAnswerActivity;
import com.galbevio.kbdao.question.knowledge.study.Questions_KnowledgeActivity;
import com.galbevio.kbdao.question.multioption.CLBQActivity;
import com.galbevio.kbdao.question.multioption.MultiOptionActivity;
import com.galbevio.kbdao.question.multioption.YaTiPaperActivity;
import com.galbevio.kbdao.question.paper.model.PaperOverview;
import com.galbevio.kbdao.question.paper.study.Questions_PaperActivity;
import com.galbevio.kbdao.question.paper.test.PaperQuestions_TestModeActivity;
import com.galbevio.kbdao.question.paper.test.PaperReport_Activity;
import com.galbevio.kbdao.user.vip.VIPInfoActivity;
import com.galbevio.kbdao.user.vip.VIPInfoActivity2;
import com.galbevio.kbdao.video.TestVideoPlayActivity;
import com.galbevio.kbdao.work.knowledeg.activity.KnowledgeDetailActivity;
import com.lib.videoplayer.kbd.modul.KBDVideo;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method builds a new Intent, so nothing carries over between calls. The ForResult variants
 * send the result back to the Activity or Fragment passed in, under the request code given or
 * fixed in the method. A receiving screen has to read each key with the same type that is written
 * here.
 */
public class JumpActivityHelp {

    /**
     * 跳转到用户协议
     */
    public static void jumpToYHXY(Activity activity, int code) {
        // The agreement at index 0 of the stored agreement list supplies the body under "6" and
        // the title under "5". Each one is put only when it is non-null, so with nothing stored
        // the page opens with neither extra. The list must hold at least one entry for get(0) to
        // succeed.
        Intent intent = new Intent(activity, WebViewActivity.class);
        if (SPUtils.getObject(activity, "sp_app_info") != null) {
            AppInfoBean appInfoBean = (AppInfoBean) SPUtils.getObject(activity, "sp_app_info");
            if (appInfoBean != null && appInfoBean.getAgreementList() != null && appInfoBean.getAgreementList().get(0) != null) {
                if (appInfoBean.getAgreementList().get(0).getDetail() != null) {
                    intent.putExtra("6", appInfoBean.getAgreementList().get(0).getDetail());
                }
                if (appInfoBean.getAgreementList().get(0).getTitle() != null) {
                    intent.putExtra("5", appInfoBean.getAgreementList().get(0).getTitle());
                }
            }
        }
        intent.putExtra("2", false);
        intent.putExtra("3", false);
        // The request code is passed through unchanged, so the caller's onActivityResult can tell
        // this page's result apart from its other requests.
        activity.startActivityForResult(intent, code);
    }

    public static void jumpToYHXY(Context context) {
        // Same lookup as the Activity overload, but it starts the page with plain startActivity,
        // so no result comes back to the caller.
        Intent intent = new Intent(context, WebViewActivity.class);
        if (SPUtils.getObject(context, "sp_app_info") != null) {
            AppInfoBean appInfoBean = (AppInfoBean) SPUtils.getObject(context, "sp_app_info");
            if (appInfoBean != null && appInfoBean.getAgreementList() != null && appInfoBean.getAgreementList().get(0) != null) {
                if (appInfoBean.getAgreementList().get(0).getDetail() != null) {
                    intent.putExtra("6", appInfoBean.getAgreementList().get(0).getDetail());
                }
                if (appInfoBean.getAgreementList().get(0).getTitle() != null) {
                    intent.putExtra("5", appInfoBean.getAgreementList().get(0).getTitle());
                }
            }
        }
        intent.putExtra("2", false);
        intent.putExtra("3", false);
        // With a plain Context that is not an Activity, Android needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity, and this method does not set that flag. Callers normally pass an
        // Activity.
        context.startActivity(intent);
    }

    /**
     * 跳转到自定义webview
     */
    public static void jumpToWebview(Activity activity, String title, String agreementDetail, int code) {
        // Unlike the agreement helpers, this one opens WebViewActivity2 and writes "5" and "6"
        // straight from the arguments, with no stored lookup. It sets only the flag "2" and leaves
        // "3" unset.
        Intent intent = new Intent(activity, WebViewActivity2.class);
        intent.putExtra("2", false);
        intent.putExtra("5", title);
        intent.putExtra("6", agreementDetail);
        activity.startActivityForResult(intent, code);
    }

    public static void jumpToWebview(Context context, String title, String agreementDetail) {
        // Plain-start twin of the overload above, so the caller gets no result back.
        Intent intent = new Intent(context, WebViewActivity2.class);
        intent.putExtra("2", false);
        intent.putExtra("5", title);
        intent.putExtra("6", agreementDetail);
        context.startActivity(intent);
    }

    /**
     * 跳转到隐私政策
     */
    public static void jumpToYSZC(Context context) {
        // Mirrors jumpToYHXY but reads the agreement at index 1, so the stored list must hold at
        // least two entries for get(1) to succeed.
        Intent intent = new Intent(context, WebViewActivity.class);
        if (SPUtils.getObject(context, "sp_app_info") != null) {
            AppInfoBean appInfoBean = (AppInfoBean) SPUtils.getObject(context, "sp_app_info");
            if (appInfoBean != null && appInfoBean.getAgreementList() != null && appInfoBean.getAgreementList().get(1) != null) {
                if (appInfoBean.getAgreementList().get(1).getDetail() != null) {
                    intent.putExtra("6", appInfoBean.getAgreementList().get(1).getDetail());
                }
                if (appInfoBean.getAgreementList().get(1).getTitle() != null) {
                    intent.putExtra("5", appInfoBean.getAgreementList().get(1).getTitle());
                }
            }
        }
        intent.putExtra("2", false);
        intent.putExtra("3", false);
        context.startActivity(intent);
    }

    public static void jumpToYSZC2(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // Takes no stored data. It passes a fixed address under "1" and a fixed title under "5",
        // so it works even when "sp_app_info" holds nothing.
        intent.putExtra("1", "https://www.exam-app.example/contract/privacy");
        intent.putExtra("2", false);
        intent.putExtra("3", false);
        intent.putExtra("5", "隐私政策");
        context.startActivity(intent);
    }

    /**
     * 跳转到活动网页
     */
    public static void jumpToHuoDong(Context context, String url) {
        // Flag "3" is true here, while the agreement pages set it to false. The title under "5" is
        // a fixed string.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("1", url);
        intent.putExtra("2", false);
        intent.putExtra("3", true);
        intent.putExtra("5", "活动");
        context.startActivity(intent);
    }

    public static void jumpToUrl(Context context, String url) {
        // Same extras as jumpToHuoDong but with no title under "5", so the page gets only the
        // address and the two flags.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("1", url);
        intent.putExtra("2", false);
        intent.putExtra("3", true);
        context.startActivity(intent);
    }

    /**
     * 跳转到第三方信息共享清单
     */
    public static void jumpToCollectOtherInfo(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // A fixed address under "1" with both flags false, the same pattern as jumpToYSZC2.
        intent.putExtra("1", "https://www.fenbi.com/depot/fenbi-user-agreement/index.html?app=kuaiji");
        intent.putExtra("2", false);
        intent.putExtra("3", false);
        intent.putExtra("5", "第三方信息共享清单");
        context.startActivity(intent);
    }

    public static void jumpToKnowledgeVideo(Context context, int knowledgeId) {
        // The id is sent as a String: 42 becomes "42" through the empty-string concatenation, so
        // the receiver must read a String extra. pageNo 1 is the only difference from
        // jumpToKnowledgeDetail, which sends 0.
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra("knowledgeId", "" + knowledgeId);
        intent.putExtra("pageNo", 1);
        intent.putExtra("seqNo", 1);
        context.startActivity(intent);
    }

    public static void jumpToKnowledgeDetail(Context context, int knowledgeId) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        // Same target and id handling as jumpToKnowledgeVideo, with pageNo 0.
        intent.putExtra("knowledgeId", "" + knowledgeId);
        intent.putExtra("pageNo", 0);
        intent.putExtra("seqNo", 1);
        context.startActivity(intent);
    }

    public static void jumpToKnowledgeRoottest(Context context, String courseId, String chapterId, int knowledgeId) {
        Intent intent = new Intent(context, Questions_KnowledgeActivity.class);
        // KEY_FROM 3 marks this entry point. Integer.valueOf throws NumberFormatException for a
        // null or non-numeric courseId or chapterId, before any screen starts.
        intent.putExtra(Questions_KnowledgeActivity.KEY_FROM, 3);
        intent.putExtra(Questions_KnowledgeActivity.KEY_COURSE, Integer.valueOf(courseId));
        intent.putExtra(Questions_KnowledgeActivity.KEY_CHAPTER, Integer.valueOf(chapterId));
        intent.putExtra(Questions_KnowledgeActivity.KEY_KNOWLEDGEID, knowledgeId);
        intent.putExtra(Questions_KnowledgeActivity.KEY_INIT_POSITION, 0);
        context.startActivity(intent);
    }

    public static void jumpToKnowledgeChapter(Context context, String courseId, String chapterId, int knowledgeId) {
        Intent intent = new Intent(context, Questions_KnowledgeActivity.class);
        // Identical to jumpToKnowledgeRoottest except for KEY_FROM 4, so the target tells the two
        // entry points apart by that value alone.
        intent.putExtra(Questions_KnowledgeActivity.KEY_FROM, 4);
        intent.putExtra(Questions_KnowledgeActivity.KEY_COURSE, Integer.valueOf(courseId));
        intent.putExtra(Questions_KnowledgeActivity.KEY_CHAPTER, Integer.valueOf(chapterId));
        intent.putExtra(Questions_KnowledgeActivity.KEY_KNOWLEDGEID, knowledgeId);
        intent.putExtra(Questions_KnowledgeActivity.KEY_INIT_POSITION, 0);
        context.startActivity(intent);
    }

    public static void jumpToFastCardsFromReport(Context context, int courseId, int chapterId, int knowledgeId) {
        Intent intent = new Intent(context, FastmemoryCardsActivity.class);
        // from 3 here, while jumpToVagues uses from 2 and sends a course id instead of a chapter.
        intent.putExtra("from", 3);
        // Only the chapter id and course id are set on this Chapter. putExtra accepts it, so
        // Chapter is Serializable or Parcelable, and the receiver gets a copy of the object.
        Chapter chapter = new Chapter();
        chapter.setChapterId(chapterId);
        chapter.setCourseId(courseId);
        intent.putExtra("chapter", chapter);
        intent.putExtra("knowledge", knowledgeId);
        context.startActivity(intent);
    }


    /**
     * 跳转到绑定手机号界面
     */
    public static void jumpToBindPhone(Context context) {
        Intent intent = new Intent(context, CodeLoginActivity.class);
        // state 0 selects binding. jumpToBindNewPhone opens the same CodeLoginActivity with state
        // 1.
        intent.putExtra("state", 0);
        context.startActivity(intent);
    }

    public static void jumpToBindNewPhone(Context context) {
        Intent intent = new Intent(context, CodeLoginActivity.class);
        intent.putExtra("state", 1);//更换手机号
        context.startActivity(intent);
    }

    /**
     * 跳转到注销页面
     */
    public static void jumpToDeleteAccount(Activity activity) {
        Intent intent = new Intent(activity, DeleteAccountActivity.class);
        // The request code is fixed at 22, so the caller's onActivityResult must check 22 to see
        // this page's result.
        activity.startActivityForResult(intent, 22);
    }

    /**
     * 跳转到设置推送时间界面
     */
    public static void jumptoSetPushTime(Activity context, int code) {
        Intent intent = new Intent(context, SettingPushActivity.class);
        // The caller chooses the request code. The parameter is named context but is an Activity,
        // because startActivityForResult needs one.
        context.startActivityForResult(intent, code);
    }

    /**
     * 跳转到绑定微信公众号说明界面
     */
    public static void jumpToWXGuide(Context context) {
        Intent intent = new Intent(context, WXGuideActivity.class);
        context.startActivity(intent);
    }

    public static void jumpToOpinionActivity(Activity activity) {
        Intent intent = new Intent(activity, OpinionActivity.class);
        activity.startActivity(intent);
    }

    public static void jumpToWechatActivity(Context context) {
        // Needs the WeChat app to report an API level at or above the threshold below. If it is
        // lower, nothing is sent and nothing else happens, so the user gets no feedback.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (api.getWXAppSupportAPI() >= 671090490) {
            // The request carries a corp id and a customer-service address. sendReq gives it to
            // the WeChat app, which then opens the chat.
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";

            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            api.sendReq(req);
        }
    }

    public static void jumpToDownloadFiles(Activity activity) {
        Intent intent = new Intent(activity, DownedFilesActivity.class);
        activity.startActivity(intent);
    }

    public static void jumpToSeeFile(Context context, String fileName) {
        Intent intent = new Intent(context, SeeFileActivity.class);
        // Only the file name is sent, so the target must find the file from that name by itself.
        intent.putExtra("fileName", fileName);
        context.startActivity(intent);
    }

    public static void jumpToNotes(Activity activity) {
        Intent intent = new Intent(activity, MyNotesActivity.class);
        activity.startActivity(intent);
    }

    public static void jumpToCollect(FragmentActivity fragmentActivity) {
        Intent intent = new Intent(fragmentActivity, CollectActivity.class);
        fragmentActivity.startActivity(intent);
    }

    public static void jumpToPlayVideo(Context context, int knowledgeId, int courseId, int chapterId, int pageNo) {
        // Like jumpToKnowledgeVideo but also passes courseId and chapterId as ints, and lets the
        // caller choose pageNo. The knowledge id is still a String.
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra("knowledgeId", "" + knowledgeId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("pageNo", pageNo);
        intent.putExtra("seqNo", 1);
        context.startActivity(intent);
    }

    /**
     * 跳转到错题
     */
    public static void jumpToWrongTests(FragmentActivity fragmentActivity) {
        Intent intent = new Intent(fragmentActivity, WrongTestsActivity.class);
        fragmentActivity.startActivity(intent);
    }

    /**
     * 跳转到错题页面
     */
    public static void jumpToWrongTestPages(Context context, Integer courseId, int chapterId, List<String> checkIds, int chapterType) {
        Intent intent = new Intent(context, Questions_KnowledgeActivity.class);
        // KEY_FROM 2 with chapterType under KEY_TAG_ID. courseId is an Integer, so Java picks
        // putExtra(String, Serializable), and a null courseId is stored without unboxing instead
        // of throwing.
        intent.putExtra(Questions_KnowledgeActivity.KEY_FROM, 2);
        intent.putExtra(Questions_KnowledgeActivity.KEY_COURSE, courseId);
        intent.putExtra(Questions_KnowledgeActivity.KEY_CHAPTER, chapterId);
        intent.putExtra(Questions_KnowledgeActivity.KEY_INIT_POSITION, 0);
        intent.putExtra(Questions_KnowledgeActivity.KEY_TAG_ID, chapterType);
        // The cast requires checkIds to be an ArrayList or null. Any other List implementation
        // throws ClassCastException here.
        intent.putStringArrayListExtra(Questions_KnowledgeActivity.KEY_PLAN_KNOWLEDGEIDS, (ArrayList<String>) checkIds);
        context.startActivity(intent);
    }


    /**
     * 跳转到错题页面
     */
    public static void jumpToQuestions_WrongInPaper(Context context, Integer id, boolean isSubmit, int chapterType) {
        Intent intent = new Intent(context, Questions_PaperActivity.class);
        // Overload resolution picks this version when the last argument is an int, and the one
        // below when it is a boolean. KEY_SET_NO_SURE is always false here.
        intent.putExtra(Questions_PaperActivity.KEY_FROM, 2);
        intent.putExtra("paperID", id);
        // isSubmit is stored under this literal key, so the receiver must read the exact same
        // string.
        intent.putExtra("初始化数据后是否清除用户答案", isSubmit);
        intent.putExtra(Questions_PaperActivity.KEY_SET_NO_SURE, false);// 错题模式下是否显示不会得按钮
        intent.putExtra(Questions_PaperActivity.KEY_TAG_ID, chapterType);

        context.startActivity(intent);
    }

    public static void jumpToQuestions_WrongInPaper(Context context, Integer id, boolean isSubmit, boolean isFavorite) {
        // Sends no KEY_TAG_ID. The boolean argument goes straight into KEY_SET_NO_SURE.
        Intent intent = new Intent(context, Questions_PaperActivity.class);
        intent.putExtra(Questions_PaperActivity.KEY_FROM, 2);
        intent.putExtra("paperID", id);
        intent.putExtra("初始化数据后是否清除用户答案", isSubmit);
        intent.putExtra(Questions_PaperActivity.KEY_SET_NO_SURE, isFavorite);// 错题模式下是否显示不会得按钮

        context.startActivity(intent);
    }

    public static void jumpToQuestions_PaperWrong_InPaper(Context context, Integer paperId, boolean isPractice, boolean isSubmit, int paperType) {
        Intent intent = new Intent(context, Questions_PaperActivity.class);
        // KEY_FROM 8. isPractice goes under the clear-answer key and isSubmit under
        // KEY_SET_NO_SURE. paperType is the only value under KEY_PAPER_TYPE among the
        // wrong-question paper jumps.
        intent.putExtra(Questions_PaperActivity.KEY_FROM, 8);
        intent.putExtra("paperID", paperId);
        intent.putExtra("初始化数据后是否清除用户答案", isPractice);
        intent.putExtra(Questions_PaperActivity.KEY_SET_NO_SURE, isSubmit);// 错题模式下是否显示不会得按钮
        intent.putExtra(Questions_PaperActivity.KEY_PAPER_TYPE, paperType);

        context.startActivity(intent);
    }


    /**
     * 跳转到收藏里面的试卷题目页面
     */
    public static void jumpToQuestions_CollectInPaper(Context context, Integer id) {
        Intent intent = new Intent(context, Questions_PaperActivity.class);
        // KEY_FROM 6 with only the paper id. No start position or flags are sent, so the target's
        // defaults apply.
        intent.putExtra(Questions_PaperActivity.KEY_FROM, 6);
        intent.putExtra("paperID", id);

        context.startActivity(intent);
    }

    /**
     * 跳转到收藏里面的章节题目
     */
    public static void jumpToQuestionsFromCollectedChapter(Context context, Integer chapterId) {
        Intent intent = new Intent(context, Questions_KnowledgeActivity.class);
        // KEY_FROM 6 for the knowledge screen too, with only a chapter id and no course.
        intent.putExtra(Questions_KnowledgeActivity.KEY_FROM, 6);
        intent.putExtra(Questions_KnowledgeActivity.KEY_CHAPTER, chapterId);

        context.startActivity(intent);
    }


    /**
     * 跳转到测试页面
     */
    public static void jumpToTestsTestPages(FragmentActivity fragmentActivity, Integer courseId, int chapterId, Integer initPosition, List<String> checkIds) {
        Intent intent = new Intent(fragmentActivity, Questions_KnowledgeActivity.class);
        // KEY_FROM 1, with the caller's start position. initPosition is an Integer, so it goes in
        // through the Serializable overload, like courseId.
        intent.putExtra(Questions_KnowledgeActivity.KEY_FROM, 1);
        intent.putExtra(Questions_KnowledgeActivity.KEY_COURSE, courseId);
        intent.putExtra(Questions_KnowledgeActivity.KEY_CHAPTER, chapterId);
        intent.putExtra(Questions_KnowledgeActivity.KEY_INIT_POSITION, initPosition);
        // Same ArrayList precondition as in jumpToWrongTestPages.
        intent.putStringArrayListExtra(Questions_KnowledgeActivity.KEY_PLAN_KNOWLEDGEIDS, (ArrayList<String>) checkIds);
        fragmentActivity.startActivity(intent);
    }

    public static void jumpToRootTestTestPages(FragmentActivity fragmentActivity, Integer courseId, int chapterId, Integer initPosition, List<String> checkIds) {
        Intent intent = new Intent(fragmentActivity, Questions_KnowledgeActivity.class);
        // Differs from jumpToTestsTestPages only in KEY_FROM, which is 0 here and 1 there.
        intent.putExtra(Questions_KnowledgeActivity.KEY_FROM, 0);
        intent.putExtra(Questions_KnowledgeActivity.KEY_COURSE, courseId);
        intent.putExtra(Questions_KnowledgeActivity.KEY_CHAPTER, chapterId);
        intent.putExtra(Questions_KnowledgeActivity.KEY_INIT_POSITION, initPosition);
        intent.putStringArrayListExtra(Questions_KnowledgeActivity.KEY_PLAN_KNOWLEDGEIDS, (ArrayList<String>) checkIds);
        fragmentActivity.startActivity(intent);
    }

    public static void jumpToWaresDownload(Context context, String courseID, String chapterID, String knowledgeId) {
        Intent intent = new Intent(context, ChapterFilesActivity.class);

        // All three ids arrive as Strings and are parsed to Integer, for example "12" becomes 12.
        // A null or non-numeric value throws NumberFormatException, and the screen does not start.
        intent.putExtra("courseID", Integer.valueOf(courseID));
        intent.putExtra("chapterID", Integer.valueOf(chapterID));
        intent.putExtra("knowledgeId", Integer.valueOf(knowledgeId));
        context.startActivity(intent);
    }

    public static void jumpToVagues(FragmentActivity fragmentActivity, int courseId) {
        Intent intent = new Intent(fragmentActivity, FastmemoryCardsActivity.class);
        // from 2 with only a course id, which is the course-level entry into the memory cards.
        intent.putExtra("from", 2);
        intent.putExtra("courseId", courseId);
        fragmentActivity.startActivity(intent);
    }


    public static void jumpToTestVideoPlay(Fragment context, KBDVideo video, float score) {
        // The Fragment supplies the Context. Starting for a result through the Fragment sends
        // request code 888 back to that Fragment's onActivityResult rather than to its host
        // activity.
        Intent intent = new Intent(context.getContext(), TestVideoPlayActivity.class);
        intent.putExtra("video", video);
        intent.putExtra("score", score);
        context.startActivityForResult(intent, 888);
    }

    public static void jumpToKnowledgeRoottest(Context context, String courseId, String chapterId, String knowledgeId, List<String> checkedKIds, String knowledgeName) {
        Intent intent = new Intent(context, Questions_KnowledgeActivity.class);
        // KEY_FROM 5. knowledgeId is parsed like courseId and chapterId, so all three must be
        // numeric strings. checkedKIds follows the same ArrayList rule.
        intent.putExtra(Questions_KnowledgeActivity.KEY_FROM, 5);
        intent.putExtra(Questions_KnowledgeActivity.KEY_COURSE, Integer.valueOf(courseId));
        intent.putExtra(Questions_KnowledgeActivity.KEY_CHAPTER, Integer.valueOf(chapterId));
        intent.putExtra(Questions_KnowledgeActivity.KEY_KNOWLEDGEID, Integer.valueOf(knowledgeId));
        intent.putExtra(Questions_KnowledgeActivity.KEY_INIT_POSITION, 0);
        intent.putStringArrayListExtra(Questions_KnowledgeActivity.KEY_PLAN_KNOWLEDGEIDS, (ArrayList<String>) checkedKIds);
        context.startActivity(intent);
    }

    public static void jumpToRootTestTestPages(FragmentActivity fragmentActivity, Integer courseId, int chapterId, Integer initPosition, List<String> checkIds, String knowledgeName) {
        Intent intent = new Intent(fragmentActivity, Questions_KnowledgeActivity.class);
        // KEY_FROM 5 with a start position of 4, and no knowledge id.
        intent.putExtra(Questions_KnowledgeActivity.KEY_FROM, 5);
        intent.putExtra(Questions_KnowledgeActivity.KEY_COURSE, courseId);
        intent.putExtra(Questions_KnowledgeActivity.KEY_CHAPTER, chapterId);
        intent.putExtra(Questions_KnowledgeActivity.KEY_INIT_POSITION, 4);
        intent.putStringArrayListExtra(Questions_KnowledgeActivity.KEY_PLAN_KNOWLEDGEIDS, (ArrayList<String>) checkIds);
        fragmentActivity.startActivity(intent);
    }

    public static void jumpToAI(Context context) {
        Intent intent = new Intent(context, SingleChatgptActivity.class);
        context.startActivity(intent);
    }

    public static void jumpToAI2(Context context, Integer kId, String title) {
        // The title and id go under two numeric-string keys, which the chat screen must read
        // exactly as written.
        Intent intent = new Intent(context, ExamAIChatActivity.class);
        intent.putExtra("965522", title);
        intent.putExtra("9666632", kId);
        context.startActivity(intent);
    }

    public static void jumpToQuestionsFromRealPaper(FragmentActivity fragmentActivity, PaperOverview paperOverview) {
        Intent intent = new Intent(fragmentActivity, PaperQuestions_TestModeActivity.class);
        // Reads paperId from the overview, so paperOverview must be non-null.
        intent.putExtra(PaperQuestions_TestModeActivity.KEY_PAPER_ID, paperOverview.paperId);
        fragmentActivity.startActivity(intent);
    }

    public static void jumpToQuestionsFromPaperReport(FragmentActivity fragmentActivity, int paperId) {
        Intent intent = new Intent(fragmentActivity, PaperQuestions_TestModeActivity.class);
        // Same target as jumpToQuestionsFromRealPaper, for callers that hold only the id.
        intent.putExtra(PaperQuestions_TestModeActivity.KEY_PAPER_ID, paperId);
        fragmentActivity.startActivity(intent);
    }

    public static void jumpToTestReport(FragmentActivity fragmentActivity, PaperOverview paperOverview, boolean isAuto) {
        Intent intent = new Intent(fragmentActivity, PaperReport_Activity.class);
        // The boolean goes under the literal key 提醒自动交卷, and paperOverview must be non-null.
        intent.putExtra("paperID", paperOverview.paperId);
        intent.putExtra("提醒自动交卷", isAuto);
        fragmentActivity.startActivity(intent);
    }

    /**
     * Wraps a single knowledge id into the plan list, so the target gets the same extras shape as
     * the multi-knowledge KEY_FROM 5 entry.
     */
    public static void jumpToQuestions_Knowledge(Context context, int courseId, int chapterId,
                                                 int knowledgeId, boolean ClearUserAnswer) {
        // This list is created here as an ArrayList, so the cast below always succeeds. For
        // knowledgeId 57 the list is ["57"].
        List<String> checkedKIds = new ArrayList<>();
        checkedKIds.add(String.valueOf(knowledgeId));

        Intent intent = new Intent(context, Questions_KnowledgeActivity.class);
        intent.putExtra(Questions_KnowledgeActivity.KEY_FROM, 5);
        intent.putExtra(Questions_KnowledgeActivity.KEY_COURSE, courseId);
        intent.putExtra(Questions_KnowledgeActivity.KEY_CHAPTER, chapterId);
        intent.putExtra(Questions_KnowledgeActivity.KEY_KNOWLEDGEID, knowledgeId);
        intent.putExtra(Questions_KnowledgeActivity.KEY_INIT_POSITION, 0);
        // Among the knowledge jumps, only this one sets KEY_CLEAR_USER_ANSWER.
        intent.putExtra(Questions_KnowledgeActivity.KEY_CLEAR_USER_ANSWER, ClearUserAnswer);
        intent.putStringArrayListExtra(Questions_KnowledgeActivity.KEY_PLAN_KNOWLEDGEIDS, (ArrayList<String>) checkedKIds);
        context.startActivity(intent);
    }

    public static void jumptoQuestions_Paper_All(FragmentActivity fragmentActivity, int paperId, int initPosition, int type) {
        Intent intent = new Intent(fragmentActivity, Questions_PaperActivity.class);
        // KEY_FROM 7, with the caller's start position and paper type.
        intent.putExtra(Questions_PaperActivity.KEY_FROM, 7);
        intent.putExtra("paperID", paperId);
        intent.putExtra(Questions_PaperActivity.KEY_INIT_POSITION, initPosition);
        intent.putExtra(Questions_PaperActivity.KEY_PAPER_TYPE, type);

        fragmentActivity.startActivity(intent);
    }


    /**
     * 先获取当前考试，再按考试类型跳转到VIP介绍页
     */
    public static void jumpToVIPInfo(Context context) {
        // Loads the current exam, then passes chooseType 4 and from 0 to the four-argument
        // overload. The exam's id decides which VIP page opens.
        Module.getIns().provideExamManager()
                .getCurrentExam(false, 5)
                .subscribe(new MyObserver<Exam>() {
                    // The jump happens only inside success, so the page opens only when an exam is
                    // delivered. context is captured by the observer and used at that later point.
                    @Override
                    public void success(Exam exam) throws Exception {
                        super.success(exam);
                        // Integer.parseInt throws NumberFormatException for a non-numeric exam.id.
                        // success declares throws Exception, so the exception leaves this callback
                        // and no page opens. An id of "3" selects VIPInfoActivity.
                        JumpActivityHelp.jumpToVIPInfo(context, 4, 0, Integer.parseInt(exam.id));
                    }
                });
    }

    public static void jumpToVIPInfo(int from, Context context) {
        // Same flow as jumpToVIPInfo(Context), but the caller's from is passed on and chooseType
        // stays 4.
        Module.getIns().provideExamManager()
                .getCurrentExam(false, 5)
                .subscribe(new MyObserver<Exam>() {
                    // success runs only when the exam request delivers a result, and only then is
                    // the page started.
                    @Override
                    public void success(Exam exam) throws Exception {
                        super.success(exam);
                        JumpActivityHelp.jumpToVIPInfo(context, 4, from, Integer.parseInt(exam.id));
                    }
                });
    }

    public static void jumpToVIPInfo(Context context, int chooseType) {
        // Same flow again, passing the caller's chooseType and from 0.
        Module.getIns().provideExamManager()
                .getCurrentExam(false, 5)
                .subscribe(new MyObserver<Exam>() {
                    // The captured chooseType is used only when this callback runs, which is when
                    // the exam arrives.
                    @Override
                    public void success(Exam exam) throws Exception {
                        super.success(exam);
                        JumpActivityHelp.jumpToVIPInfo(context, chooseType, 0, Integer.parseInt(exam.id));
                    }
                });

    }

    /**
     * 跳转到VIP介绍页
     *
     * @param from    从哪里跳转过来的
     */
    public static void jumpToVIPInfo(Context context, int chooseType, int from, int infoType) {
        // An infoType of 3 opens VIPInfoActivity with the literal keys "choose type" and "from".
        // Any other value, for example 7, opens VIPInfoActivity2 with its KEY_FROM and
        // KEY_CHOOSE_TYPE constants.
        if (infoType == 3) {
            Intent intent = new Intent(context, VIPInfoActivity.class);
            intent.putExtra("choose type", chooseType);
            intent.putExtra("from", from);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, VIPInfoActivity2.class);
            intent.putExtra(VIPInfoActivity2.KEY_FROM, from);
            intent.putExtra(VIPInfoActivity2.KEY_CHOOSE_TYPE, chooseType);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到VIP介绍页
     *
     * @param from    从哪里跳转过来的
     */
    public static void jumpToVIPInfo(Activity context, int code, int chooseType, int from, int infoType) {
        // Both branches start for a result under code, so the caller hears when the VIP page closes.
        if (infoType == 3) {
            Intent intent = new Intent(context, VIPInfoActivity.class);
            intent.putExtra("choose type", chooseType);
            intent.putExtra("from", from);
            context.startActivityForResult(intent, code);
        } else {
            Intent intent = new Intent(context, VIPInfoActivity2.class);
            intent.putExtra(VIPInfoActivity2.KEY_FROM, from);
            intent.putExtra(VIPInfoActivity2.KEY_CHOOSE_TYPE, chooseType);
            context.startActivityForResult(intent, code);
        }
    }

    public static void jumpToOrderEditActivity(Activity activity, Goods goods) {
        Intent intent = new Intent(activity, OrderEditActivity.class);
        // The whole Goods object goes under the key "goodsType", so Goods must be Serializable or
        // Parcelable.
        intent.putExtra("goodsType", goods);
        activity.startActivity(intent);
    }

    public static void jumpToChooseCourseActivity(Activity activity) {
        Intent intent = new Intent(activity, ChooseCourseActivity.class);
        activity.startActivity(intent);
    }

    public static void jumpToContactService(FragmentActivity fragmentActivity) {
        Intent intent = new Intent(fragmentActivity, ContactServiceActivity.class);
        fragmentActivity.startActivity(intent);
    }

    public static void jumpToOrdersActivity(FragmentActivity fragmentActivity) {
        Intent intent = new Intent(fragmentActivity, OrdersActivity.class);
        fragmentActivity.startActivity(intent);
    }

    public static void jumpToOrderDetail(FragmentActivity fragmentActivity, Order order) {
        Intent intent = new Intent(fragmentActivity, OrderDetailActivity.class);
        // The receiver gets a copy of the order, not the caller's instance.
        intent.putExtra("order", order);
        fragmentActivity.startActivity(intent);
    }

    public static void jumpToMakeMoney(FragmentActivity fragmentActivity) {
        Intent intent = new Intent(fragmentActivity, MakeMoneyActivity.class);
        fragmentActivity.startActivity(intent);
    }

    public static void jumpToMakeMoney(Context context) {
        // Context overload of the FragmentActivity version above, with the same target and no
        // extras.
        Intent intent = new Intent(context, MakeMoneyActivity.class);
        context.startActivity(intent);
    }

    public static void jumpToMultiOptionActivity(FragmentActivity fragmentActivity, Integer courseId) {
        Intent intent = new Intent(fragmentActivity, MultiOptionActivity.class);
        // All three question-type jumps use the lowercase key "courseid". An Integer argument goes
        // through the Serializable overload, so null is accepted.
        intent.putExtra("courseid", courseId);
        fragmentActivity.startActivity(intent);
    }

    public static void jumpToYaTiPaperActivity(FragmentActivity fragmentActivity, Integer courseId) {
        Intent intent = new Intent(fragmentActivity, YaTiPaperActivity.class);
        intent.putExtra("courseid", courseId);
        fragmentActivity.startActivity(intent);
    }

    public static void jumpToCLBQActivity(FragmentActivity fragmentActivity, Integer courseId) {
        Intent intent = new Intent(fragmentActivity, CLBQActivity.class);
        intent.putExtra("courseid", courseId);
        fragmentActivity.startActivity(intent);
    }

    public static void jumpToPayResult(Activity activity) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        activity.startActivity(intent);
    }

    public static void jumpToLive(FragmentActivity fragmentActivity) {
        String jumpUrl = "https://live-room.example/web/room/enter?room_id=24032069699762&user_number=187&user_name=test&user_role=0&user_avatar=https://img.baijiayun.com/0bjcloud/live/avatar/v2/121.jpg&sign=YOUR_SIGN";
        // A fixed live-room address goes under "1", with both flags false and the title 直播 under
        // "5".
        Intent intent = new Intent(fragmentActivity, WebViewActivity.class);
        intent.putExtra("1", jumpUrl);
        intent.putExtra("2", false);
        intent.putExtra("3", false);
        intent.putExtra("5", "直播");
        fragmentActivity.startActivity(intent);
    }

    public static void jumpToUploadMaterial(Context context) {
        Intent intent = new Intent(context, UploadMaterialActivity.class);
        context.startActivity(intent);
    }

    public static void jumpToChuJiBookDetail(Context context) {
        Intent intent = new Intent(context, ChuJiBookDetailActivity.class);
        context.startActivity(intent);
    }

    public static void jumpToWeakKnowledgeList(Context context, int paperId, int type) {
        Intent intent = new Intent(context, WeakKnowledgeListActivity.class);
        // type goes under the key "from", so the receiver reads it as its entry source, not as a
        // paper type.
        intent.putExtra("paperID", paperId);
        intent.putExtra("from", type);
        context.startActivity(intent);
    }

    public static void jumpToChooseStudyExam(Context context) {
        Intent intent = new Intent(context, ChooseStudyExamActivity.class);
        context.startActivity(intent);
    }


    public static void jumpToEditTextAnswer(Fragment context) {
        // Request code 666888 comes back to this Fragment's onActivityResult. The caller must
        // check that exact value to pick up the edited answer.
        Intent intent = new Intent(context.getContext(), EditTextAnswerActivity.class);
        context.startActivityForResult(intent, 666888);
    }
}
