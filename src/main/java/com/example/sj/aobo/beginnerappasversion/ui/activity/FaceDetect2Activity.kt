/*
 * Runs a timed face capture: a countdown started in onCreate, and restarted by each shutter press,
 * ends in takePhoto. takePhoto saves a CameraX still to the cache directory and hands it to
 * PhotoCaptureCallback on the single camera executor thread. That callback crops and
 * Base64-encodes the image, compares it with the face stored under "faceBase64" in SpUtils, and
 * posts an upload through CoursewareFaceViewModel on the main thread whether the comparison passed
 * or not. The view model's dialog LiveData then drives the loading dialog and, two seconds after a
 * Dismiss or Error, posts a runnable that finishes with RESULT_OK, retries, or finishes with
 * RESULT_FIRST_USER. The camera is bound only after previewView is laid out and the
 * ProcessCameraProvider future completes; until then imageCapture is null and takePhoto captures
 * nothing.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.lifecycle.ViewModelLazy
import app.util.AppUtils
import app.util.FaceCompare
import app.util.SpUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.example.sj.aobo.beginnerappasversion.R
import com.example.sj.aobo.beginnerappasversion.model.entity.MyAudio as Audio
import com.example.sj.aobo.beginnerappasversion.ui.common.UserBaseActivity
import com.example.sj.aobo.beginnerappasversion.ui.widget.MaskView
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel
import com.example.sj.aobo.beginnerappasversion.viewmodel.CoursewareFaceViewModel
import com.example.sj.aobo.beginnerappasversion.viewmodel.CoursewareFaceViewModel.DialogAction
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.util.concurrent.ListenableFuture
import image.BitmapCompressor as FaceCropper
import timber.log.Timber
import java.io.File
import java.util.Locale
import java.util.Random
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Suppress("DEPRECATION")
class FaceDetect2Activity : UserBaseActivity(){
    private var tipView: TextView? = null
    private var descView: TextView? = null
    private var toolbar: MaterialToolbar? = null
    /**
     * Set only by refreshCameraState, to true when both a front and a back camera exist, and read
     * by onCreateOptionsMenu to enable the switch_camera item.
     */
    private var camerasAvailable = false
    // 当前选中的相机镜头方向，new UseCase都需要它
    @CameraSelector.LensFacing
    private var lensFacing: Int = CameraSelector.LENS_FACING_FRONT
    // 显示实时摄像内容的预览UseCase
    private var preview: Preview? = null
    // 用于执行对实时摄像画面抓拍的UseCase
    private var imageCapture: ImageCapture? = null
    // CameraX基础的相机抽象API
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Single worker thread that receives the ImageCapture callbacks, so cropping, encoding and
     * FaceCompare run off the main thread; it is created in onCreate before the camera is bound.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Picked once per activity in onCreate, from 0 to 4, and turned into a letter by
     * computeLetter; it stays the same across retries.
     */
    private var letterOffset = 0
    /**
     * Seconds shown in tipView; reset to 3 by startCountdown and decremented once per tick of
     * countdownRunnable.
     */
    private var countdown = 3
    /**
     * Attempts left before handleFailure gives up; it is never reset, so three failed results in
     * total end the activity.
     */
    private var retryCount=3
    /**
     * Main-looper handler shared by the countdown and the three delayed result runnables, all of
     * which onDestroy removes.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Ticks once a second on the main thread. Traced from startCountdown: 3 is shown, ticks show
     * 2, 1 and 0, and the fourth tick takes countdown to -1, calls takePhoto and hides the tip, so
     * the capture comes about four seconds after the start. Nothing happens, and no further tick
     * is posted, while tipView is null.
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            if (tipView != null) {
                countdown--
                if (countdown >= 0) {
                    tipView!!.text = String.format(Locale.CHINA, "%d秒内抓拍", countdown)
                    tipView!!.visibility = View.VISIBLE
                    handler.postDelayed(this, 1000)
                } else {
                    takePhoto()
                    tipView!!.visibility = View.GONE
                }
            }
        }
    }
    private var takeButton: View? = null
    private var previewView: PreviewView? = null
    private var maskView: MaskView? = null
    /**
     * Read from the launching intent on first use; the upload calls dereference it with !!, so the
     * activity expects this extra.
     */
    private val contentId: String? by lazy {
        intent.getStringExtra("contentId")
    }
    /**
     * Built on first use and bound to this activity's lifecycle; the user cannot cancel it, so
     * only the observers and result runnables close it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(this)
            .customView(R.layout.loading)
            .maxWidth(R.dimen.loadingDialog)
            .cornerRadius(res = R.dimen.dp16)
            .cancelOnTouchOutside(false)
            .cancelable(false)
            .lifecycleOwner(this)
    }

    private val audioList = arrayListOf(
            Audio(R.raw.left30, R.string.left30),
            Audio(R.raw.right30, R.string.right30),
            Audio(R.raw.top10, R.string.top10),
            Audio(R.raw.bottom10, R.string.bottom10),
            Audio(R.raw.open_mouth, R.string.open_mouth)
    )
    private val soundPool by lazy {
        SoundPool.Builder()
                .setAudioAttributes(
                        AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                )
                .setMaxStreams(20)
                .build()
    }

    /**
     * Nested class receiving the saved-image result; it reaches the activity's private fields and
     * uses runOnUiThread for every step that touches views or the view model.
     */
    private class PhotoCaptureCallback(
        private val file: File,
        private val activity: FaceDetect2Activity
    ) : ImageCapture.OnImageSavedCallback {

        /**
         * Called on cameraExecutor once the JPEG is written to file. A comparison with code "1"
         * uploads plainly and saves the image under "curDetectBase64"; any other code, or a null
         * result, uploads with a "识别不通过" message instead, so every completed comparison produces
         * an upload.
         */
        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            val utils = FaceCropper(file, false)
            try {
                val application = activity.application
                val screenWidth = AppUtils.getScreenWidth(application)
                // The crop uses the screen width and the mask's radius, and NO_WRAP keeps the
                // Base64 text on one line; the result is kept on the activity so the retry button
                // in the save-result dialog can send it again.
                activity.photoBase64 = Base64.encodeToString(utils.crop(screenWidth, activity.maskView!!.radius), Base64.NO_WRAP)

                // Compares against the stored reference image, using an empty string when none has
                // been saved.
                val compare = FaceCompare.compare( SpUtils.getDefault().getStringOrDefault("faceBase64", ""),activity.photoBase64)
                if (compare != null) {
                    if ("1" == compare.code) {
                        SpUtils.getDefault().putString("curDetectBase64",activity.photoBase64)
                        activity.runOnUiThread { activity.viewModel.uploadFaceCapture(activity.contentId!!, activity.computeLetter(), activity.photoBase64!!) }
                    } else {
                        // With similarity present the note is the message, a comma, then the
                        // similarity, all appended after the "识别不通过" prefix.
                        var msg: String
                        if (compare.similarity != null) msg = compare.message +","+compare.similarity
                        else msg = compare.message
                        activity.runOnUiThread { activity.viewModel.uploadFaceCaptureWithMessage(activity.contentId!!, activity.computeLetter(), activity.photoBase64!!,"识别不通过"+msg) }
                    }
                } else {
                    activity.runOnUiThread { activity.viewModel.uploadFaceCaptureWithMessage(activity.contentId!!, activity.computeLetter(), activity.photoBase64!!,"识别不通过") }
                }
            } catch (_: Exception) {
                // Any exception from cropping, encoding or comparison shows a toast and restarts
                // the countdown, so the user gets another capture without consuming retryCount.
                activity.runOnUiThread {
                    Toast.makeText(activity.applicationContext, String.format(Locale.CHINA, "图片处理异常，请重试"), Toast.LENGTH_SHORT).show()
                    activity.startCountdown()
                }
            }
        }

        /**
         * A failed capture only shows a toast with the error text and code; no new countdown
         * starts, so the next attempt needs the shutter button.
         */
        override fun onError(exception: ImageCaptureException) {
            activity.runOnUiThread {
                Toast.makeText(activity.applicationContext, String.format(Locale.CHINA, "抓拍异常，错误描述：%s，错误码：%d, 请检查拍照权限和摄像头状态后重试", exception.message, exception.imageCaptureError), Toast.LENGTH_SHORT).show()
            }
            Timber.e("Photo capture failed: %s", exception.message)
        }
    }

    /**
     * Wires the views, starts observing the view model, creates the camera executor, defers camera
     * setup until previewView is laid out, and starts the first countdown at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_detect)

        toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        tipView = findViewById<TextView>(R.id.txtTip)
        descView = findViewById<TextView>(R.id.tv_desc)
        takeButton = findViewById<View>(R.id.take_btn)
        previewView = findViewById(R.id.viewFinder)
        maskView = findViewById(R.id.mask)

        toolbar!!.setNavigationIcon(null)
        // Offset from 0 to 4, giving a letter from A to E in computeLetter.
        letterOffset = Random().nextInt(5)
        descView!!.visibility = View.GONE
        viewModel.apply {
            dialogMessageLiveData.observe(this@FaceDetect2Activity) {
                // Each event pairs an action with a value whose message is written into the
                // loading dialog before the action is handled, so Dismiss and Error also update
                // the text.
                val (action, v) = it
                loadingDialog.getCustomView().findViewById<TextView>(R.id.tv_words).text = v.message
                when (action) {
                    DialogAction.Show -> loadingDialog.show()
                    DialogAction.Hide -> loadingDialog.hide()
                    // Dismiss does not close the dialog here; the delayed runnable does, leaving
                    // the message visible for two seconds. Success then finishes with RESULT_OK
                    // and failure goes to handleFailure.
                    DialogAction.Dismiss -> {
                        if (v.success) {
                            handler.postDelayed(successRunnable, 2000)
                        } else {
                            handler.postDelayed(retryRunnable, 2000)
                        }
                    }
                    // Error finishes with RESULT_FIRST_USER after the same two-second delay.
                    DialogAction.Error -> {
                        handler.postDelayed(cancelRunnable, 2000)
                    }
                    else -> {}
                }
            }
            saveResultLiveData.observe(this@FaceDetect2Activity) {
                if (it.success) {
                    // Inside the apply block, this is the view model, not the activity.
                    CoursewareFaceViewModel.dismissMessageDefault(this, null, 1, null)
                } else {
                    // On a failed save the loading dialog is closed and a non-cancelable dialog
                    // offers to exit or to upload the same photoBase64 again without a new
                    // capture.
                    loadingDialog.dismiss()
                    MaterialAlertDialogBuilder(this@FaceDetect2Activity).apply {
                        setTitle("温馨提示")
                        setMessage(it.message)
                        setCancelable(false)
                        setNegativeButton("退出") { dialog, which ->
                            finish()
                        }
                        setPositiveButton("重试") { dialog, which ->
                            viewModel.uploadFaceCapture(
                                contentId!!, computeLetter(), photoBase64!!
                            )
                        }
                    }.create().apply {
                        if (!isFinishing) show()
                    }
                }
            }
        }

        cameraExecutor = Executors.newSingleThreadExecutor()
        // post waits until previewView is attached and laid out, so its surface provider exists
        // before use cases are bound; the shutter button is wired at the same point.
        previewView!!.post {
            bindShutterButton()
            requestCameraProvider()
        }
        // Runs before the camera is bound; if the provider is not ready when it ends, takePhoto
        // finds imageCapture null and nothing is captured.
        startCountdown()

    }

    /**
     * The switch item stays disabled until refreshCameraState has found both cameras and
     * invalidated the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.camera, menu)
        menu.findItem(R.id.switch_camera)?.isEnabled = camerasAvailable
        return true
    }

    /**
     * Removing all four runnables keeps a pending countdown or result from calling takePhoto,
     * finish or a dialog after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        with(soundPool) {
            release()
        }
        handler.removeCallbacks(countdownRunnable)
        handler.removeCallbacks(successRunnable)
        handler.removeCallbacks(retryRunnable)
        handler.removeCallbacks(cancelRunnable)
    }

    /**
     * Toggles between front and back and rebinds; the item is only enabled once the provider is
     * set, which bindCameraUseCases requires.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.switch_camera -> {
                lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                    CameraSelector.LENS_FACING_BACK
                } else {
                    CameraSelector.LENS_FACING_FRONT
                }
                bindCameraUseCases()
                true
            }
            else -> false
        }
    }

    private var photoBase64: String? = null
    /**
     * Writes each capture to a new random .jpg in cacheDir, which the callback reads back. Does
     * nothing while imageCapture is null.
     */
    fun takePhoto() {
        imageCapture?.let {
            val file = File(
                cacheDir,
                UUID.randomUUID().toString() + ".jpg"
            )
            // 新建一个OutputFileOptions
            val option = ImageCapture.Metadata()
            val outputOptions = ImageCapture.OutputFileOptions.Builder(file).setMetadata(option)
                .build()

            // 调用ImageCapture的takePicture方法拍照，
            it.takePicture(
                outputOptions,
                cameraExecutor,
                PhotoCaptureCallback(file, this)
            )
        }
    }

    /**
     * Adds the offset to 65 and converts to a character; for example, offset 2 gives 67, which is
     * "C".
     */
    private fun computeLetter(): String {
        return (letterOffset + 65).toChar().toString()
    }

    /**
     * Rebuilds both use cases for the current lensFacing and binds them to this activity's
     * lifecycle, replacing the imageCapture used by takePhoto. Throws IllegalStateException when
     * called before onCameraProviderReady has stored the provider.
     */
    private fun bindCameraUseCases() {
        Timber.d("Preview aspect ratio: %d", 0)
        // 确保我们先初始化过相机(获取到ProcessCameraProvider)
        // 若未获取，这里我们抛出状态错误的异常
        val localCameraProvider = cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")

        // 根据当前配置构建一个CameraSelector，主要是设置前置后置摄像头
        val cameraSelector =
            CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // 设置照片预览的Surface提供者
        preview = Preview.Builder()
            // We request aspect ratio but no resolution
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .build()

        // Minimize-latency mode, with the same 4:3 target ratio as the preview.
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .build()

        // 创建绑定之前确保解除绑定，这一步非常重要
        localCameraProvider.unbindAll()
        // 使用cameraProvider进行绑定，设置预览、照片，并获取camera
        try {
            // Bind use cases to camera
            camera = localCameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture)

            // Attach the viewfinder's surface provider to preview use case
            preview?.setSurfaceProvider(previewView!!.surfaceProvider)
        } catch (exc: Exception) {
            // Binding failures are shown as a toast and logged; the activity stays open.
            Toast.makeText(applicationContext, String.format(Locale.CHINA, "相机状态异常，请退出后检查拍照权限和摄像头状态后重试"), Toast.LENGTH_SHORT).show()
            Timber.e(exc, "Use case binding failed")
        }
    }

    /**
     * False while the provider is still null; hasFrontCamera behaves the same.
     */
    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }


    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /**
     * Ends the flow with RESULT_OK; reached two seconds after a successful Dismiss.
     */
    private fun finishWithSuccess() {
        loadingDialog.dismiss()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Pressing the shutter does not capture directly; it restarts the three-second countdown.
     */
    private fun bindShutterButton() {
        takeButton!!.setOnClickListener {
            startCountdown()
        }
    }

    /**
     * getInstance completes asynchronously; the listener runs on the main executor, so
     * onCameraProviderReady may touch views and the menu.
     */
    private fun requestCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({ onCameraProviderReady(cameraProviderFuture) }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Stores the provider and prefers the front lens, falling back to the back lens; if neither is
     * reported, lensFacing keeps its current value.
     */
    private fun onCameraProviderReady(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        try {
            cameraProvider =
                cameraProviderFuture.get()
            // 在准备好相机提供者后，即可调用refreshCameraState更新相机状态，并调用bindCameraUseCases绑定相机
            if (hasFrontCamera()) {
                lensFacing = CameraSelector.LENS_FACING_FRONT
            } else if (hasBackCamera()) {
                lensFacing = CameraSelector.LENS_FACING_BACK
            }
        } catch (exc: Exception) {
            Timber.e(exc)
            Toast.makeText(applicationContext, String.format(Locale.CHINA, "相机状态异常，请退出后检查拍照权限和摄像头状态后重试"), Toast.LENGTH_SHORT).show()
            return
        }
        // Runs only once the provider is there; a failure above returns after its toast.
        refreshCameraState()
        bindCameraUseCases()
    }

    private fun refreshCameraState() {
        // Requires both lenses, since the switch item only toggles between them.
        camerasAvailable = hasBackCamera() && hasFrontCamera()
        invalidateOptionsMenu()
    }

    /**
     * Resets to 3 each time; calling it while a countdown is running drops the pending tick first,
     * so the countdown starts again at 3.
     */
    private fun startCountdown() {
        countdown = 3
        tipView!!.text = String.format(Locale.CHINA, "%d秒内抓拍", countdown)
        tipView!!.visibility = View.VISIBLE
        // Without this removal each press would add another pending tick, and the countdown would
        // run faster.
        handler.removeCallbacks(countdownRunnable)
        handler.postDelayed(countdownRunnable, 1000)
    }

    /**
     * Ends with RESULT_FIRST_USER, the same code used when retries run out.
     */
    private fun cancelAndFinish() {
        loadingDialog.dismiss()
        setResult(RESULT_FIRST_USER)
        finish()
    }

    private fun handleFailure() {
        loadingDialog.dismiss()
        // Pre-decrement: starting from 3, the first and second failures restart the countdown with
        // 2 and then 1 left, and the third shows the final dialog.
        if (--retryCount > 0) {
            startCountdown()
        } else {
            MaterialAlertDialogBuilder(this).apply {
                setTitle("温馨提示")
                setMessage("人脸比对失败多次，请核对证件照是否清晰")
                setCancelable(false)
                // The dialog is not cancelable, so this button is the only way out, finishing with
                // RESULT_FIRST_USER.
                setPositiveButton("确定") { dialog, which ->
                    setResult(RESULT_FIRST_USER)
                    finish()
                }
            }.create().apply {
                if (!isFinishing) show()
            }
        }
    }

    /**
     * Declared after onCreate but initialized with the instance, so they exist before any observer
     * posts them; keeping single instances lets onDestroy remove them.
     */
    private val successRunnable = Runnable { finishWithSuccess() }
    private val retryRunnable = Runnable { handleFailure() }
    private val cancelRunnable = Runnable { cancelAndFinish() }

    /**
     * Gives UserBaseActivity the same lazily created CoursewareFaceViewModel used here.
     */
    override fun createViewModel(): BaseViewModel
        = viewModel
    /**
     * Scoped to this activity's ViewModelStore, so it survives configuration changes.
     */
    private val viewModel by ViewModelLazy(CoursewareFaceViewModel::class,
        { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
}
