// Stands in for com.aliyun.player.nativeclass.PlayerConfig (Aliyun player SDK, not served here):
// the settings the stand-in player (AliyunVodPlayerView on MediaPlayer) acts on.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    /** Milliseconds a source may take to prepare before it fails with ERROR_LOADING_TIMEOUT. */
    public int mNetworkTimeout = 15000;
    /** How many times a failed source is opened again before the error is reported. */
    public int mNetworkRetryCount = 2;

    public PlayerConfig copy() {
        PlayerConfig config = new PlayerConfig();
        config.mNetworkTimeout = mNetworkTimeout;
        config.mNetworkRetryCount = mNetworkRetryCount;
        return config;
    }
}
