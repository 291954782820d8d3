package app.util;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;

/**
 * Turns a failed request into a message for the user. getErrorMessage, toMessage, getMessage and
 * describe are one job under the names the callers use.
 */
public final class ErrorHelper {

    private ErrorHelper() {}

    public static String getErrorMessage(Throwable e) {
        // Order matters: SocketTimeoutException and Moshi's JsonEncodingException are both
        // IOExceptions, so the specific checks must come before the generic IOException one.
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络设置";
        }
        if (e instanceof HttpException) {
            // A 500 response gives "服务器异常（500），请稍后重试".
            return "服务器异常（" + ((HttpException) e).code() + "），请稍后重试";
        }
        if (e instanceof JsonDataException || e instanceof JsonEncodingException) {
            return "数据解析失败";
        }
        if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        // Any other error shows its own message, or the fixed fallback when it has none.
        String message = e.getMessage();
        return message != null ? message : "未知错误";
    }

    public static String toMessage(Throwable e) {
        return getErrorMessage(e);
    }

    public static String getMessage(Throwable e) {
        return getErrorMessage(e);
    }

    public static String describe(Throwable e) {
        return getErrorMessage(e);
    }

    /** An expired session (HTTP 401) goes to onRelogin, anything else to onError with its message. */
    public static void handle(Throwable e, Function0<Unit> onRelogin, Function1<? super String, Unit> onError) {
        // Only 401 goes to relogin; every other HTTP code gets a message.
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            onRelogin.invoke();
        } else {
            onError.invoke(getErrorMessage(e));
        }
    }

    /** The name of the process with this pid, from /proc; null when it cannot be read. */
    public static String getProcessName(int pid) {
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            // At most 256 bytes are read, so a longer name is cut off.
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            // Stops when the buffer is full or read returns -1 at end of stream.
            while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                length += read;
            }
            int end = 0;
            // cmdline holds NUL-separated arguments, and the name is the first one.
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }
}
