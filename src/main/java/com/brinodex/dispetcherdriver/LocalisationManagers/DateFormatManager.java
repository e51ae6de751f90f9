/*
 * Turns epoch milliseconds into display strings and parses strings back to Dates, using the date
 * ordering stored on the signed-in user's country. Each ordering is an eDateFormat constant that
 * supplies SimpleDateFormat patterns, and getFormatByType maps a type key such as 'date' or 'time'
 * to one of them. The public overloads fill in the device time zone or resolve a zone id, then
 * converge on the TimeZone versions. Those fetch the country's pattern and apply it with the
 * locale of the app's current configuration. Exceptions from SimpleDateFormat are caught:
 * formatting then yields the raw pattern and parsing the current time.
 */
package com.brinodex.dispetcherdriver.LocalisationManagers;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.Utils.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatManager {

    /**
     * The time patterns are the same in all three constants. Only the order of day, month and year
     * changes, and longDateWithSmallTimeAndSmallDate appends HH:mm to the long date.
     */
    public enum eDateFormat {
        DMY {
            @Override
            public String date() {
                return "dd/MM/yyyy";
            }

            @Override
            public String longDate() {
                return "dd MMMM yyyy";
            }

            @Override
            public String longDateWithSmallDate() {
                // A single 'd' prints the day without a leading zero, unlike 'dd' in longDate, and
                // 'MMMM' is the full month name.
                return "d MMMM yyyy";
            }

            @Override
            public String longDateWithSmallTimeAndSmallDate() {
                return "d MMMM yyyy, HH:mm";
            }

            @Override
            public String longTime() {
                return "HH:mm:ss";
            }

            @Override
            public String longDateWithoutYear() {
                // 'MMM' gives the abbreviated month name in the formatter's locale.
                return "dd MMM";
            }

            @Override
            public String shortDateWithoutYear() {
                return "dd/MM";
            }

            @Override
            public String slashDate() {
                return "dd/MM/yy";
            }

            @Override
            public String time() {
                return "HH:mm";
            }

            // An unknown type key falls back to date(), so 'weekday' gives dd/MM/yyyy here. A null
            // key throws, because switching on a null String does. The same switch is repeated in
            // MDY and YMD, so a new type key must be added to all three.
            @Override
            public String getFormatByType(String type) {
                switch (type) {
                    case "date":
                        return date();
                    case "longDate":
                        return longDate();
                    case "longTime":
                        return longTime();
                    case "longDateWithoutYear":
                        return longDateWithoutYear();
                    case "time":
                        return time();
                    case "shortDateWithoutYear":
                        return shortDateWithoutYear();
                    case "longDateWithSmallDate":
                        return longDateWithSmallDate();
                    case "slashDate":
                        return slashDate();
                    case "longDateWithSmallTimeAndSmallDate":
                        return longDateWithSmallTimeAndSmallDate();
                }
                return date();
            }
        },
        MDY {
            @Override
            public String date() {
                return "MM/dd/yyyy";
            }

            @Override
            public String longDate() {
                return "MMMM dd yyyy";
            }

            @Override
            public String longDateWithSmallDate() {
                return "MMMM d yyyy";
            }

            @Override
            public String longDateWithSmallTimeAndSmallDate() {
                return "MMMM d yyyy, HH:mm";
            }

            @Override
            public String longTime() {
                return "HH:mm:ss";
            }

            @Override
            public String longDateWithoutYear() {
                return "MMM dd";
            }

            @Override
            public String slashDate() {
                return "MM/dd/yy";
            }

            @Override
            public String shortDateWithoutYear() {
                return "MM/dd";
            }

            @Override
            public String time() {
                return "HH:mm";
            }

            // Same key mapping as in DMY, but it returns this constant's month-first patterns, so
            // 'date' gives MM/dd/yyyy.
            @Override
            public String getFormatByType(String type) {
                switch (type) {
                    case "date":
                        return date();
                    case "longDate":
                        return longDate();
                    case "longTime":
                        return longTime();
                    case "longDateWithoutYear":
                        return longDateWithoutYear();
                    case "time":
                        return time();
                    case "shortDateWithoutYear":
                        return shortDateWithoutYear();
                    case "longDateWithSmallDate":
                        return longDateWithSmallDate();
                    case "slashDate":
                        return slashDate();
                    case "longDateWithSmallTimeAndSmallDate":
                        return longDateWithSmallTimeAndSmallDate();
                }
                return date();
            }
        },
        YMD {
            @Override
            public String date() {
                return "yyyy/MM/dd";
            }

            @Override
            public String longDate() {
                return "yyyy MMMM dd";
            }

            @Override
            public String longDateWithSmallDate() {
                return "yyyy MMMM d";
            }

            @Override
            public String longDateWithSmallTimeAndSmallDate() {
                return "yyyy MMMM d, HH:mm";
            }

            @Override
            public String longTime() {
                return "HH:mm:ss";
            }

            @Override
            public String longDateWithoutYear() {
                // YMD uses the month-first order for the yearless forms, the same as MDY.
                return "MMM dd";
            }

            @Override
            public String shortDateWithoutYear() {
                return "MM/dd";
            }

            @Override
            public String slashDate() {
                return "yy/MM/dd";
            }

            @Override
            public String time() {
                return "HH:mm";
            }

            @Override
            public String getFormatByType(String type) {
                switch (type) {
                    case "date":
                        return date();
                    case "longDate":
                        return longDate();
                    case "longTime":
                        return longTime();
                    case "longDateWithoutYear":
                        return longDateWithoutYear();
                    case "time":
                        return time();
                    case "shortDateWithoutYear":
                        return shortDateWithoutYear();
                    case "longDateWithSmallDate":
                        return longDateWithSmallDate();
                    case "slashDate":
                        return slashDate();
                    case "longDateWithSmallTimeAndSmallDate":
                        return longDateWithSmallTimeAndSmallDate();
                }
                return date();
            }
        };

        public abstract String date();

        public abstract String longDate();

        public abstract String longDateWithSmallDate();

        public abstract String longDateWithSmallTimeAndSmallDate();

        public abstract String longTime();

        public abstract String longDateWithoutYear();

        public abstract String shortDateWithoutYear();

        public abstract String slashDate();

        public abstract String time();

        /**
         * Every constant implements this lookup, and all format and parse methods use it to turn a
         * type key into a pattern.
         */
        public abstract String getFormatByType(String type);
    }

    /**
     * Formats the same instant twice in the device's default zone and joins the parts with ', '.
     * With DMY, 'date' and 'time' give text shaped like dd/MM/yyyy, HH:mm.
     */
    public static String formatDateTime(long date, String firstType, String secondType) {
        return formatDate(date, Calendar.getInstance().getTimeZone(), firstType) + ", " + formatDate(date, Calendar.getInstance().getTimeZone(), secondType);
    }

    /**
     * date must be non-null. Its epoch milliseconds are passed on, and the device's default zone
     * is used.
     */
    public static String formatDate(Date date, String type) {
        return formatDate(date.getTime(), type);
    }

    public static String formatDate(long date, String type) {
        return formatDate(date, Calendar.getInstance().getTimeZone(), type);
    }

    /**
     * TimeZone.getTimeZone returns GMT for an id it doesn't recognise, so a misspelt id formats in
     * GMT rather than failing.
     */
    public static String formatDate(long date, String tzId, String type) {
        TimeZone tz = TimeZone.getTimeZone(tzId);
        return formatDate(date, tz, type);
    }

    /**
     * Every format overload ends here. It needs a signed-in country whose dateFormat was set, for
     * example through setDateFormat, because a null dateFormat throws before any formatting.
     */
    public static String formatDate(long date, TimeZone tz, String type) {
        Country mCountry = UserInfo.INSTANCE.getCountry();
        String format = mCountry.dateFormat.getFormatByType(type);
        return finalFormat(date, tz, format);
    }

    public static Date parseDate(String strDate, String type) {
        return parseDate(strDate, Calendar.getInstance().getTimeZone(), type);
    }

    public static Date parseDate(String strDate, String tzId, String type) {
        TimeZone tz = TimeZone.getTimeZone(tzId);
        return parseDate(strDate, tz, type);
    }

    /**
     * Uses the same country pattern and app locale as formatDate. Any parse failure returns the
     * current moment rather than null or an exception, so callers cannot tell a rejected string
     * from a real value near now.
     */
    public static Date parseDate(String strDate, TimeZone tz, String type) {
        Country mCountry = UserInfo.INSTANCE.getCountry();
        String format = mCountry.dateFormat.getFormatByType(type);
        Date res;
        // A new SimpleDateFormat is built on each call. SimpleDateFormat is not thread-safe, so
        // sharing one instance across threads would need locking.
        SimpleDateFormat f = new SimpleDateFormat(format, ApplicationGlobals.getInstance().mContext.getResources().getConfiguration().locale);
        f.setTimeZone(tz);
        try {
            res = f.parse(strDate);
        } catch (Exception e) {
            res = new Date();
        }
        return res;
    }

    /**
     * Applies the pattern in the given zone. If formatting throws, the pattern string itself is
     * returned (for example 'HH:mm'), so callers always receive some text.
     */
    private static String finalFormat(long date, TimeZone tz, String format) {
        SimpleDateFormat f = new SimpleDateFormat(format, ApplicationGlobals.getInstance().mContext.getResources().getConfiguration().locale);
        f.setTimeZone(tz);
        String res;
        try {
            res = f.format(date);
        } catch (Exception e) {
            res = format;
        }
        return res;
    }

}
