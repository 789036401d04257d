/*
 * Opens point 3101's detail screen the way other screens do, through
 * JumpActivityHelp.jumpToKnowledgeDetail, and checks its four tabs. It covers the title and tab
 * count, the exam-situation web content, the flash card before and after its answer is shown, the
 * root-test button's count and the intent it starts, and the understood flag the server records.
 * web reads the HTML last loaded into a WebView through loadDataWithBaseURL, as recorded by
 * Robolectric's shadow.
 */
package com.galbevio.kbdao.work.knowledeg.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.galbevio.kbdao.LaunchedScreenTest;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.question.knowledge.study.Questions_KnowledgeActivity;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeDetailActivityTest extends LaunchedScreenTest {

    private KnowledgeDetailActivity open(int knowledgeId) throws Exception {
        TestLogin.signIn(server, "13800138000", 31);
        // the study plan, the memory cards and the questions open a point this way
        android.app.Activity main = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        JumpActivityHelp.jumpToKnowledgeDetail(main, knowledgeId);
        return (KnowledgeDetailActivity) launch(AppHost.nextStarted(main));
    }

    private static String web(WebView view) {
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void knowledgePointShowsItsFourTabsAndRecordsUnderstood() throws Exception {
        KnowledgeDetailActivity a = open(3101);

        assertEquals("1.会计的职能", a.mViewRootBind.title.getText().toString());
        assertEquals(4, a.mViewRootBind.tabLayout.getTabCount());
        assertEquals("怎么考", a.mViewRootBind.tabLayout.getTabAt(3).getText().toString());
        // The exam tab's WebView is the first child of ll_web.
        assertTrue(web((WebView) ((android.view.ViewGroup) a.testSituationFragment.getView().findViewById(R.id.ll_web)).getChildAt(0)).contains("每年必考"));
        // how to memorise: the card, then its answer
        WebView card = a.flashCardFragment.getView().findViewById(R.id.flash_webview);
        assertTrue(web(card).contains("会计的基本职能有哪两项"));
        a.flashCardFragment.getView().findViewById(R.id.fl_answer_bt).performClick();
        // The same WebView now holds the answer after the answer button's tap.
        assertTrue(web(card).contains("核算职能和监督职能"));
        // how it is examined: the root test of this point
        android.widget.TextView startTest = a.motifFragment.getView().findViewById(R.id.start_test);
        // The button text carries a done/total count: none of the three done yet.
        assertEquals("母题精练（0/3)", startTest.getText().toString());
        startTest.performClick();
        // The started intent is read from the application's shadow, not from the detail activity.
        Intent test = shadowOf(app).getNextStartedActivity();
        assertEquals(Questions_KnowledgeActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(31, test.getIntExtra(Questions_KnowledgeActivity.KEY_COURSE, 0));
        // what to learn: "understood" is recorded once (a tap lets the main thread run before the next one)
        AppHost.settle();
        a.videoFragment.getView().findViewById(R.id.img_dong).performClick();
        AppHost.settle();
        // The server stores the understood flag as 1 for point 3101 after the single tap.
        assertEquals(1, server.store.member("13800138000").knowledge.get(3101).get("understandFlag"));
    }
}
