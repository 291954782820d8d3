/*
 * Plays the course video named in the launching intent, stops at three face-check checkpoints held
 * by a lazily built Shot, and saves study time when playback nears its end or completes. The
 * player's position events reach onPlaybackPosition. When a checkpoint is crossed, it pauses and
 * asks the view model for a face check. That result either marks the checkpoint passed or launches
 * a face detection screen, whose OK result marks it in onActivityResult. Buttons can cache the
 * video into the cache directory over HTTP, then replay it locally from the last position, or open
 * a web page instead. finish() is overridden to ask for confirmation, so internal exits call
 * super.finish() directly, and the player listeners reach the activity only through weak
 * references.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.aliyun.loader.MediaLoader
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.source.UrlSource
import com.example.sj.aobo.beginnerappasversion.R
import com.example.sj.aobo.beginnerappasversion.model.entity.Shot
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo2
import com.example.sj.aobo.beginnerappasversion.ui.common.UserBaseActivity
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel
import com.example.sj.aobo.beginnerappasversion.viewmodel.PlayViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tr.player.widget.AliyunVodPlayerView
import timber.log.Timber
import listener.OnStoppedListener
import settings.PlayerSettings as MediaConfig
import screen.ScreenUtils
import theme.Theme
import tipsview.OnTipsViewBackClickListener
import tipsview.TipsView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class Play2Activity : UserBaseActivity() {

    /**
     * Set in onCreate. Most methods dereference it with !!, so they rely on the layout containing
     * the vodView player.
     */
    private var playerView: AliyunVodPlayerView? = null
    /**
     * Read from the "info" extra. A null play URL ends the activity at once in onCreate.
     */
    private var videoInfo: VideoInfo2? = null

    /**
     * Stays 0 until shot is first built. While it is 0, the near-end check in onPlaybackPosition
     * cannot fire.
     */
    private var durationMs = 0
    /**
     * Becomes true once the user takes the web page route. Later presses of that button, and any
     * OK face detection result, then open the page directly.
     */
    private var needsRedirect = false

    private val viewModel: PlayViewModel by viewModels()
    /**
     * Built on first read, and that read fixes the duration for the rest of the activity's life.
     * It uses the player's duration if positive, otherwise videoDuration in seconds times 1000 (90
     * becomes 90000). If neither works, it starts finishing the activity and still returns a Shot
     * for 40000 ms so callers can carry on.
     */
    private val shot by lazy {
        val playerDuration = playerView!!.duration.toInt()
        if (playerDuration > 0) {
            durationMs = playerDuration
        } else {
            // Fall back to the duration from the video info, then to a fixed 40 s
            try {
                val duration = videoInfo?.videoDuration
                if (duration != null && duration > 0) {
                    durationMs = duration * 1000
                } else {
                    finishWithMessage("\u83b7\u53d6\u89c6\u9891\u65f6\u957f\u9519\u8bef")
                    durationMs = 40_000 //40 s
                }
            } catch (e: NumberFormatException) {
                finishWithMessage("\u83b7\u53d6\u89c6\u9891\u65f6\u957f\u9519\u8bef")
                durationMs = 40_000 //40 s
            }
        }
        Shot(durationMs)
    }

    /**
     * True while playback is held at a checkpoint waiting for a face check. onResume will not
     * restart the player while it is set, and the face check dialogs clear it on dismiss.
     */
    private var pausedForShot = false

    // Face detection intents
    private val faceDetectIntent by lazy {
        // Both intents are lazy, so contentId is read from videoInfo when an intent is first used,
        // not when the activity is created.
        Intent(this, FaceDetect2Activity::class.java)
            .putExtra("contentId", videoInfo?.courseWareId)
    }
    private val faceDetectTestIntent by lazy {
        Intent(this, FaceDetectTest3Activity::class.java)
            .putExtra("contentId", videoInfo?.courseWareId)
    }

    /**
     * Sets needsRedirect and opens the web page with the play URL in its query. Whatever result
     * the page returns, resultLauncher then saves study time, and a successful save closes this
     * activity.
     */
    private fun openH5Detail() {
        needsRedirect = true
        val intent = Intent(this, H5Activity::class.java).apply {
            putExtra("url", "https://video-portal.example:8551/trafficManager/#/videoPlay?videoSrc=${videoInfo?.videoPlayUrl}")
            putExtra("title", "\u8be6\u60c5")
        }
        resultLauncher.launch(intent)
    }

    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * reaches the started state. The result code is ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        videoInfo?.let { viewModel.saveStudyTime(it.courseWareId) }
    }

    /**
     * Used for the remote play URL in onCreate as well as for cached files. Whatever path it gets
     * is handed to the player as a local source, together with the course title.
     */
    private fun playLocalVideo(mLocalVideoPath: String) {
        val source = UrlSource()
        source.uri = mLocalVideoPath
        Timber.d("mLocalVideoPath->%s", mLocalVideoPath)
        playerView!!.setLocalSource(source)
        playerView!!.setTitle(videoInfo?.courseWareName)
    }

    companion object

    /**
     * Both observers are bound to this activity's lifecycle, so they only deliver results while it
     * is active.
     */
    private fun observeViewModel() {

        // On success, shows the server message (or a default text), returns RESULT_OK and calls
        // super.finish() to skip the confirmation dialog. On failure, showSaveErrorDialog decides
        // whether a retry is still offered.
        viewModel.studyTimeResult().observe(this) { respond ->
            respond?.let {
                if (it.success) {
                    Timber.i("onResponse: %s", it.message)
                    Toast.makeText(application, it.message ?: "\u4fdd\u5b58\u5b66\u65f6\u6210\u529f", Toast.LENGTH_LONG).show()
                    setResult(RESULT_OK)
                    super@Play2Activity.finish()
                } else {
                    showSaveErrorDialog(it.message)
                }
            }
        }

        // The data code picks the reaction. "1" prompts and launches FaceDetect2Activity for the
        // earliest unpassed checkpoint. "3" marks that checkpoint passed and resumes playback with
        // no extra screen. "2" launches the test detection screen. Any other code, or a failed
        // response, only shows the message, and playback stays paused.
        viewModel.faceCheckResult().observe(this, { resp ->
            resp?.let {
                if (it.isSuccess()) {
                    when {
                        "1" == it.data -> {
                            when {
                                // Checked in order, so only the earliest unpassed checkpoint is
                                // handled. Request codes 10, 11 and 12 match checkpoints one, two
                                // and three in onActivityResult.
                                !shot.is1ShotOK -> {
                                    MaterialDialog(this).show {
                                        title(R.string.tip)
                                        cancelable(false)
                                        cancelOnTouchOutside(false)
                                        message(R.string.caution)
                                        positiveButton(android.R.string.ok) {
                                            startActivityForResult(faceDetectIntent, 10)
                                        }
                                        // Clears the pause flag once the dialog closes, so
                                        // onResume can restart playback when the face detection
                                        // screen returns.
                                        onDismiss {
                                            pausedForShot = false
                                        }
                                    }
                                }
                                !shot.is2ShotOK -> {
                                    MaterialDialog(this).show {
                                        title(R.string.tip)
                                        cancelable(false)
                                        cancelOnTouchOutside(false)
                                        message(R.string.caution)
                                        positiveButton(android.R.string.ok) {
                                            startActivityForResult(faceDetectIntent, 11)
                                        }
                                        onDismiss {
                                            pausedForShot = false
                                        }
                                    }
                                }
                                !shot.is3ShotOK -> {
                                    MaterialDialog(this).show {
                                        title(R.string.tip)
                                        cancelable(false)
                                        cancelOnTouchOutside(false)
                                        message(R.string.caution)
                                        positiveButton(android.R.string.ok) {
                                            startActivityForResult(faceDetectIntent, 12)
                                        }
                                        onDismiss {
                                            pausedForShot = false
                                        }
                                    }
                                }
                            }
                        }
                        "3" == it.data -> {
                            when {
                                !shot.is1ShotOK -> {
                                    shot.is1ShotOK = true
                                }
                                !shot.is2ShotOK -> {
                                    shot.is2ShotOK = true
                                }
                                !shot.is3ShotOK -> {
                                    shot.is3ShotOK = true
                                }
                            }
                            pausedForShot = false
                            playerView!!.start()
                        }
                        "2" == it.data -> {
                            // If all three checkpoints are already passed, nothing is shown and
                            // playback stays paused.
                            if (!shot.is3ShotOK) {
                                MaterialDialog(this).show {
                                    title(R.string.tip)
                                    cancelable(false)
                                    cancelOnTouchOutside(false)
                                    message(R.string.caution)
                                    positiveButton(android.R.string.ok) {
                                        // The request code follows the same order. For example,
                                        // with the first checkpoint passed and the second not, it
                                        // is 11.
                                        startActivityForResult(faceDetectTestIntent, if (!shot.is1ShotOK) 10 else if (!shot.is2ShotOK) 11 else 12)
                                    }
                                    onDismiss {
                                        pausedForShot = false
                                    }
                                }
                            }
                        }
                        else -> {
                            Toast.makeText(application, it.message, Toast.LENGTH_LONG).show()
                        }
                    }
                } else {
                    Toast.makeText(application, it.message, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Applies the stored decoder, mirror and rotate settings to the player. It then lets
     * MediaConfig fill the player's config object and sets that object back. Finally it starts
     * MediaLoader on the play URL with the duration in milliseconds, or 0 when the duration is
     * unknown.
     */
    private fun configurePlayer(){
        if (playerView == null) return
        playerView!!.run {
            setEnableHardwareDecoder(MediaConfig.isHardwareDecoderEnabled())
            setRenderMirrorMode(MediaConfig.getMirrorMode())
            setRenderRotate(MediaConfig.getRotateMode())
            val playerConfig: PlayerConfig = getPlayerConfig()
            MediaConfig
                .applyTo(playerConfig)
            setPlayerConfig(playerConfig)
        }
        MediaLoader.getInstance().apply {
            setOnLoadStatusListener(LoadStatusListener())
            load(videoInfo?.videoPlayUrl, (videoInfo?.videoDuration ?: 0) * 1000L)
        }
    }

    /**
     * Autoplay is on, so setting a source in playLocalVideo starts playback. Every listener wraps
     * this activity in a weak reference.
     */
    private fun initPlayerView() {
        playerView!!.run {
            setKeepScreenOn(true)
            setTheme(Theme.Blue)
            setAutoPlay(true)
            setLoopPlay(false)
            setNetConnectedListener(NetStateListener(this@Play2Activity))
            setOnCompletionListener(CompletionListener(this@Play2Activity))
            setOnStoppedListener(StoppedListener(this@Play2Activity))
            setOnPreparedListener(PreparedListener(this@Play2Activity))
            setOnPlayStateBtnClickListener(PlayStateListener(this@Play2Activity))
            setOnErrorListener(ErrorListener(this@Play2Activity))
            setOnInfoListener(InfoListener(this@Play2Activity))
            setOnTipClickListener(TipClickListener(this@Play2Activity))
            setOnTipsViewBackClickListener(TipsBackListener(this@Play2Activity))
            applyConfig()
            refreshLayout()
        }
        Timber.d("initView")
    }

    /**
     * The order matters: the view is set up, then configured, then given its source. Only after
     * that are the observers and buttons wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play)
        videoInfo = intent.getParcelableExtra("info")
        playerView = findViewById<AliyunVodPlayerView>(R.id.vodView)

        val url = videoInfo?.videoPlayUrl
        // Returning here skips the observers and button listeners, since the activity is already
        // finishing.
        if (url == null) {
            finishWithMessage("\u65e0\u6cd5\u64ad\u653e")
            return
        } else {
            initPlayerView()
            configurePlayer()
            playLocalVideo(url)
        }

        observeViewModel()

        // Cache the video in chunks, then play it locally
        findViewById<View>(R.id.btn_change).setOnClickListener { Thread { playFromUrl(url) }.start() }

        // Download the whole video, then play it locally
        findViewById<View>(R.id.btn_change2).setOnClickListener { downloadWholeVideo(url) }

        // The first press warns the user. If the first checkpoint is not yet passed, a face check
        // runs before the page is opened.
        findViewById<View>(R.id.btn_goh5).setOnClickListener {
            if (needsRedirect) {
                openH5Detail()
                return@setOnClickListener
            }
            val dialog = MaterialAlertDialogBuilder(this)
                .setTitle("\u6e29\u99a8\u63d0\u793a")
                .setMessage("\u89c6\u9891\u65e0\u6cd5\u64ad\u653e\uff0c\u5c06\u8df3\u8f6c\u65b0\u9875\u9762\u91cd\u65b0\u64ad\u653e\u3002\u8bf7\u5b8c\u6574\u770b\u5b8c\u89c6\u9891\u518d\u8fd4\u56de")
                .setCancelable(false)
                .setPositiveButton("\u786e\u5b9a\u8df3\u8f6c") { _, _ ->
                    if (!shot.is1ShotOK) {
                        // Set before launching the face check so that an OK result in
                        // onActivityResult goes straight on to openH5Detail.
                        needsRedirect = true
                        startActivityForResult(faceDetectTestIntent, 10)
                    } else {
                        openH5Detail()
                    }
                }
                .setNegativeButton("\u53d6\u6d88", null)
                .create()
            dialog.show()
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("onConfigurationChanged")
        updateOrientationLayout()
    }

    override fun onDestroy() {
        playerView!!.onDestroy()
        super.onDestroy()
    }

    /**
     * The player view handles the key first. When it returns false, the activity's own key
     * handling is skipped, so for example back does not reach the overridden finish().
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val view = playerView
        if (view != null && !view.onKeyDown(keyCode, event)) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun handleError(info: ErrorInfo) {
        if (info.code.value == ErrorCode.ERROR_SERVER_POP_UNKNOWN.value) {
        }
    }

    /**
     * CurrentPosition info carries the playback position in extraValue. That value drives all the
     * checkpoint and near-end logic. Other info codes are ignored, except the switch to a software
     * decoder, which shows a toast.
     */
    private fun handleInfo(bean: InfoBean) {
        when (bean.code) {
            InfoCode.SwitchToSoftwareVideoDecoder -> Toast.makeText(
                this@Play2Activity,
                R.string.alivc_player_switch_to_software_video_decoder,
                Toast.LENGTH_SHORT
            ).show()
            InfoCode.CurrentPosition -> onPlaybackPosition(bean.extraValue)
            else -> {
            }
        }
    }

    /**
     * Stops the player and shows its error tip with a fixed code, its hexadecimal form and a
     * message.
     */
    private fun handleNetDisconnected() {
        playerView!!.onStop()
        playerView!!.showErrorTipView(
            537198596, Integer.toHexString(537198596), "\u65e0\u6cd5\u8fde\u63a5\u5230\u670d\u52a1\u5668"
        )
        Timber.d("onNetUnConnected")
    }

    /**
     * NetStateListener always passes true, so every reconnect event replays from the player's
     * current source.
     */
    private fun handleNetReconnect(isConnected: Boolean) {
        Timber.d("onReNetConnected->%s", isConnected)
        if (isConnected) {
            playerView!!.replay()
        }
    }

    private fun handlePlayStateChange(state: Int) {
        when (state) {
            IPlayer.started -> Timber.d("started")
            IPlayer.paused -> Timber.d("paused")
        }
    }

    /**
     * Passing shot as a log argument forces its lazy construction here. The duration is therefore
     * read from the player once it reports being prepared.
     */
    private fun handlePrepared() {
        Timber.d("shot->%s", shot)
    }

    private fun handleStopped() {
    }

    private fun retryPlay(reload: Boolean) {
        if (playerView != null) {
            playerView!!.replay()
        }
    }

    /**
     * Called from the near-end check and on completion. Either way, the outcome is handled by the
     * studyTimeResult observer.
     */
    private fun refreshCourseWare() {
        if (playerView == null) return
        viewModel.saveStudyTime(videoInfo!!.courseWareId)
    }

    /**
     * Goes through the overridden finish(), so the user is asked before leaving.
     */
    private fun exitActivity() {
        finish()
    }

    /**
     * Only logs the preload outcome. Playback does not wait for it.
     */
    private class LoadStatusListener : MediaLoader.OnLoadStatusListener {
        override fun onCompleted(url: String?) {
            Timber.d( "complete:%s", url)
        }

        override fun onCanceled(url: String?) {
            Timber.d( "canceled:%s", url)
        }

        override fun onError(url: String?, code: Int, msg: String?) {
            Timber.d("error:url->%s\tcode->%d\tmsg->%s", url, code, msg)
        }
    }

    // Pauses at each face check point and keeps the user from skipping past it
    private fun onPlaybackPosition(pos: Long) {
        // Reading shot here also ensures durationMs is set before the near-end check below.
        Timber.v("currentPosition->%d,  shot->%s", pos, shot)

        // lastPos is the previous reported position. A checkpoint counts as crossed when lastPos
        // was before it and pos is at or after it. For example, with first = 60000, lastPos 59500
        // and pos 60200, playback pauses and a face check is requested. A forward seek from 30000
        // to 90000 also counts as a crossing. If lastPos is already more than 1 s past an unpassed
        // checkpoint, such as 62000, the player is sent back to 50000.
        if (!shot.is1ShotOK) {
            when {
                shot.lastPos < shot.first && pos >= shot.first -> {
                    Timber.d("shot first->(%d\t%d\t%d)", shot.lastPos, shot.first, pos)
                    playerView!!.pause()
                    pausedForShot = true
                    viewModel.requestFaceCheck()
                }
                shot.lastPos > shot.first + 1000 -> {
                    playerView!!.seekTo(shot.first - 10_000L)
                }
            }
            // Updated after the checks so the next event compares against this position. Only the
            // earliest unpassed checkpoint is watched at a time.
            shot.lastPos = pos.toInt()
        } else if (!shot.is2ShotOK) {
            if (shot.lastPos < shot.second && pos >= shot.second) {
                Timber.d("shot second->(%d\t%d\t%d)", shot.lastPos, shot.second, pos)
                playerView!!.pause()
                pausedForShot = true
                viewModel.requestFaceCheck()
            } else if (shot.lastPos > shot.second + 1000) {
                playerView!!.seekTo(shot.second - 10_000L)
            }
            shot.lastPos = pos.toInt()
        } else if (!shot.is3ShotOK) {
            if (shot.lastPos < shot.third && pos >= shot.third) {
                Timber.d("shot second->(%d\t%d\t%d)", shot.lastPos, shot.third, pos)
                playerView!!.pause()
                pausedForShot = true
                viewModel.requestFaceCheck()
            } else if (shot.lastPos > shot.third + 1000) {
                playerView!!.seekTo(shot.third - 10_000L)
            }
            shot.lastPos = pos.toInt()
        } else {
            shot.lastPos = pos.toInt()
        }

        // Fires within the last 5 s. For example, with durationMs 600000, any position above
        // 595000 pauses playback and saves study time.
        if (durationMs > 0 && pos > durationMs - 5_000L) {
            playerView!!.pause()
            refreshCourseWare()
        }
    }

    /**
     * Reverses onStop: autoplay is turned back on and playback restarts, unless it is being held
     * at a checkpoint.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        updateOrientationLayout()
        if (playerView != null) {
            if (!pausedForShot) {
                playerView!!.setAutoPlay(true)
                playerView!!.start()
            }
        }
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        updateOrientationLayout()
    }

    /**
     * Turns autoplay off and stops the player while the activity is not visible. onResume undoes
     * both.
     */
    override fun onStop() {
        super.onStop()
        Timber.d("onStop")
        if (playerView != null) {
            playerView!!.setAutoPlay(false)
            playerView!!.onStop()
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause")
    }

    /**
     * In portrait, the player fills the width and takes three quarters of it as height, so a 1080
     * px width gives 810 px. In landscape, it fills both dimensions, with fullscreen and immersive
     * flags applied except on the listed devices.
     */
    private fun updateOrientationLayout() {
        if (playerView == null) {
            return
        }
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            Timber.d("PORTRAIT")
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            playerView!!.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            // Player height is three quarters of the screen width
            val lp = playerView!!.layoutParams as RelativeLayout.LayoutParams
            lp.height = (ScreenUtils.getWidth(this).toFloat() * 3.0f / 4).toInt()
            // -1 is RelativeLayout.LayoutParams.MATCH_PARENT, as in the landscape branch.
            lp.width = -1
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Timber.d("LANDSCAPE")

            if (!isBlacklistedDevice()) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                playerView!!.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
            val lp = playerView!!.layoutParams as RelativeLayout.LayoutParams
            lp.height = -1
            lp.width = -1
        }
    }

    /**
     * Devices on which the system bars are not hidden in landscape.
     */
    private fun isBlacklistedDevice(): Boolean {
        val device = Build.DEVICE
        return ("mx5".equals(device, true) || "Redmi Note2".equals(device, true) ||
                "Z00A_1".equals(device, true) || "hwH60-L02".equals(device, true)
                || "hermes".equals(device, true)) || ("V4".equals(device, true)
                && "Meitu".equals(Build.MANUFACTURER, true)) ||
                ("m1metal".equals(device, true) && "Meizu".equals(Build.MANUFACTURER, true))
    }

    /**
     * Every call to finish() lands here, including back-key handling and exitActivity. Confirming
     * stops the player, returns RESULT_CANCELED and really finishes through super.finish().
     * Cancelling keeps the activity open.
     */
    override fun finish() {
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle("\u6e29\u99a8\u63d0\u793a")
            .setMessage("\u60a8\u4e00\u65e6\u9000\u51fa\u5f53\u524d\u9875\u9762\uff0c\u5f53\u524d\u5b66\u4e60\u8bb0\u5f55\u5c06\u4e0d\u4f1a\u4fdd\u5b58")
            .setCancelable(false)
            .setPositiveButton("\u786e\u5b9a\u9000\u51fa") { _, _ ->
                onStop()
                setResult(RESULT_CANCELED)
                super@Play2Activity.finish()
            }
            .setNegativeButton("\u7ee7\u7eed\u5b66\u4e60", null)
            .create()
        dialog.show()
    }

    /**
     * retryCount starts at 2 and each retry lowers it and saves again. After two failed retries,
     * the third failure shows a dialog whose only choice is to exit.
     */
    private fun showSaveErrorDialog(errorMessage: String?) {
        if (retryCount <= 0) {
            MaterialAlertDialogBuilder(this)
                .setTitle("\u6e29\u99a8\u63d0\u793a")
                .setMessage("\u56e0\u7f51\u7edc\u6ce2\u52a8\u4fdd\u6301\u5b66\u65f6\u5931\u8d25!\u8bf7\u8054\u7cfb\u5de5\u4f5c\u4eba\u5458")
                .setCancelable(false)
                .setPositiveButton("\u9000\u51fa") { _, _ ->
                    super.finish()
                }
                .show()
            return
        }
        MaterialAlertDialogBuilder(this)
            .setTitle("\u6e29\u99a8\u63d0\u793a")
            .setMessage(errorMessage ?: "\u4fdd\u5b58\u5b66\u65f6\u5931\u8d25,\u8bf7\u91cd\u8bd5!")
            .setCancelable(false)
            .setPositiveButton("\u91cd\u8bd5") { _, _ ->
                retryCount--
                viewModel.saveStudyTime(videoInfo!!.courseWareId)
            }
            .setNegativeButton("\u9000\u51fa") { _, _ ->
                super.finish()
            }
            .show()
    }

    /**
     * An OK result for request 10, 11 or 12 marks the matching checkpoint passed. If the result is
     * not OK, the checkpoint stays open. The dialog's dismiss has already cleared pausedForShot,
     * so playback resumes in onResume, jumps back 10 s once it is over 1 s past the checkpoint,
     * and pauses at it again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode->%d, resultCode->%d", requestCode, resultCode)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                10 -> shot.is1ShotOK = true
                11 -> shot.is2ShotOK = true
                12 -> shot.is3ShotOK = true
                else -> {

                }
            }
            if (needsRedirect) {
                openH5Detail()
            }
        }
    }

    /**
     * Shows the message if there is one, then finishes through super.finish(), skipping the
     * confirmation dialog.
     */
    private fun finishWithMessage(msg: String?) {
        if (null != msg) {
            Toast.makeText(application, msg, Toast.LENGTH_LONG).show()
        }
        setResult(RESULT_CANCELED)
        super@Play2Activity.finish()
    }

    /**
     * Shared by the HEAD, ranged and full download requests. Each request has 30 s connect and
     * read timeouts.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Caches the video from the given url in chunks and plays it locally;
     * falls back to downloading the whole file if its size is unknown.
     */
    @Synchronized fun playFromUrl(videoUrl: String) {
        // Runs on a new thread started by the button. @Synchronized plus the downloading flag stop
        // a second caching run from starting while one is active. Resuming from the cached file's
        // length lets a partial file continue where it stopped.
        if (downloading) return
        downloading = true
        downloadedBytes = getCachedFileLength(videoUrl)
        downloadVideoFromUrl(videoUrl)
    }

    /**
     * Written from the button thread, from OkHttp callback threads and from the UI thread.
     */
    var downloading = false
    /**
     * totalBytes comes from the HEAD response. downloadedBytes advances only in writeChunkToCache,
     * after a successful append.
     */
    var totalBytes: Long = 0
    var downloadedBytes: Long = 0
    /**
     * 102400 bytes per ranged request.
     */
    val chunkSize: Long = (100 * 1024).toLong() // 100KB

    private var retryCount = 2

    /**
     * The cache file is named after the URL's last path segment, so ".../v/a.mp4" gives "a.mp4". A
     * URL without '/' uses the whole string, because lastIndexOf returns -1 and the substring
     * starts at 0.
     */
    private fun getCachedFileLength(url: String): Long {
        val tmpFile = File(cacheDir, url.substring(url.lastIndexOf('/') + 1))
        return if (tmpFile.exists()) tmpFile.length() else 0L
    }

    /**
     * Sends a HEAD request to learn the file size. If the request fails or the size stays 0, it
     * falls back to downloadWholeVideo. If the cached file is shorter than the size, the chunk
     * chain starts. Otherwise the cache is treated as complete and played at once.
     */
    private fun downloadVideoFromUrl(url: String) {
        val request = Request.Builder().url(url).head().build()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                downloadWholeVideo(url)
            }
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                var msg = ""
                if (response.isSuccessful) {
                    try {
                        val length = response.header("Content-Length")
                        if (length == null) {
                            response.body?.let { totalBytes = it.contentLength() }
                        } else {
                            totalBytes = length.toLong()
                        }
                    } catch (e: Exception) {
                        msg = e.message.toString()
                        e.printStackTrace()
                    } finally {
                        if (totalBytes == 0L) {
                            runOnUiThread {
                                Toast.makeText(application, msg + "\u83b7\u53d6\u6587\u4ef6\u5927\u5c0f\u5931\u8d25\uff0c\u91cd\u65b0\u7f13\u5b58", Toast.LENGTH_LONG).show()
                            }
                            downloadWholeVideo(url)
                        } else if (downloadedBytes < totalBytes) {
                            val startByte = downloadedBytes
                            // Range ends are inclusive. From 0 with 102400-byte chunks, the first
                            // request asks for bytes 0-102399. min() caps the end at totalBytes.
                            val endByte = Math.min(startByte + chunkSize - 1, totalBytes)
                            downloadChunk(url, startByte, endByte)
                        } else {
                            downloading = false
                            runOnUiThread {
                                Toast.makeText(application, "\u7f13\u5b58\u7ed3\u675f\u5f00\u59cb\u64ad\u653e", Toast.LENGTH_LONG).show()
                                // lastPos is read before the source changes, so the local copy
                                // resumes at the last position reported by the remote stream.
                                val lastPos = shot.lastPos
                                playLocalVideo(File(cacheDir, url.substring(url.lastIndexOf('/') + 1)).absolutePath)
                                playerView!!.seekTo(lastPos.toLong())
                            }
                        }
                    }
                } else {
                    downloading = false
                    val message = response.message
                    runOnUiThread {
                        findViewById<TextView>(R.id.btn_change).text = "\u94fe\u63a5\u5931\u8d25\uff0c\u8bf7\u70b9\u51fb\u91cd\u65b0\u7f13\u5b58 " + message
                    }
                }
            }
        })
    }

    /**
     * Makes a plain GET and streams the body through a 2 KB buffer into cached_video.mp4. It
     * updates the button label as it goes, then plays the file from shot.lastPos. This path is
     * independent of the ranged cache file.
     */
    private fun downloadWholeVideo(url: String) {
        val request = Request.Builder().url(url).build()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                downloading = false
                runOnUiThread {
                    findViewById<TextView>(R.id.btn_change2).text = "\u94fe\u63a5\u5931\u8d25\uff0c\u8bf7\u70b9\u51fb\u91cd\u65b0\u7f13\u5b58"
                }
            }
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val body = response.body ?: run {
                        runOnUiThread {
                            downloading = false
                            Toast.makeText(application, "\u83b7\u53d6\u7f13\u5b58\u6570\u636e\u5f02\u5e38", Toast.LENGTH_LONG).show()
                        }
                        return
                    }
                    val inputStream = body.byteStream()
                    val outputFile = File(cacheDir, "cached_video.mp4")
                    val outputStream = FileOutputStream(outputFile)
                    val buffer = ByteArray(2048)
                    var read: Int
                    var total = 0
                    var lastTime = System.currentTimeMillis()
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        // Stops writing when the activity is finishing, closing both streams and
                        // clearing the flag.
                        if (isFinishing) {
                            downloading = false
                            outputStream.close(); inputStream.close(); return
                        }
                        total += read
                        outputStream.write(buffer, 0, read)
                        // Update the progress at most once a second
                        if (System.currentTimeMillis() - lastTime > 1000) {
                            lastTime = System.currentTimeMillis()
                            runOnUiThread {
                                // The size label is whole KB below 1024 KB, otherwise whole MB.
                                // For example, 3500000 bytes is 3417 KB, which shows as "3M".
                                val kb = total / 1024
                                val size: String = if (kb < 1024) kb.toString() + "K" else (kb / 1024).toString() + "M"
                                val btn = findViewById<TextView>(R.id.btn_change2)
                                btn.text = "\u70b9\u51fb\u7f13\u5b58\u5230\u672c\u5730\u64ad\u653e2 $size"
                            }
                        }
                    }
                    runOnUiThread {
                        val kb = total / 1024
                        val size: String = if (kb < 1024) kb.toString() + "K" else (kb / 1024).toString() + "M"
                        val btn = findViewById<TextView>(R.id.btn_change2)
                        btn.text = "\u70b9\u51fb\u7f13\u5b58\u5230\u672c\u5730\u64ad\u653e2 $size"
                    }
                    outputStream.close(); inputStream.close()
                    runOnUiThread {
                        downloading = false
                        Toast.makeText(application, "\u7f13\u5b582\u7ed3\u675f\u5f00\u59cb\u64ad\u653e", Toast.LENGTH_LONG).show()
                        val lastPos = shot.lastPos
                        playLocalVideo(outputFile.absolutePath)
                        playerView!!.seekTo(lastPos.toLong())
                    }
                } else {
                    downloading = false
                    val message = response.message
                    response.close()
                    runOnUiThread {
                        findViewById<TextView>(R.id.btn_change2).text = "\u94fe\u63a5\u5931\u8d25\uff0c\u8bf7\u70b9\u51fb\u91cd\u65b0\u7f13\u5b58 " + message
                    }
                }
            }
        })
    }

    /**
     * Each successful chunk is appended and then requests the next one from its own callback. This
     * forms a chain of asynchronous calls that ends when downloadedBytes reaches totalBytes or a
     * request fails.
     */
    private fun downloadChunk(url: String, startByte: Long, endByte: Long) {
        if (isFinishing) return
        Timber.i("onResponse downloadFileChunk: startByte\uff08%s\uff09 endByte\uff08%s\uff09", startByte, endByte)
        val request = Request.Builder().url(url).addHeader("Range", "bytes=$startByte-$endByte").build()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace(); downloading = false
                runOnUiThread {
                    findViewById<TextView>(R.id.btn_change).text = "\u94fe\u63a5\u5931\u8d25\uff0c\u8bf7\u70b9\u51fb\u91cd\u65b0\u7f13\u5b58"
                }
            }
            override fun onResponse(call: Call, response: Response) {
                if (isFinishing) { response.close(); return }
                try {
                    if (response.isSuccessful) {
                        // Reads the whole chunk into memory before appending. At most about one
                        // chunkSize is held at a time.
                        val data = response.body!!.bytes()
                        writeChunkToCache(url, data)
                        Timber.i("onResponse: %s %s", downloadedBytes, totalBytes)
                        runOnUiThread {
                            if (totalBytes > 0) {
                                // For example, 512000 of 2048000 bytes gives 25%. Multiplying
                                // before dividing keeps integer division from rounding the result
                                // down to 0.
                                val percent = ((downloadedBytes * 100) / totalBytes).toInt()
                                val btn = findViewById<TextView>(R.id.btn_change)
                                btn.text = "\u70b9\u51fb\u7f13\u5b58\u5230\u672c\u5730\u64ad\u653e $percent%"
                            }
                        }
                        if (downloadedBytes < totalBytes) {
                            val nextStart = downloadedBytes
                            val nextEnd = Math.min(nextStart + chunkSize - 1, totalBytes)
                            downloadChunk(url, nextStart, nextEnd)
                        } else {
                            runOnUiThread {
                                Toast.makeText(application, "\u7f13\u5b58\u7ed3\u675f\u5f00\u59cb\u64ad\u653e", Toast.LENGTH_LONG).show()
                                val lastPos = shot.lastPos
                                playLocalVideo(File(cacheDir, url.substring(url.lastIndexOf('/') + 1)).absolutePath)
                                playerView!!.seekTo(lastPos.toLong())
                            }
                            downloading = false
                        }
                    } else {
                        downloading = false
                        val message = response.message
                        response.close()
                        runOnUiThread {
                            findViewById<TextView>(R.id.btn_change).text = "\u94fe\u63a5\u5931\u8d25\uff0c\u8bf7\u70b9\u51fb\u91cd\u65b0\u7f13\u5b58 " + message
                        }
                    }
                } catch (e: Exception) {
                    downloading = false
                    runOnUiThread {
                        findViewById<TextView>(R.id.btn_change).text = "\u7f13\u5b58\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u65b0\u7f13\u5b58"
                    }
                }
            }
        })
    }

    /**
     * Uses the same file name as getCachedFileLength, so a later playFromUrl resumes from the
     * bytes already written.
     */
    private fun writeChunkToCache(url: String, data: ByteArray) {
        try {
            val tmpFile = File(cacheDir, url.substring(url.lastIndexOf('/') + 1))
            // Opened in append mode, so chunks must be written in order; a failed write does not
            // advance downloadedBytes, and its error ends the caching.
            FileOutputStream(tmpFile, true).use { fos ->
                fos.write(data); fos.flush(); fos.close(); downloadedBytes += data.size
            }
        } catch (e: IOException) { e.printStackTrace(); throw e }
    }

    /**
     * Hands the base class the same PlayViewModel instance this activity observes.
     */
    override fun createViewModel(): BaseViewModel = viewModel

    /**
     * Like the listeners below, it holds the activity weakly so the player's reference to the
     * listener does not keep the activity alive. Events arriving after the activity is collected
     * are dropped.
     */
    private class NetStateListener(activity: Play2Activity) : AliyunVodPlayerView.NetConnectedListener {
        private var activityRef: WeakReference<Play2Activity> = WeakReference(activity)

        override fun onReNetConnected(isReconnect: Boolean) {
            activityRef.get()?.handleNetReconnect(true)
        }

        override fun onNetUnConnected() {
            activityRef.get()?.handleNetDisconnected()
        }
    }

    private class CompletionListener(activity: Play2Activity) : IPlayer.OnCompletionListener {
        private val activityRef: WeakReference<Play2Activity> = WeakReference(activity)

        override fun onCompletion() {
            activityRef.get()?.refreshCourseWare()
        }
    }

    private class StoppedListener(activity: Play2Activity) : OnStoppedListener {
        private val activityRef: WeakReference<Play2Activity> = WeakReference(activity)

        override fun onStop() {
            activityRef.get()?.handleStopped()
        }
    }

    private class PreparedListener(activity: Play2Activity) : IPlayer.OnPreparedListener {
        private val activityRef: WeakReference<Play2Activity> = WeakReference(activity)

        override fun onPrepared() {
            activityRef.get()?.handlePrepared()
        }
    }

    private class PlayStateListener(activity: Play2Activity) : AliyunVodPlayerView.OnPlayStateBtnClickListener {
        private val activityRef: WeakReference<Play2Activity> = WeakReference(activity)

        override fun onPlayBtnClick(playerState: Int) {
            activityRef.get()?.handlePlayStateChange(playerState)
        }
    }

    private class ErrorListener(activity: Play2Activity) : IPlayer.OnErrorListener {
        private val activityRef: WeakReference<Play2Activity> = WeakReference(activity)

        override fun onError(errorInfo: ErrorInfo) {
            activityRef.get()?.handleError(errorInfo)
        }
    }

    private class InfoListener(activity: Play2Activity) : IPlayer.OnInfoListener {
        private val activityRef: WeakReference<Play2Activity> = WeakReference(activity)

        override fun onInfo(infoBean: InfoBean) {
            activityRef.get()?.handleInfo(infoBean)
        }
    }

    private class TipClickListener(activity: Play2Activity) : TipsView.OnTipClickListener {
        private val activityRef: WeakReference<Play2Activity> = WeakReference(activity)

        /**
         * A loading timeout replays directly. Any other error code goes through retryPlay, which
         * also replays when the view exists.
         */
        override fun onRetryPlay(errorCode: Int) {
            val activity = activityRef.get()
            if (activity != null) {
                if (errorCode == ErrorCode.ERROR_LOADING_TIMEOUT.value) {
                    activity.playerView!!.replay()
                } else {
                    activity.retryPlay(false)
                }
            }
        }

        override fun onContinuePlay() {}

        override fun onStopPlay() {}

        override fun onReplay() {}
    }

    /**
     * Back on the tips view goes through exitActivity, so the exit confirmation dialog is shown.
     */
    private class TipsBackListener(activity: Play2Activity) : OnTipsViewBackClickListener {
        private val activityRef: WeakReference<Play2Activity> = WeakReference(activity)

        override fun onBackClick() {
            activityRef.get()?.exitActivity()
        }
    }

}
