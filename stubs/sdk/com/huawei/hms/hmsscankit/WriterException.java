// Stand-in for Huawei HMS ScanKit's WriterException (the SDK is not served here).
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
