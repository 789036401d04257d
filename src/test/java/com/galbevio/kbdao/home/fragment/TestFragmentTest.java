package com.galbevio.kbdao.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.question.ChapterTestUnitsActivity;
import com.galbevio.kbdao.question.rootest.RootTestUnitsActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest extends StandInTest {

    @Test
    public void testTabShowsTheCourseAndItsCountsAndOpensTheTests() throws Exception {
        // The 31 given here must come back in the chapter screen's intent extra checked further
        // down.
        TestLogin.signIn(server, "13800138000", 31);
        // one chapter-test question answered earlier
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("userAnswer", "A");
        answer.put("rightFlag", 1);
        // The stored answer is marked right (rightFlag 1) and is what the chapter tile is expected
        // to count, giving 1/8 rather than 0/8.
        server.store.member("13800138000").questionAnswers.put("3:900101", answer);

        Activity main = AppHost.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_test).performClick();
        // Settling lets the tab's requests and binding finish, so the tiles hold their counts
        // before they are read.
        AppHost.settle();

        assertEquals("初级会计实务", ((TextView) main.findViewById(R.id.tv_goal)).getText().toString());
        // Each tile's texts are collected from its own view subtree, so the chapter counts and the
        // root counts cannot be confused.
        List<String> chapterTile = AppHost.visibleTexts(main.findViewById(R.id.item_test));
        List<String> rootTile = AppHost.visibleTexts(main.findViewById(R.id.item_root_test));
        assertTrue(chapterTile.toString(), chapterTile.contains("1/8"));
        assertTrue(rootTile.toString(), rootTile.contains("0/2"));

        main.findViewById(R.id.item_test).performClick();
        Intent chapter = AppHost.nextStarted(main);
        assertEquals(ChapterTestUnitsActivity.class.getName(), chapter.getComponent().getClassName());
        // The extra under this key must carry the course id the member signed in with.
        assertEquals(31, chapter.getIntExtra("556522454", 0));
        main.findViewById(R.id.item_root_test).performClick();
        assertEquals(RootTestUnitsActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
    }
}
