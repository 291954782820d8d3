/*
 * Plays one video from the URL in the intent extras and, at three positions in the video, pauses
 * it behind a dialog that can only be closed with OK, which opens FaceDetectActivity. Player
 * events come in through small nested listener classes that hold the activity weakly and pass each
 * event to a private method. The position event drives checkShotPosition, which walks the three
 * checkpoints in order. onActivityResult marks a checkpoint passed only when the result is OK.
 * When playback completes, the content id goes to the view model, and its response either closes
 * the page with RESULT_OK or shows a dialog that allows a limited number of retries. The page's
 * own exits call super.finish(), which skips the confirm dialog that the overridden finish()
 * shows.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.example.sj.aobo.beginnerappasversion.R
import com.example.sj.aobo.beginnerappasversion.model.entity.Shot
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo
import com.example.sj.aobo.beginnerappasversion.ui.common.UserBaseActivity
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel
import com.example.sj.aobo.beginnerappasversion.viewmodel.PlayViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tr.player.widget.AliyunVodPlayerView
import listener.OnStoppedListener
import timber.log.Timber as Logger
import settings.PlayerSettings
import theme.Theme
import tipsview.OnTipsViewBackClickListener
import tipsview.TipsView
import screen.ScreenUtils
import java.lang.ref.WeakReference

class PlayActivity : UserBaseActivity() {
    companion object

    /**
     * Parcelable taken from the "info" extra in onCreate; null makes onCreate finish before the
     * player is set up.
     */
    private var videoInfo: VideoInfo? = null
    /**
     * Set in onCreate before anything else touches it; most methods dereference it with !! and
     * rely on that order.
     */
    private var playerView: AliyunVodPlayerView? = null
    private val viewModel by viewModels<PlayViewModel>()
    /**
     * True from the moment a checkpoint dialog is shown until it is dismissed, so onResume does
     * not restart playback behind the dialog.
     */
    private var shotPending = false

    /**
     * Built on first access and never rebuilt, so it must be first read after playerView is
     * assigned. It uses the player duration in milliseconds when that is positive. Otherwise it
     * falls back to media_time in seconds, so "90" gives Shot(90000). If media_time is missing,
     * not positive or not a number, the page is closed with a message, yet Shot(40000) is still
     * returned because the lazy block must yield a value.
     */
    private val shot by lazy {
        val duration = playerView!!.duration.toInt()
        if (duration > 0) {
            Shot(duration)
        } else {
            try {
                val mediaSeconds = videoInfo?.media_time?.toInt()
                if (mediaSeconds != null && mediaSeconds > 0) {
                    Shot(mediaSeconds * 1000)
                } else {
                    finishWithMessage("获取视频时长错误")
                    Shot(40000)
                }
            } catch (e: NumberFormatException) {
                finishWithMessage("获取视频时长错误")
                Shot(40000)
            }
        }
    }
    /**
     * One Intent shared by all three checkpoints; only the request code passed with it changes.
     */
    private val resultIntent by lazy {
        Intent(this, FaceDetectActivity::class.java).apply {
            putExtra("contentId", videoInfo?.contentId)
        }

    }

    /**
     * Number of retries left for saving the study record. Starting at 2, the third failure in a
     * row shows the final dialog, which only offers exit.
     */
    private var retryCount = 2


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.d("onConfigurationChanged")
        updateOrientationLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play)
        videoInfo = intent.getParcelableExtra("info")
        playerView = findViewById<View>(R.id.vodView) as AliyunVodPlayerView

        // Leaves onCreate early with a cancelled result, before any listener or source is attached
        // to the player.
        val url = videoInfo?.url ?: run {
            finishWithMessage("无法播放")
            return
        }
        initPlayerListeners()
        applyPlayerConfig()
        setVideoSource(url)
        // Response of submitContent. A null response is treated like a failure, and a successful
        // one calls super.finish() so the leave confirmation is skipped.
        viewModel.responseData().observe(this) {
            it?.apply {
                if (it.isSuccess()) {
                    Logger.i("onResponse: %s", it.resMsg)
                    Toast.makeText(application, it.resMsg, Toast.LENGTH_LONG).show()
                    setResult(Activity.RESULT_OK)
                    super.finish()
                } else if (it.isNeedLogin()) {
                    //需要重新登录
                    viewModel.showReloginMessage()
                } else {
                    showSaveErrorDialog(resMsg)
                }
            } ?: let {
                showSaveErrorDialog(null)
            }
        }
    }

    override fun onDestroy() {
        // Assumes onCreate assigned playerView; this holds even on the early return, because the
        // view is looked up before the URL check.
        playerView!!.onDestroy()
        super.onDestroy()
    }

    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The activity's own key handling runs only when the player view returns true (or is
        // absent); a false from the view swallows the key.
        return if (playerView == null || playerView!!.onKeyDown(keyCode, event)) {
            super.onKeyDown(keyCode, event)
        } else false
    }

    override fun onPause() {
        super.onPause()
        Logger.d("onPause")
    }

    override fun onResume() {
        super.onResume()
        Logger.d("onResume")
        updateOrientationLayout()
        // Resumes with autoplay on, unless a checkpoint dialog is still waiting to be dismissed.
        if (playerView != null && !shotPending) {
            playerView!!.setAutoPlay(true)
            playerView!!.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        Logger.d("onStop")
        // Autoplay is turned off so the player stays stopped while the activity is not visible;
        // onResume turns it back on.
        playerView?.apply {
            setAutoPlay(false)
            onStop()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        updateOrientationLayout()
    }

    private fun retryPlayback(isRetry: Boolean) {
        playerView?.retry()
    }

    private fun logError(errorInfo: ErrorInfo) {
        val code = errorInfo.code
        val value = code.value

        if (value == ErrorCode.ERROR_SERVER_POP_UNKNOWN.value) {
            // no handling for this error
        }
    }

    /**
     * Works on one checkpoint at a time: the first until is1ShotOK is set, then the second, then
     * the third. A checkpoint fires when the previous position was before it and the current one
     * is at or past it, which also catches a seek that jumps over it. Example: first = 120000,
     * lastPos = 119500, current = 120200 pauses playback and shows the dialog. If the checkpoint
     * is still open and lastPos is more than a second past it, playback is sent back to 10 seconds
     * before it, so the dialog comes up again on the way through.
     */
    private fun checkShotPosition(currentPosition: Long) {
        Logger.v("currentPosition->%d,  shot->%s", currentPosition, shot)
        if (!shot.is1ShotOK) {
            if (shot.lastPos < shot.first && currentPosition >= shot.first) {
                Logger.d(
                    "shot first->(%d\t%d\t%d)",
                    shot.lastPos,
                    shot.first,
                    currentPosition
                )
                // Pauses before the dialog is shown so the video does not run on past the
                // checkpoint.
                playerView!!.pause()
                shotPending = true
                MaterialDialog(this).apply {
                    title(R.string.tip)
                    cancelable(false)
                    cancelOnTouchOutside(false)
                    message(R.string.caution)
                    positiveButton(android.R.string.ok) {
                        // Request code 10 is what onActivityResult maps to the first checkpoint.
                        startActivityForResult(
                            resultIntent,
                            10
                        )
                    }
                    onDismiss { shotPending = false }
                    show()
                }
            } else if (shot.lastPos > shot.first + 1000) {
                // Example: first = 120000 and lastPos = 121500, which is past 121000, so playback
                // seeks to 110000.
                playerView!!.seekTo(shot.first - 10 * 1000L)
            }
            // Updated on every call so the next call can detect a crossing between two position
            // events.
            shot.lastPos = currentPosition.toInt()
        } else if (!shot.is2ShotOK) {
            if (shot.lastPos < shot.second && currentPosition >= shot.second) {
                Logger.d(
                    "shot second->(%d\t%d\t%d)",
                    shot.lastPos,
                    shot.second,
                    currentPosition
                )
                playerView!!.pause()
                shotPending = true
                MaterialDialog(this).apply {
                    title(R.string.tip)
                    cancelable(false)
                    cancelOnTouchOutside(false)
                    message(R.string.caution)
                    // Request code 11 marks the second checkpoint in onActivityResult.
                    positiveButton(android.R.string.ok) { startActivityForResult(resultIntent, 11) }
                    onDismiss { shotPending = false }
                    show()
                }
            } else if (shot.lastPos > shot.second + 1000) {
                playerView!!.seekTo(shot.second - 10 * 1000L)
            }
            shot.lastPos = currentPosition.toInt()
        } else if (!shot.is3ShotOK) {
            if (shot.lastPos < shot.third && currentPosition >= shot.third) {
                Logger.d(
                    "shot second->(%d\t%d\t%d)",
                    shot.lastPos,
                    shot.third,
                    currentPosition
                )
                playerView!!.pause()
                shotPending = true
                MaterialDialog(this).apply {
                    title(R.string.tip)
                    cancelable(false)
                    cancelOnTouchOutside(false)
                    message(R.string.caution)
                    // Request code 12 marks the third checkpoint in onActivityResult.
                    positiveButton(android.R.string.ok) { startActivityForResult(resultIntent, 12) }
                    onDismiss { shotPending = false }
                    show()
                }
            } else if (shot.lastPos > shot.third + 1000) {
                playerView!!.seekTo(shot.third - 10 * 1000L)
            }
            shot.lastPos = currentPosition.toInt()
        } else {
            // All checkpoints passed; only the position is tracked and nothing more is enforced.
            shot.lastPos = currentPosition.toInt()
        }
    }

    private fun exitPage() {
        finish()
    }

    /**
     * Called on resume, focus change and configuration change, so the layout follows the current
     * orientation whatever triggered it.
     */
    private fun updateOrientationLayout() {
        if (playerView != null) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    Logger.d("PORTRAIT")
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    playerView!!.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    val lp = playerView!!.layoutParams as RelativeLayout.LayoutParams
                    // Portrait uses a 4:3 box across the full width, e.g. a screen 1080 pixels
                    // wide gives a player 810 pixels high.
                    lp.height = (ScreenUtils.getWidth(this) * 3.0f / 4).toInt()
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    Logger.d("LANDSCAPE")
                    // On the devices listed here, landscape only resizes the player, with no
                    // fullscreen flags or immersive mode.
                    if (!isBlacklistedDevice()) {
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                        )
                        playerView!!.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    }
                    val lp = playerView!!.layoutParams as RelativeLayout.LayoutParams
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    /**
     * Devices on which the fullscreen window flags are not applied in landscape.
     */
    @Suppress("SpellCheckingInspection")
    private fun isBlacklistedDevice(): Boolean {
        // Matches on Build.DEVICE without regard to case. Because && binds tighter than ||, the
        // manufacturer check applies only to the device name it is paired with.
        return "mx5".equals(Build.DEVICE, ignoreCase = true) ||
        "Redmi Note2".equals(Build.DEVICE, ignoreCase = true) ||
        "Z00A_1".equals(Build.DEVICE, ignoreCase = true) ||
        "hwH60-L02".equals(Build.DEVICE, ignoreCase = true) ||
        "hermes".equals(Build.DEVICE, ignoreCase = true) ||
        "V4".equals(Build.DEVICE, ignoreCase = true) && "Meitu".equals(Build.MANUFACTURER, ignoreCase = true) ||
        "m1metal".equals(Build.DEVICE, ignoreCase = true) && "Meizu".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    /**
     * Calls super.finish() so the confirmation dialog in the overridden finish() is skipped. A
     * null message closes the page without a toast.
     */
    private fun finishWithMessage(mes: String?) {
        mes?.let {
            Toast.makeText(application, it, Toast.LENGTH_LONG).show()
        }
        setResult(Activity.RESULT_CANCELED)
        super.finish()
    }

    /**
     * The title shown by the player comes from the intent's VideoInfo, not from the URL.
     */
    private fun setVideoSource(url: String) {
        val source = UrlSource().apply {
            uri = url
        }
        Logger.d("mLocalVideoPath->%s", url)
        with(playerView!!) {
            setLocalSource(source)
            setTitle(videoInfo?.title)
        }
    }

    private fun applyPlayerConfig() {
        if (playerView != null) {
            with(PlayerSettings) {
                playerView!!.let { view ->
                    view.setEnableHardwareDecoder(isHardwareDecoderEnabled())
                    view.setRenderMirrorMode(getMirrorMode())
                    view.setRenderRotate(getRotateMode())
                    // The current config is read from the view, handed to PlayerSettings.applyTo
                    // and assigned back to the view.
                    val playerConfig = view.playerConfig
                    applyTo(playerConfig)
                    view.playerConfig = playerConfig
                    view.setCacheConfig(getCacheConfig(applicationContext))
                }
            }
        }
    }

    /**
     * Every listener keeps only a WeakReference to the activity, so a callback that arrives after
     * the activity has been collected is dropped.
     */
    private fun initPlayerListeners() {
        with(playerView!!) {
            setKeepScreenOn(true)
            setTheme(Theme.Blue)
            setAutoPlay(true)
            needOnlyFullScreenPlay(false)
            setNetConnectedListener(NetConnectedListener(this@PlayActivity))
            setOnCompletionListener(CompletionListener(this@PlayActivity))
            setOnStoppedListener(StoppedListener(this@PlayActivity))
            setOnPreparedListener(PreparedListener(this@PlayActivity))
            setOnPlayStateBtnClickListener(PlayStateBtnListener(this@PlayActivity))
            setOnErrorListener(ErrorListener(this@PlayActivity))
            setOnInfoListener(InfoListener(this@PlayActivity))
            setOnTipClickListener(TipClickListener(this@PlayActivity))
            setOnTipsViewBackClickListener(TipsBackListener(this@PlayActivity))
            enableNativeLog()
            startNetWatch()
        }
        Logger.d("initView")
    }


    /**
     * A loading timeout retries the player directly; any other error code goes through
     * retryPlayback, which also calls retry.
     */
    private class TipClickListener(playActivity: PlayActivity) : TipsView.OnTipClickListener {
        private val activityRef = WeakReference(playActivity)

        override fun onContinuePlay() {}
        override fun onStopPlay() {}
        override fun onRetryPlay(code: Int) {
            activityRef.get()?.apply {
                if (code == ErrorCode.ERROR_LOADING_TIMEOUT.value) {
                    playerView!!.retry()
                } else
                    retryPlayback(false)
            }
        }

        override fun onReplay() {}

    }

    private class CompletionListener(playActivity: PlayActivity) :
        IPlayer.OnCompletionListener {
        private val activityRef = WeakReference(playActivity)

        override fun onCompletion() {
            // Completion is what triggers saving the record through the view model.
            activityRef.get()?.onPlayCompletion()
        }
    }

    private class InfoListener(playActivity: PlayActivity) : IPlayer.OnInfoListener {
        private val activityRef = WeakReference(playActivity)
        override fun onInfo(infoBean: InfoBean) {
            // Carries both the decoder-switch notice and the playback position events that drive
            // the checkpoints.
            activityRef.get()?.onPlayerInfo(infoBean)
        }
    }

    private class ErrorListener(playActivity: PlayActivity) : IPlayer.OnErrorListener {
        private val activityRef = WeakReference(playActivity)
        override fun onError(errorInfo: ErrorInfo) {
            activityRef.get()?.logError(errorInfo)
        }
    }


    private class PlayStateBtnListener(playActivity: PlayActivity) :
        AliyunVodPlayerView.OnPlayStateBtnClickListener {
        private val activityRef = WeakReference(playActivity)
        override fun onPlayBtnClick(playerState: Int) {
            activityRef.get()?.onPlayStateChanged(playerState)
        }
    }


    private class PreparedListener(playActivity: PlayActivity) : IPlayer.OnPreparedListener {
        private val activityRef = WeakReference(playActivity)
        override fun onPrepared() {
            activityRef.get()?.onPrepared2()
        }
    }


    private class StoppedListener(playActivity: PlayActivity) : OnStoppedListener {
        private val activityRef = WeakReference(playActivity)
        override fun onStop() {
            activityRef.get()?.onTipsViewBackClick()
        }
    }

    private class TipsBackListener(playActivity: PlayActivity) : OnTipsViewBackClickListener {
        private val activityRef = WeakReference(playActivity)

        override fun onBackClick() {
            activityRef.get()?.exitPage()
        }
    }


    private class NetConnectedListener(playActivity: PlayActivity) :
        AliyunVodPlayerView.NetConnectedListener {
        private val activityRef = WeakReference(playActivity)
        override fun onReNetConnected(isMobileNetWork: Boolean) {
            // Passes true whatever the network type, so reconnecting always leads to a retry.
            activityRef.get()?.onReNetConnected(true)
        }

        override fun onNetUnConnected() {
            activityRef.get()?.onNetDisconnected()
        }
    }

    /**
     * Called once the network is back after a loss, whether mobile or not, so playback is
     * retried then.
     */
    private fun onReNetConnected(isReconnect: Boolean) {
        Logger.d("onReNetConnected->%s", isReconnect)
        if (isReconnect) {
            playerView!!.retry()
        }
    }

    private fun onNetDisconnected() {
        // Stops playback and shows an error tip, giving the same fixed code as a number and as a
        // hex string.
        playerView!!.onStop()
        playerView!!.showErrorTipView(
            537198596,
            Integer.toHexString(537198596),
            "无法连接到服务器"
        )
        Logger.d("onNetUnConnected")

    }


    /**
     * Reading shot here forces the lazy value to be built when the player is prepared, which is
     * when the player duration is known.
     */
    private fun onPrepared2() {
        Logger.d("shot->%s", shot)
    }


    private fun onTipsViewBackClick() {}
    private fun onPlayStateChanged(playerState: Int) {
        when (playerState) {
            IPlayer.paused -> Logger.d("paused")
            IPlayer.started -> Logger.d("started")
            else -> {}
        }
    }

    private fun onPlayerInfo(infoBean: InfoBean) {
        when (infoBean.code) {
            InfoCode.SwitchToSoftwareVideoDecoder -> Toast.makeText(
                this,
                R.string.alivc_player_switch_to_software_video_decoder,
                Toast.LENGTH_SHORT
            ).show()
            // extraValue carries the current playback position, in the same milliseconds as the
            // checkpoint values.
            InfoCode.CurrentPosition -> checkShotPosition(infoBean.extraValue)
            else -> {}
        }
    }

    /**
     * The result arrives later through the responseData observer set up in onCreate.
     */
    private fun onPlayCompletion() {
        if (playerView != null) {
            viewModel.submitContent(videoInfo!!.contentId)
        }
    }

    /**
     * Every plain finish() call, including the one in exitPage, asks for confirmation first. Only
     * the positive button closes the page, with RESULT_CANCELED; the negative button just
     * dismisses the dialog.
     */
    override fun finish() {
        val t = MaterialAlertDialogBuilder(this)
            .setTitle("温馨提示")
            .setMessage("您一旦退出当前页面，当前学习记录将不会保存")
            .setCancelable(false)
            .setPositiveButton("确定退出") { _, _ ->
                setResult(Activity.RESULT_CANCELED)
                super.finish()
            }
            .setNegativeButton("继续学习", null)
            .create()
        t.show()
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d(
            "requestCode->%d, resultCode->%d",
            requestCode,
            resultCode
        )
        // Any result other than OK leaves the checkpoint open, so checkShotPosition later rewinds
        // playback before it and asks again.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10 -> shot.is1ShotOK = true
                11 -> shot.is2ShotOK = true
                12 -> shot.is3ShotOK = true
            }
        }
    }

    /**
     * Hands the same instance that is observed in onCreate to the base activity.
     */
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * While retries remain, offers retry, which spends one and submits again, or exit. Once
     * retryCount reaches 0, only an exit button is left. Both exits call super.finish() and set no
     * result here.
     */
    private fun showSaveErrorDialog(msg: String?) {
        if (retryCount<=0){
            MaterialAlertDialogBuilder(this)
                .setTitle("温馨提示")
                .setMessage("因网络波动保持学时失败!请联系工作人员")
                .setCancelable(false)
                .setPositiveButton("退出"){_,_->
                    super.finish()
                }
                .show()
        }else
        MaterialAlertDialogBuilder(this)
            .setTitle("温馨提示")
            .setMessage(msg?:"保存学时失败,请重试!")
            .setCancelable(false)
            .setPositiveButton("重试"){_,_->
                retryCount--
                viewModel.submitContent(videoInfo!!.contentId)
            }
            .setNegativeButton("退出"){_,_->
                super.finish()
            }
            .show()
    }
}
