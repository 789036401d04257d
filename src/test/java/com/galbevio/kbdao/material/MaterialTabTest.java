/*
 * Drives the materials tab through the MaterialScreens helpers. openTab signs in on a course and
 * taps the tab, and openDetail taps a group row, then a material row, then starts the detail
 * screen from the intent that the list fired. Each tap is followed by settle(), so requests,
 * downloads and layout passes finish before the next assertion. Results are checked on screen and
 * also on the server's member record, whose materialDownloads and materialShares lists the app's
 * requests must fill.
 */
package com.galbevio.kbdao.material;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.user.vip.VIPInfoActivity2;
import com.galbevio.kbdao.wxapi.WXEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.kennyc.view.MultiStateView;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen leaves room for more rows to be laid out as list children, and only those
 * children are searched by row() and texts().
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class MaterialTabTest extends MaterialScreens {

    /** The banner, a tab a category after "全部", the groups, a group opened to its materials. */
    @Test
    public void theTabShowsCategoriesGroupsAndMaterials() throws Exception {
        // Course 31 gives three tabs: "全部" first, then its two categories in server order.
        MaterialRootFragment root = openTab(31);
        TabLayout tabs = main.findViewById(R.id.tabs_units);
        assertEquals(3, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("精讲讲义", tabs.getTabAt(1).getText().toString());
        assertEquals("历年真题", tabs.getTabAt(2).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner).getVisibility());

        // The "全部" list shows groups only, so a material such as the chapter handout stays hidden
        // until its group is opened.
        String all = texts(shownList(root));
        assertTrue(all, all.contains("初级会计实务讲义") && all.contains("经济法基础讲义") && all.contains("2025年真题解析"));
        assertFalse(all, all.contains("第一章 会计概述讲义"));
        // Opening a group expands it in place, so the same shown list now holds its materials and
        // their read counts (150 here).
        row(shownList(root), "初级会计实务讲义").performClick();
        settle();
        String opened = texts(shownList(root));
        assertTrue(opened, opened.contains("第一章 会计概述讲义") && opened.contains("150人阅读") && opened.contains("第二章 资产精讲"));

        // Selecting tab index 2 narrows the list to that category's groups and drops the others.
        tabs.getTabAt(2).select();
        settle();
        String exams = texts(shownList(root));
        assertTrue(exams, exams.contains("2025年真题解析") && !exams.contains("初级会计实务讲义"));
    }

    /** Once the tab is removed, exam and course changes no longer reach it. */
    @Test
    public void aRemovedTabIsNoLongerToldOfChanges() throws Exception {
        MaterialRootFragment root = openTab(31);
        TextView goal = root.getView().findViewById(R.id.tv_goal);
        String before = goal.getText().toString();
        // commitNow removes the fragment at once, so its teardown has run before the course
        // changes below.
        main.getSupportFragmentManager().beginTransaction().remove(root).commitNow();
        Course middle = new Course();
        middle.courseId = 41;
        // A course change to 41 that a listening tab would pick up and show in tv_goal.
        Module.getIns().provideExamManager().chooseCourse(middle, 5).subscribe();
        settle();
        // An unchanged goal text, together with the listener check below, shows the removed
        // fragment neither reacted nor stayed registered.
        assertEquals(before, goal.getText().toString());
        assertFalse(Module.getIns().provideExamManager().getCourseChangeListeners().contains(root));
    }

    /** The error page's retry, once the server answers again, shows the categories. */
    @Test
    public void retryOnTheErrorPageShowsTheCategories() throws Exception {
        // Without this seed entry the category request fails and the page lands in ERROR; the
        // removed element is kept so it can be put back.
        JsonElement categories = server.store.seed.remove("materialCategories");
        openTab(31);
        MultiStateView page = main.findViewById(R.id.msv_content);
        assertEquals(MultiStateView.ViewState.ERROR, page.getViewState());

        // Restored before the retry tap, so the request it sends succeeds and the page turns to
        // CONTENT.
        server.store.seed.add("materialCategories", categories);
        page.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).performClick();
        settle();
        assertEquals(MultiStateView.ViewState.CONTENT, page.getViewState());
        TabLayout tabs = main.findViewById(R.id.tabs_units);
        assertEquals(3, tabs.getTabCount());
    }

    /**
     * A free material is downloaded with OkDownload from the stand-in and shows all its pages;
     * "立即下载" records the download, and the share sheet sends it to QQ and, with no WeChat
     * installed, says so.
     */
    @Test
    public void aFreeMaterialShowsAllPagesDownloadsAndShares() throws Exception {
        MaterialDetailActivity detail = openDetail(openTab(31), "初级会计实务讲义", "第一章 会计概述讲义");
        // The material has 3 pages and opens on the first.
        assertEquals("1/3", text(detail, R.id.tv_pdf_page_num));
        // The list showed 150 readers; opening the detail adds one read, giving 151.
        assertEquals("151人阅读", text(detail, R.id.tv_flow));
        View pdf = detail.findViewById(R.id.pdfView);
        // Three swipes up from page 1 go 1→2→3→3, so the last swipe shows the page number stops at
        // the final page.
        swipe(pdf, 1);
        swipe(pdf, 1);
        swipe(pdf, 1);
        assertEquals("3/3", text(detail, R.id.tv_pdf_page_num));
        // The PDF shown was also saved under the app's materials folder, with a non-empty file at
        // this path.
        assertTrue(new File(detail.getExternalFilesDir("materials"), "3001/张老师/第一章 会计概述讲义.pdf").length() > 0);

        // For a free material the first tap records a download under id 30001, relabels the button
        // "打印资料" and opens the share dialog.
        assertEquals("立即下载", text(detail, R.id.tv_confirm));
        detail.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertTrue(member.materialDownloads.contains("30001"));
        assertEquals("打印资料", text(detail, R.id.tv_confirm));
        Dialog share = ShadowDialog.getLatestDialog();
        // The rl_qq entry fires an ACTION_SEND intent aimed at that one package.
        share.findViewById(R.id.rl_qq).performClick();
        Intent qq = AppHost.nextStarted(detail);
        assertEquals(Intent.ACTION_SEND, qq.getAction());
        assertEquals("com.tencent.mobileqq", qq.getPackage());

        // Tapping the relabelled button opens the share dialog again, this time for the rl_wechat
        // entry.
        detail.findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_wechat).performClick();
        Intent wx = AppHost.nextStarted(detail);
        Activity wechat = start(wx);
        // The started WXEntryActivity finishes at once; Robolectric does not pass its result back
        // by itself, so receiveResult hands the code to the detail screen, which shows the
        // not-installed toast.
        assertTrue(wechat.isFinishing());
        shadowOf(detail).receiveResult(wx, shadowOf(wechat).getResultCode(), null);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A VIP material shows two pages and leads to the VIP
     * screen (exam 4: VIPInfoActivity2); once the member has VIP there, coming back shows every page
     * and downloads.
     */
    @Test
    public void aVipMaterialShowsTwoPagesUntilVipIsBought() throws Exception {
        // Course 41 belongs to exam 4, whose VIP screen is VIPInfoActivity2.
        MaterialDetailActivity detail = openDetail(openTab(41), "中级会计实务讲义", "合并财务报表精讲");
        View pdf = detail.findViewById(R.id.pdfView);
        // The material has 5 pages, but without VIP one swipe reaches page 2, cl_to_vip appears,
        // and a second swipe stays on 2/5.
        assertEquals("1/5", text(detail, R.id.tv_pdf_page_num));
        swipe(pdf, 1);
        assertEquals("2/5", text(detail, R.id.tv_pdf_page_num));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cl_to_vip).getVisibility());
        swipe(pdf, 1);
        assertEquals("2/5", text(detail, R.id.tv_pdf_page_num));

        // Without VIP the button opens the VIP screen instead of downloading, so nothing is
        // recorded yet.
        assertEquals("会员下载", text(detail, R.id.tv_confirm));
        detail.findViewById(R.id.tv_confirm).performClick();
        Intent vip = AppHost.nextStarted(detail);
        assertEquals(VIPInfoActivity2.class.getName(), vip.getComponent().getClassName());
        assertTrue(member.materialDownloads.isEmpty());

        // the purchase, and the VIP screen's refresh as it closes
        grantVip(4, 41);
        // The level is refreshed before the VIP screen returns, so the detail screen already sees
        // VIP when it handles the result.
        Module.getIns().provideExamManager().refreshVIP().subscribe();
        settle();
        // Even a cancelled result makes the detail screen check VIP again, which hides cl_to_vip
        // and unlocks every page.
        shadowOf(detail).receiveResult(vip, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(View.GONE, detail.findViewById(R.id.cl_to_vip).getVisibility());
        // From page 2, three swipes reach 5/5, past the earlier two-page limit.
        swipe(pdf, 1);
        swipe(pdf, 1);
        swipe(pdf, 1);
        assertEquals("5/5", text(detail, R.id.tv_pdf_page_num));
        detail.findViewById(R.id.tv_confirm).performClick();
        settle();
        // The VIP download is now recorded under id 40002.
        assertTrue(member.materialDownloads.contains("40002"));
    }

    /**
     * The upload page's images; a share-to-download material asks for a share; with WeChat
     * absent the share says so; after WeChat reports a share, the screenshot picked is uploaded and
     * submitted, and the download is unlocked.
     */
    @Test
    public void aSharedScreenshotUnlocksTheDownload() throws Exception {
        MaterialRootFragment root = openTab(31);
        main.findViewById(R.id.iv_upload_material).performClick();
        Activity upload = start(AppHost.nextStarted(main));
        assertEquals("上传资料", text(upload, R.id.tv_title));
        // Before any image is picked, the upload page's image row holds one child.
        assertEquals(1, ((LinearLayoutCompat) upload.findViewById(R.id.ll_images)).getChildCount());

        MaterialDetailActivity detail = openDetail(root, "经济法基础讲义", "经济法基础高频考点");
        // For a share-to-download material the first tap records nothing and opens a dialog whose
        // tv_right asks for a share.
        detail.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertTrue(member.materialDownloads.isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Intent wx = AppHost.nextStarted(detail);
        assertEquals(WXEntryActivity.class.getName(), wx.getComponent().getClassName());
        Activity wechat = start(wx);
        // The first result comes from WXEntryActivity finishing on its own, and it leads only to
        // the not-installed toast.
        shadowOf(detail).receiveResult(wx, shadowOf(wechat).getResultCode(), null);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // what WeChat reports after a share
        shadowOf(detail).receiveResult(wx, WXEntryActivity.RESULT_SHARE_SUCCESS, null);
        // After the share result, settle() lets the upload dialog fetched below appear.
        settle();
        // The screenshot that iv_add_image picks must already exist in the public pictures folder,
        // with known bytes to compare after the upload.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        byte[] shot = {(byte) 0xFF, (byte) 0xD8, 9, 8, 7};
        Files.write(new File(pictures, "share.jpg").toPath(), shot);
        // With the storage permissions granted, tapping iv_add_image reads the file instead of
        // asking for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_add_image).performClick();
        settle();
        // Confirm uploads the picked image and submits the share, and the toast shows the download
        // is unlocked.
        dialog.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("您可以下载资料啦~", ShadowToast.getTextOfLatestToast());
        // materialShares maps the material id 30003 to the uploaded file's URL, and reading it
        // back must yield exactly the bytes written.
        try (InputStream in = new URL(member.materialShares.get("30003")).openStream()) {
            assertArrayEquals(shot, in.readAllBytes());
        }

        detail.findViewById(R.id.tv_confirm).performClick();
        settle();
        // With the share submitted, the same button now records a download under 30003.
        assertTrue(member.materialDownloads.contains("30003"));
    }
}
