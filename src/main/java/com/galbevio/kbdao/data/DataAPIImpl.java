/*
 * Serves as one shared access point for the app's network clients, screen state objects and small
 * saved settings, all reached through the Context that init stores. Network clients are built on
 * first request and then reused. The three getters that use a token reload "sp_user_token" from
 * the "galbevio" preferences before returning their client. Question view models are kept per
 * Activity in maps until destroyed or cleared, while VideoVM and HomeVM are single instances that
 * their destroy methods reset to null. Settings go to the "Config" preferences and PDF download
 * records go to "downfile", where queryDownloadAllFiles checks each record against DownloadManager
 * and the file on disk.
 */
package com.galbevio.kbdao.data;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.galbevio.kbdao.data.model.PDF;
import com.galbevio.kbdao.data.net.http.Http_AI;
import com.galbevio.kbdao.data.net.http.Http_AliY;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.data.net.http.Http_KBDPay;
import com.galbevio.kbdao.data.net.http.bjy.Http_BJY;
import com.galbevio.kbdao.home.HomeVM;
import com.galbevio.kbdao.question.knowledge.study.Questions_KnowledgeVM;
import com.galbevio.kbdao.question.paper.study.Questions_PaperVM;
import com.galbevio.kbdao.video.VideoVM;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataAPIImpl {
    /**
     * Created on the first getKBDAPI call without the lock the other client getters use, and not
     * volatile.
     */
    private Http_KBD mHttpKBD;
    /**
     * Set only by init; every preference, token and download method dereferences it, so calling
     * any of them before init throws NullPointerException.
     */
    public Context context;
    /**
     * These clients are volatile so that their double-checked creation hands a fully built
     * client to other threads.
     */
    private volatile Http_AI mAIMethod;
    private volatile Http_AliY mAliYMethod;
    private volatile Http_BJY bjyaapi;
    private volatile Http_KBDPay kbdPayAAPI;
    HomeVM homeVM;
    /**
     * Keyed by the Activity instance, so each screen gets its own view model; an entry, and the
     * Activity reference it holds, stays until the matching destory or clear method removes it.
     */
    Map<Activity, Questions_KnowledgeVM> questionsKnowledgeVMs;
    Map<Activity, Questions_PaperVM> questionsPaperVMs;
    VideoVM videoVM;
    /**
     * Created by the first setVagueIndex call; "vague" is the only key used here.
     */
    private Map<String, Integer> fastCardsIndex;

    public void init(Context context) {
        this.context = context;
    }

    /**
     * The token is read again from "galbevio" on every call, so a new login or logout takes effect
     * on the next get without rebuilding the client. The token is an empty string when none is
     * saved.
     */
    public Http_KBD getKBDAPI() {
        if (mHttpKBD == null)
            mHttpKBD = new Http_KBD();
        SharedPreferences sp = context.getSharedPreferences("galbevio", Context.MODE_PRIVATE);
        String token = sp.getString("sp_user_token", "");
        mHttpKBD.setServiceToken(token);
        return mHttpKBD;
    }

    /**
     * Same token refresh as getKBDAPI, but creation is double-checked under the DataAPIImpl.class
     * lock so concurrent first calls build only one client.
     */
    public Http_AI getAIMethod() {
        if (mAIMethod == null) {
            synchronized (DataAPIImpl.class) {
                if (mAIMethod == null)
                    mAIMethod = new Http_AI();
            }
        }
        SharedPreferences sp = context.getSharedPreferences("galbevio", Context.MODE_PRIVATE);
        String token = sp.getString("sp_user_token", "");
        mAIMethod.setServiceToken(token);
        return mAIMethod;
    }

    /**
     * No service token is applied to this client, unlike the KBD, AI and pay clients.
     */
    public Http_AliY getAliYMethod() {
        if (mAliYMethod == null) {
            synchronized (DataAPIImpl.class) {
                if (mAliYMethod == null)
                    mAliYMethod = new Http_AliY();
            }
        }
        return mAliYMethod;
    }

    public Http_KBDPay getKbdPayMethod() {
        if (kbdPayAAPI == null) {
            synchronized (DataAPIImpl.class) {
                if (kbdPayAAPI == null)
                    kbdPayAAPI = new Http_KBDPay();
            }
        }
        SharedPreferences sp = context.getSharedPreferences("galbevio", Context.MODE_PRIVATE);
        String token = sp.getString("sp_user_token", "");
        kbdPayAAPI.setServiceToken(token);
        return kbdPayAAPI;
    }

    /**
     * Locks on Http_BJY.class rather than DataAPIImpl.class, so first creation here never waits on
     * the other getters; no token is set.
     */
    public Http_BJY getBJYMethod() {
        if (bjyaapi == null)
            synchronized (Http_BJY.class) {
                if (bjyaapi == null)
                    bjyaapi = new Http_BJY();
            }
        return bjyaapi;
    }

    /**
     * Returns 1 until setVagueIndex has been called; after that it returns the stored value,
     * unboxed to int.
     */
    public int getVagueIndex() {
        if (fastCardsIndex == null) {
            return 1;
        } else {
            return fastCardsIndex.get("vague");
        }
    }

    public void setVagueIndex(Integer vagueIndex) {
        if (fastCardsIndex == null) {
            fastCardsIndex = new HashMap<>();
        }
        fastCardsIndex.put("vague", vagueIndex);
    }

    /**
     * commit writes to disk synchronously before returning; the key is spelled "nighOrDay", and
     * getTestPageConfigNightOrDay reads that same spelling.
     */
    public void saveTestPageConfig(int nightOrDay, int fontSize) {
        SharedPreferences sp = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("nighOrDay", nightOrDay);
        editor.putInt("fontSize", fontSize);
        editor.commit();

    }

    public int getTestPageConfigNightOrDay() {
        SharedPreferences sp = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
        // Falls back to 1 when no config has been saved yet; the font size getter below uses the
        // same default.
        return sp.getInt("nighOrDay", 1);
    }

    public int getTestPageConfigFontSize() {
        SharedPreferences sp = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
        return sp.getInt("fontSize", 1);
    }

    /**
     * The first call for an Activity creates and stores a view model, and later calls with that
     * same Activity return the stored instance; a different Activity gets a separate one.
     */
    public Questions_KnowledgeVM getQuestions_KnowledgeVM(Activity activity) {
        if (questionsKnowledgeVMs == null)
            questionsKnowledgeVMs = new HashMap<>();
        if (questionsKnowledgeVMs.get(activity) == null) {
            Questions_KnowledgeVM questions_knowledgeVM = new Questions_KnowledgeVM();
            questionsKnowledgeVMs.put(activity, questions_knowledgeVM);
        }

        return questionsKnowledgeVMs.get(activity);
    }

    /**
     * Only drops the map entry; the removed view model receives no other call here.
     */
    public void destoryQuestions_KnowledgeVM(Activity activity) {
        if (questionsKnowledgeVMs != null && questionsKnowledgeVMs.get(activity) != null)
            questionsKnowledgeVMs.remove(activity);
    }

    /**
     * Empties the map for every Activity at once, so each next getQuestions_KnowledgeVM call
     * builds a fresh view model.
     */
    public void clearQuestions_KnowledgeVM() {
        if (questionsKnowledgeVMs != null)
            questionsKnowledgeVMs.clear();
    }

    public void clearquestionsPaperVMs() {
        if (questionsPaperVMs != null)
            questionsPaperVMs.clear();
    }

    public Questions_PaperVM getQuestions_PaperVM(Activity activity) {
        if (questionsPaperVMs == null)
            questionsPaperVMs = new HashMap<>();
        if (questionsPaperVMs.get(activity) == null) {
            Questions_PaperVM questions_paperVM = new Questions_PaperVM();
            questionsPaperVMs.put(activity, questions_paperVM);
        }

        return questionsPaperVMs.get(activity);
    }

    public void destoryQuestions_PaperVM(Activity activity) {
        if (questionsPaperVMs != null && questionsPaperVMs.get(activity) != null)
            questionsPaperVMs.remove(activity);
    }

    /**
     * One shared instance; after destoryVideoVM the next call builds a new VideoVM, so state from
     * the old one is not carried over.
     */
    public VideoVM getVideoVM() {
        if (videoVM == null)
            videoVM = new VideoVM();
        return videoVM;
    }

    public void destoryVideoVM() {
        videoVM = null;
    }

    /**
     * Same lazy single instance pattern as getVideoVM, reset by destoryHomeManager.
     */
    public HomeVM getHomeManager() {
        if (homeVM == null)
            homeVM = new HomeVM();
        return homeVM;
    }

    public void destoryHomeManager() {
        homeVM = null;
    }

    /**
     * 存储下载数据
     */
    public void saveDownLoadInfo(List<PDF> list) {

        // Each PDF is stored as Gson JSON under its lectureUrl, so saving a PDF whose lectureUrl
        // is already stored overwrites the older record; the whole list goes out in one commit,
        // and an empty list commits no change.
        SharedPreferences sp = context.getSharedPreferences("downfile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        for (int i = 0; i < list.size(); i++) {
            String json = new Gson().toJson(list.get(i));
            editor.putString(list.get(i).lectureUrl, json);
        }
        editor.commit();

    }

    /**
     * 查询下载
     */
    public List<PDF> queryDownloadedInfos() {
        SharedPreferences sp = context.getSharedPreferences("downfile", Context.MODE_PRIVATE);
        // Every value is cast to String and parsed as a PDF, so this expects "downfile" to hold
        // only entries written by saveDownLoadInfo; list order follows getAll's map iteration, not
        // save order.
        Map<String, ?> infos = sp.getAll();
        List<PDF> pdfs = new ArrayList<>();
        // The keys are the lectureUrl values used by saveDownLoadInfo, whatever the loop variable
        // is called.
        for (String lectureName : infos.keySet()) {
            String json = (String) infos.get(lectureName);
            PDF pdf = new Gson().fromJson(json, PDF.class);
            pdfs.add(pdf);
        }
        return pdfs;
    }

    /**
     * 查询下载完成且文件存在的讲义，按课程分组
     */
    public Map<Integer, List<PDF>> queryDownloadAllFiles() {
        // Results are grouped by courseId: for example, valid records with courseIds 3, 3 and 5
        // give {3: [a, b], 5: [c]}.
        SharedPreferences sp = context.getSharedPreferences("downfile", Context.MODE_PRIVATE);
        Map<String, ?> infos = sp.getAll();
        Map<Integer, List<PDF>> pdfs = new HashMap<>();
        for (String lectureId : infos.keySet()) {
            String json = (String) infos.get(lectureId);
            PDF pdf = new Gson().fromJson(json, PDF.class);

            XLog.i("查询是否下载完成：" + pdf);
            // Index 2 is the status; an id DownloadManager no longer knows leaves the default 0,
            // which is not STATUS_SUCCESSFUL, so that record is skipped.
            int[] bytesAndStatus = getBytesAndStatus(pdf.downloadId);
            if (bytesAndStatus[2] == DownloadManager.STATUS_SUCCESSFUL) {
                XLog.i("下载管理器状态：下载完成");
                // The file is looked up by name in the root of the external files dir, for example
                // lectureName "Ch1" gives <externalFilesDir>/Ch1.pdf, not via the download's own
                // URI.
                File file = new File(context.getExternalFilesDir(null), pdf.lectureName + ".pdf");
                XLog.d(file.getAbsoluteFile());

                if (!file.exists()) {
                    XLog.e("下载文件不存在:" + pdf.lectureName);
                    continue;
                }
                XLog.i("下载完成且有文件：" + pdf);
                boolean isExsit = false;
                // Looks for a list already holding this course; if none is found, the block below
                // starts a new list under pdf.courseId.
                for (Integer ids : pdfs.keySet()) {
                    if (pdf.courseId == ids) {
                        isExsit = true;
                        pdfs.get(ids).add(pdf);
                        break;
                    }
                }
                if (!isExsit) {
                    List<PDF> list = new ArrayList<>();
                    list.add(pdf);
                    pdfs.put(pdf.courseId, list);
                }

            }
        }

        return pdfs;
    }

    /**
     * Returns {bytes downloaded so far, total bytes, status}, keeping {-1, -1, 0} when the query
     * returns no row; the cursor is closed in finally even if reading a column throws.
     */
    private int[] getBytesAndStatus(long downloadId) {
        int[] bytesAndStatus = new int[]{
                -1, -1, 0
        };
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        DownloadManager totalDownManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = null;
        try {
            c = totalDownManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(
                        DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    /**
     * Stored in "Config" next to the test page settings; getDefinition returns 1 when nothing has
     * been saved.
     */
    public void saveDefinition(int definition) {
        SharedPreferences sp = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("definition", definition);
        editor.commit();
    }


    public int getDefinition() {
        SharedPreferences sp = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
        return sp.getInt("definition", 1);
    }

    /**
     * getSpeed reads this back and returns 1.0f when unset.
     */
    public void saveSpeed(float speed) {
        SharedPreferences sp = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat("speed", speed);
        editor.commit();
    }
    /**
     * isRmindCreaterPlan returns true until false has been saved here.
     */
    public void saveIsRmindCreaterPlan(boolean isRmindCreaterPlan) {
        SharedPreferences sp = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isRmindCreaterPlan", isRmindCreaterPlan);
        editor.commit();
    }


    public float getSpeed() {
        SharedPreferences sp = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
        return sp.getFloat("speed", 1);
    }
    public boolean isRmindCreaterPlan() {
        SharedPreferences sp = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
        return sp.getBoolean("isRmindCreaterPlan", true);
    }

}
