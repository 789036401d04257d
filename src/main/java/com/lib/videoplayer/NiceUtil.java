package com.lib.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lib.videoplayer.kbd.modul.KBDVideo;

import java.util.Locale;

/**
 * Player helpers: the activity behind a context, time text, and what the player keeps between
 * plays (position per URL, the KBDVideo per video, the continuous-play setting), each in its own
 * SharedPreferences file.
 */
public class NiceUtil {

    private static final String SP_PLAY_POSITION = "kbd_video_play_position";
    private static final String SP_KBD_VIDEO = "kbd_video";
    private static final String SP_VIDEO_SETTING = "kbd_video_setting";
    private static final String KEY_CONTINUOUSLY_PLAY = "is_continuously_play_video";

    /**
     * Unwraps ContextWrappers until an Activity is found; null if there is none.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Milliseconds as "mm:ss", or "HH:mm:ss" from one hour on. Negative values and values of a
     * day or more give "00:00".
     */
    public static String formatTime(long milliseconds) {
        if (milliseconds <= 0 || milliseconds >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = milliseconds / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * Keeps the position (ms) to resume the given URL from; 0 starts it over.
     */
    public static void savePlayPosition(Context context, String url, long position) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        context.getSharedPreferences(SP_PLAY_POSITION, Context.MODE_PRIVATE)
                .edit()
                .putLong(url, position)
                .apply();
    }

    /**
     * The position kept for the URL, 0 if none.
     */
    public static long getSavedPlayPosition(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        return context.getSharedPreferences(SP_PLAY_POSITION, Context.MODE_PRIVATE).getLong(url, 0);
    }

    /**
     * The KBDVideo kept for this video URL (its hint flags, watched parts, settings). A knowledgeId
     * other than -1 must match the kept one. Without a match a new KBDVideo is returned, with the
     * URL as its normal-definition source.
     */
    public static KBDVideo getKBDVideo(Context context, String url, int knowledgeId) {
        if (!TextUtils.isEmpty(url)) {
            String json = context.getSharedPreferences(SP_KBD_VIDEO, Context.MODE_PRIVATE).getString(url, null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    KBDVideo video = new Gson().fromJson(json, KBDVideo.class);
                    if (video != null && (knowledgeId == -1 || video.getKnowledgeID() == knowledgeId)) {
                        return video;
                    }
                } catch (Exception e) {
                    LogUtil.e("读取视频记录失败", e);
                }
            }
        }
        KBDVideo video = new KBDVideo();
        video.setNomalVideoUrl(url);
        video.setCurrentDataSource(url);
        if (knowledgeId != -1) {
            video.setKnowledgeID(knowledgeId);
        }
        return video;
    }

    /**
     * Keeps the KBDVideo under its normal-definition URL; a video without one is not kept.
     */
    public static void saveKBDVideo(Context context, KBDVideo video) {
        if (video == null || TextUtils.isEmpty(video.getNomalVideoUrl())) {
            return;
        }
        context.getSharedPreferences(SP_KBD_VIDEO, Context.MODE_PRIVATE)
                .edit()
                .putString(video.getNomalVideoUrl(), new Gson().toJson(video))
                .apply();
    }

    /**
     * Whether the next video starts by itself when one ends; on until the user turns it off.
     */
    public static boolean getIsContinuouslyPlayVideo(Context context) {
        return context.getSharedPreferences(SP_VIDEO_SETTING, Context.MODE_PRIVATE).getBoolean(KEY_CONTINUOUSLY_PLAY, true);
    }

    public static void saveIsContinuouslyPlayVideo(Context context, boolean isContinuously) {
        context.getSharedPreferences(SP_VIDEO_SETTING, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_CONTINUOUSLY_PLAY, isContinuously)
                .apply();
    }

    /**
     * Forgets everything the player kept (e.g. when the account is deleted).
     */
    public static void clearData(Context context) {
        clear(context, SP_PLAY_POSITION);
        clear(context, SP_KBD_VIDEO);
        clear(context, SP_VIDEO_SETTING);
    }

    private static void clear(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }
}
