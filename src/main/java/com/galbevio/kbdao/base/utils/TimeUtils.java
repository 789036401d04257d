/*
 * Formatting helpers for durations and date distances. timeConversion, reached through a lazily
 * created instance, turns a second count into an m:ss or h:m:ss string. The static dayCount counts
 * whole days from today to a yyyy-MM-dd date.
 */
package com.galbevio.kbdao.base.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class TimeUtils {

    private static TimeUtils toolsUtil;
    private Context mContext;

    /**
     * Lazy singleton created on first call without synchronization.
     */
    public static TimeUtils getInstance() {
        if (toolsUtil == null) {
            toolsUtil = new TimeUtils();
        }
        return toolsUtil;
    }

    /**
     * 秒to时分秒
     *
     * @param s
     * @return
     */
    public String timeConversion(int s) {
        // 时
        int hours = 0;
        // 分
        int minutes = 0;
        // 秒
        int seconds = 0;

        // 余秒
        int second2 = s % 3600;
        // Only counts strictly above 3600 get an hour part: 3725 gives second2 = 125, so hours 1,
        // minutes 2, seconds 5 and "1:2:05". Exactly 3600 takes the else branch and yields
        // "60:00".
        if (s > 3600) {
            hours = s / 3600;
            // 大于等于1分钟
            if (second2 != 0) {
                if (second2 >= 60) {
                    minutes = second2 / 60;
                    // 余秒
                    seconds = second2 % 60;
                    if (seconds != 0) {
                        seconds = second2 % 60;
                    }
                } else {
                    seconds = second2;
                }
            }
        } else {
            // 分钟
            minutes = s / 60;
            // 余秒
            seconds = s % 60;
            if (seconds != 0) {
                seconds = s % 60;
            }
        }
        String str;
        if (hours == 0) {
            // Seconds are zero-padded to two digits but minutes and hours are not, so 65 gives
            // "1:05".
            str = minutes + ":" + (seconds < 10 ? "0" + seconds : seconds) + "";
        } else {
            str = hours + ":" + minutes + ":" + (seconds < 10 ? "0" + seconds : seconds) + "";
        }
        return str;
    }


    public static String dayCount(String endTime) {
        // Today is formatted and then parsed with the same pattern, so both dates are midnight in
        // the default time zone and the difference is in whole days.
        String startTime = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date start = df.parse(startTime);
            Date end = df.parse(endTime);
            long cha = end.getTime() - start.getTime();
            // Rounding rather than truncating absorbs a 23- or 25-hour day at a daylight-saving
            // change. A date two days ahead gives "2", and a past date gives a negative count.
            long result = Math.round(cha / (1000.0 * 60 * 60 * 24));
            return result + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when endTime is null or not a parseable yyyy-MM-dd date.
        return "X";
    }

}
