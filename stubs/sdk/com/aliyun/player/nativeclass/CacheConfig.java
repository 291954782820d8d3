// Stands in for com.aliyun.player.nativeclass.CacheConfig (Aliyun player SDK, not served here).
// MediaPlayer keeps no cache of its own, so the stand-in player only holds this setting.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public String mDir;
    public int mMaxDurationS;
    public int mMaxSizeMB;
}
