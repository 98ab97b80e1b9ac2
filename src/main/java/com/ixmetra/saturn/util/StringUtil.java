package com.ixmetra.saturn.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.ixmetra.saturn.db.Constant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String, date and small conversion helpers.
 */
public class StringUtil {

    private static final String FORMAT_ALL = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_YMD = "yyyy-MM-dd";
    private static final Pattern PATTERN_EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PATTERN_NUMBER = Pattern.compile("^\\d+$");

    /**
     * Time from the given moment ("yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd") until now, as
     * "X天X小时X分钟"; leading zero units are left out ("3小时5分钟", "0分钟"). "" when it does not parse.
     */
    public static String dateDiff(String time) {
        Date date = parse(time, FORMAT_ALL);
        if (date == null) {
            date = parse(time, FORMAT_YMD);
        }
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 0) {
            diff = 0;
        }
        long minutesAll = diff / (60 * 1000);
        long days = minutesAll / (24 * 60);
        long hours = minutesAll % (24 * 60) / 60;
        long minutes = minutesAll % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分钟");
        return sb.toString();
    }

    /**
     * Joins the items' string values with the separator, in iteration order. A null item counts
     * as "". A null or empty collection gives "".
     */
    public static String arrayToString(Collection<?> collection, String separator) {
        if (collection == null || collection.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : collection) {
            if (!first) {
                sb.append(separator);
            }
            first = false;
            sb.append(item == null ? "" : String.valueOf(item));
        }
        return sb.toString();
    }

    /**
     * Joins the non-empty strings with the separator, e.g. ("-", {"A", "", "C"}) gives "A-C".
     */
    public static String arrayToString(String separator, String[] array) {
        if (array == null) {
            return "";
        }
        List<String> list = new ArrayList<>();
        for (String s : array) {
            if (!TextUtils.isEmpty(s)) {
                list.add(s);
            }
        }
        return arrayToString(list, separator);
    }

    /**
     * Parses "#rrggbb" / "#aarrggbb" (the colours the server sends). Black when it does not parse.
     */
    public static int getColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return Color.BLACK;
        }
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && PATTERN_EMAIL.matcher(email.trim()).matches();
    }

    /**
     * True for a non-empty string of digits only (it can then go to Integer.parseInt).
     */
    public static boolean isNumber(String str) {
        return !TextUtils.isEmpty(str) && PATTERN_NUMBER.matcher(str).matches();
    }

    /**
     * "[a, b, c]" for logs; "null" for null.
     */
    public static String toString(String[] array) {
        return Arrays.toString(array);
    }

    /**
     * Splits by the regular expression as String.split does: empty entries inside are kept and
     * trailing ones dropped. A null or empty string gives an empty list.
     */
    public static List<String> stringToList(String str, String regex) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        list.addAll(Arrays.asList(str.split(regex)));
        return list;
    }

    /**
     * Text of an asset file (UTF-8), "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            char[] buffer = new char[4096];
            int len;
            while ((len = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignore) {
                }
            }
        }
        return sb.toString();
    }

    /**
     * A duration as "mm:ss", or "HH:mm:ss" from one hour on: 65 gives "01:05", 3725 gives
     * "01:02:05".
     */
    public static String getTimeBySecond(int second) {
        if (second < 0) {
            second = 0;
        }
        int hours = second / 3600;
        int minutes = second % 3600 / 60;
        int seconds = second % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * A date-only "yyyy-MM-dd" becomes "yyyy-MM-dd 00:00:00"; any other value is returned as it is.
     */
    public static String dateYMDToAll(String date) {
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        if (parse(date, FORMAT_ALL) != null) {
            return date;
        }
        Date ymd = parse(date, FORMAT_YMD);
        if (ymd == null) {
            return date;
        }
        return new SimpleDateFormat(FORMAT_ALL, Locale.US).format(ymd);
    }

    /**
     * The time of day ("HH:mm") of a schedule's begin time "yyyy-MM-dd HH:mm:ss"; the value itself
     * when it does not parse.
     */
    public static String getLiveSchedulesDateStringFormate(String time) {
        Date date = parse(time, FORMAT_ALL);
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat("HH:mm", Locale.US).format(date);
    }

    /**
     * The last path segment of a URL or path, without a query: "a/b/c.png?x=1" gives "c.png".
     */
    public static String getFileNameByImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int slash = name.lastIndexOf('/');
        return slash >= 0 ? name.substring(slash + 1) : name;
    }

    /**
     * Opens the dialer with the service number.
     */
    public static void callCompanyPhone(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constant.KEY_TEL_SERVICE));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Date parse(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String text = time.trim();
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        sdf.setLenient(false);
        // The whole text must be used: "yyyy-MM-dd" alone would also accept "2020-01-02 10:00:00".
        ParsePosition position = new ParsePosition(0);
        Date date = sdf.parse(text, position);
        return date != null && position.getIndex() == text.length() ? date : null;
    }
}
