// Stand-in for Huawei HMS ScanKit's HmsScanBase (the SDK is not served here): the code type constants.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
