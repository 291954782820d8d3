/*
 * Gives the current wall-clock time as decimal milliseconds since the epoch.
 */
package util;

/**
 * 请求签名用的时间戳
 */
public final class TimeStamps {
    private TimeStamps() {}

    /** 当前时间的毫秒数 */
    public static String timeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
