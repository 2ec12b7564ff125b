/*
 * Formats dates with SimpleDateFormat and turns timestamp strings into relative labels. Each call
 * builds its own formatter, so none is shared between calls. The relative labels subtract the
 * parsed time from the current clock and sort the difference into minutes-ago, hours-ago or
 * up-to-five-days-ago buckets, after which a date is shown. getDemandCreateTime and getCommentTime
 * instead compare fixed substrings of the yyyy-MM-dd HH:mm:ss text with today's date.
 */
package com.quavora.family.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyDateFormat {

    /**
     * 默认的格式.
     */
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * yyyyMMddHHmmssS format.
     */
    public static final String FORMAT_YMDHMS = "yyyyMMddHHmmssS";

    /**
     * 格式化时间,返回指定格式.
     * 格式 yyyy-MM-dd HH:mm:ss
     *
     * @param date the date.
     * @return String
     */
    public static String format(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(DEFAULT_FORMAT);
        return df.format(date);
    }

    /**
     * 格式化时间,返回指定格式.
     *
     * @param date   the date.
     * @param format 时间格式.
     * @return String
     */
    public static String format(Date date, String format) {

        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }


    /**
     * 统计时间多少以前
     */
    private static String calHowLongDistanceNoEnd(String timeString, String format) {
        // The current time is read first, because the same calendar is then reused to hold the
        // parsed time.
        Calendar calendar = Calendar.getInstance();
        long currentMill = calendar.getTimeInMillis();

        SimpleDateFormat df = new SimpleDateFormat(format);
        try {
            calendar.setTime(df.parse(timeString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long paramMill = calendar.getTimeInMillis();


        // The window products stay within int (five days is 432,000,000 ms). Example: cp = 150,000
        // ms misses 0–60,000 and 60,000–120,000 and falls in 120,000–180,000, so the label reads 3
        // minutes ago. i is the window's upper end in minutes.
        long cp = currentMill - paramMill;
        long start, end;
        if (cp <= 60 * 1000 * 60) {
            start = 0;
            end = 1000 * 60;
            for (int i = 1; i <= 60; i++) {
                if (cp > start && cp < end) {
                    df = new SimpleDateFormat("HH:mm");
                    return i + "分钟前";
                }
                start = end;
                end += 1000 * 60;
            }
            return "1小时前";
        } else if (cp <= 24 * 1000 * 60 * 60) {
            start = 60 * 1000 * 60;
            end = 2 * 60 * 1000 * 60;
            for (int i = 1; i <= 24; i++) {
                if (cp > start && cp < end) {
                    df = new SimpleDateFormat("HH:mm");
                    return i + "小时前";
                }
                start = end;
                end += 60 * 1000 * 60;
            }
            return "1天前";
        } else if (cp <= 5 * 24 * 1000 * 60 * 60) {
            start = 24 * 60 * 1000 * 60;
            end = 48 * 60 * 1000 * 60;
            for (int i = 1; i <= 5; i++) {
                if (cp > start && cp < end) {
                    df = new SimpleDateFormat("HH:mm");
                    return i + "天前";
                }
                start = end;
                end += 24 * 60 * 1000 * 60;
            }
            return "5天前";
        } else {
            // Anything older than five days shows only the month and day of the parsed time.
            df = new SimpleDateFormat("MM月dd日");
            return df.format(calendar.getTime());
        }
    }


    /**
     * A null date formats the current time instead.
     */
    public static String formatDateToString(Date date, String format) {

        SimpleDateFormat simpleDateFormat = null;
        Date date1 = null;

        if (date == null) {
            date1 = new Date();
        } else {
            date1 = date;
        }

        simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date1);
    }

    public static class TimeCalculation {

        /**
         * 统计时间多少以前
         *
         * @param timeString 用户传指定格式的格式化好的时间字符串
         */
        public static String getHowLongDistance(String timeString) {
            return calHowLongDistance(timeString, DEFAULT_FORMAT);
        }

        /**
         * 统计时间多少以前
         */
        public static String getHowLongDistanceNoEnd(String timeString) {
            return calHowLongDistanceNoEnd(timeString, DEFAULT_FORMAT);
        }

        /**
         * 统计时间多少以前
         */
        public static String getHowLongDistance(String timeString, String format) {

            return calHowLongDistance(timeString, format);
        }

        /**
         * Uses the same buckets as calHowLongDistanceNoEnd, but each label is followed by the
         * parsed time as HH:mm, and times older than five days show yyyy-MM-dd.
         */
        private static String calHowLongDistance(String timeString, String format) {

            Calendar calendar = Calendar.getInstance();
            long currentMill = calendar.getTimeInMillis();

            SimpleDateFormat df = new SimpleDateFormat(format);
            try {
                calendar.setTime(df.parse(timeString));
            } catch (ParseException e) {
                e.printStackTrace();
                // Unparseable input is returned unchanged instead of a label.
                return timeString;
            }
            long paramMill = calendar.getTimeInMillis();


            long cp = currentMill - paramMill;
            long start, end;
            if (cp <= 60 * 1000 * 60) {
                start = 0;
                end = 1000 * 60;
                for (int i = 1; i <= 60; i++) {
                    if (cp > start && cp < end) {
                        df = new SimpleDateFormat("HH:mm");
                        return new StringBuilder().append(i).append("分钟前")
                                .append(df.format(calendar.getTime())).toString();
                    }
                    start = end;
                    end += 1000 * 60;
                }
                return "1小时前";
            } else if (cp <= 24 * 1000 * 60 * 60) {
                start = 60 * 1000 * 60;
                end = 2 * 60 * 1000 * 60;
                for (int i = 1; i <= 24; i++) {
                    if (cp > start && cp < end) {
                        df = new SimpleDateFormat("HH:mm");
                        return new StringBuilder().append(i).append("小时前")
                                .append(df.format(calendar.getTime())).toString();
                    }
                    start = end;
                    end += 60 * 1000 * 60;
                }
                return "1天前";
            } else if (cp <= 5 * 24 * 1000 * 60 * 60) {
                start = 24 * 60 * 1000 * 60;
                end = 48 * 60 * 1000 * 60;
                for (int i = 1; i <= 5; i++) {
                    if (cp > start && cp < end) {
                        df = new SimpleDateFormat("HH:mm");
                        return new StringBuilder().append(i).append("天前")
                                .append(df.format(calendar.getTime())).toString();
                    }
                    start = end;
                    end += 24 * 60 * 1000 * 60;
                }
                return "5天前";
            } else {
                df = new SimpleDateFormat("yyyy-MM-dd");
                return df.format(calendar.getTime());
            }
        }

        /**
         * 将需求创建时间 转换成 今天 HH:mm 或 yyyy-MM-dd HH:mm 格式
         */
        public static String getDemandCreateTime(String time) {
            // time must be in DEFAULT_FORMAT and at least 16 characters long, or substring throws.
            // A time of today at 09:30:00 yields the today prefix followed by 09:30.
            Date current = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT);
            String currentTime = sdf.format(current);

            // Characters 0–9 hold yyyy-MM-dd and characters 11–15 hold HH:mm.
            if (currentTime.substring(0, 10).equals(time.substring(0, 10))) {
                return "今天 " + time.substring(11, 16);
            } else {
                return time.substring(0, 16);
            }
        }

        /**
         * 将评论时间 转换成 HH:mm、MM-dd HH:mm 或 yyyy-MM-dd HH:mm 格式
         */
        public static String getCommentTime(String time) {
            Date current = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT);
            String currentTime = sdf.format(current);

            // Same day gives HH:mm, and same year gives MM-dd HH:mm (characters 5–15). Otherwise
            // the result is yyyy-MM-dd HH:mm.
            if (currentTime.substring(0, 10).equals(time.substring(0, 10))) {
                return time.substring(11, 16);
            } else if (currentTime.substring(0, 4).equals(time.substring(0, 4))) {
                return time.substring(5, 16);
            } else {
                return time.substring(0, 16);
            }
        }

    }
}
