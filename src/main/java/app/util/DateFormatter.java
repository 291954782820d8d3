/*
 * Formats a Date with a caller-given pattern, always in the GMT+8 time zone, through a single
 * shared instance.
 */
package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class DateFormatter{
    public static final DateFormatter INSTANCE;

    public final String format(Date date,String pattern) {
        if (date == null) {
            // A null date yields a single space, not an empty string.
            return " ";
        } else {
            // A new formatter is built on each call, so the pattern is parsed every time and no
            // formatter state is shared between threads.
            DateFormat sdm = new SimpleDateFormat(pattern);
            sdm.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return sdm.format(date);
        }
    }

    private DateFormatter() {}

    static {
        INSTANCE = new DateFormatter();
    }
}
