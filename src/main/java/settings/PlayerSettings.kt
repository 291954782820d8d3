package settings

import android.content.Context
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.nativeclass.PlayerConfig
import java.io.File

/**
 * The video player's settings: hardware decoding, an unmirrored and unrotated picture, the network
 * timeout and retries, and the cache in the app's cache folder.
 */
object PlayerSettings {
    private const val NETWORK_TIMEOUT_MS = 15000
    private const val NETWORK_RETRY_COUNT = 2
    /**
     * The cache keeps at most 3600 s, one hour, of video and 200 MB on disk.
     */
    private const val CACHE_MAX_DURATION_S = 3600
    private const val CACHE_MAX_SIZE_MB = 200

    fun isHardwareDecoderEnabled(): Boolean = true

    fun getMirrorMode(): IPlayer.MirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE

    fun getRotateMode(): IPlayer.RotateMode = IPlayer.RotateMode.ROTATE_0

    fun applyTo(config: PlayerConfig) {
        // In milliseconds: 15000 is 15 seconds before a network read gives up.
        config.mNetworkTimeout = NETWORK_TIMEOUT_MS
        config.mNetworkRetryCount = NETWORK_RETRY_COUNT
    }

    fun getCacheConfig(context: Context): CacheConfig = CacheConfig().apply {
        mEnable = true
        // Under cacheDir, so the system may delete these files when storage runs low.
        mDir = File(context.cacheDir, "player").absolutePath
        mMaxDurationS = CACHE_MAX_DURATION_S
        mMaxSizeMB = CACHE_MAX_SIZE_MB
    }
}
