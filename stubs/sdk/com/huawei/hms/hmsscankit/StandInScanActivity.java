// Stand-in for Huawei HMS ScanKit's scanner screen (the SDK is not served here, and this host has
// no camera to scan with): it says so and ends cancelled, as a scan the user backs out of.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class StandInScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "没有可用于扫码的相机", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
