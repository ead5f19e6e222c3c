/*
 * Stand-in for TUIKit live's UIUtil (com.tencent.qcloud.tim.tuikit.live.utils): the time formats of
 * the live summary.
 */
package com.tencent.qcloud.tim.tuikit.live.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UIUtil {
    private UIUtil() {
    }

    /** A time in milliseconds as local "yyyy-MM-dd HH:mm". */
    public static String getDateToTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * A duration in seconds as the whole minutes the summary shows ("共N分钟"); a started minute
     * counts, so a short live shows 1.
     */
    public static long getSecond(long seconds) {
        return seconds <= 0 ? 0 : (seconds + 59) / 60;
    }
}
