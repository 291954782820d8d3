/*
 * Runs a timed face capture. On creation it picks one of five spoken prompts at random, plays it
 * and starts a countdown on a main-thread handler, while the camera is bound to preview and
 * capture use cases once the preview view has been laid out. When the countdown expires, a JPEG
 * goes to the cache directory and is passed to the view model with the prompt letter and mask
 * radius. The view model's LiveData then drives a loading dialog and, two seconds later, a
 * runnable that ends with RESULT_OK, restarts the countdown, or ends with RESULT_FIRST_USER.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.app.Activity
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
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
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber
import java.io.File
import java.util.Locale
import java.util.Random
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FaceDetectActivity : UserBaseActivity() {

    private val viewModel: CoursewareFaceViewModel by viewModels()

    private lateinit var toolbar: MaterialToolbar
    private lateinit var tipView: TextView
    private lateinit var descView: TextView
    private lateinit var takeButton: View
    private lateinit var previewView: PreviewView
    private lateinit var maskView: MaskView

    /**
     * Stays false until the camera provider is ready, then set by updateCameraState;
     * onCreateOptionsMenu reads it to enable the switch-camera item.
     */
    private var hasBothLenses = false

    /**
     * Front is the default; startCamera switches to back only when no front camera is reported,
     * and the menu toggles between the two.
     */
    private var lensFacing = CameraSelector.LENS_FACING_FRONT
    /**
     * Read from the launching intent on first access, which happens only after a photo has been
     * saved.
     */
    private val contentId by lazy { intent.getStringExtra(EXTRA_CONTENT_ID) }

    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null

    private var contentIndex = 0
    /**
     * contentIndex is 0 to 4, so the letter is A to E; for example, index 2 gives "C". It is sent
     * with each photo, so the order of audios must match the meaning of each letter.
     */
    private val letter: String
        get() = ('A' + contentIndex).toString()

    /**
     * Indexed by contentIndex; each entry pairs a raw sound, played by startCountdown, with a
     * string resource shown in descView.
     */
    private val audios = listOf(
        Audio(R.raw.left30, R.string.left30),
        Audio(R.raw.right30, R.string.right30),
        Audio(R.raw.top10, R.string.top10),
        Audio(R.raw.bottom10, R.string.bottom10),
        Audio(R.raw.open_mouth, R.string.open_mouth)
    )

    /**
     * Built on the first startCountdown call and released in onDestroy.
     */
    private val soundPool by lazy {
        SoundPool.Builder().setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
            .setMaxStreams(20)
            .build()
    }

    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Remaining countdown seconds; reset to 3 by each startCountdown.
     */
    private var countdown = 3
    /**
     * Failed comparisons still allowed; only retryTask decrements it.
     */
    private var retryCount = 3
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run decrements countdown and reposts itself one second later while the value is still 0
     * or more. Starting from 3, the runs show 2, 1 and 0, and the fourth run, about four seconds
     * after startCountdown, takes the photo and hides the tip.
     */
    private val countdownTask = object : Runnable {
        override fun run() {
            // Skips a run that happens before onCreate has assigned the views.
            if (this@FaceDetectActivity::tipView.isInitialized) {
                countdown--
                if (countdown >= 0) {
                    tipView.text = String.format(Locale.CHINA, "%d秒内抓拍", countdown)
                    tipView.visibility = View.VISIBLE
                    descView.visibility = View.VISIBLE
                    handler.postDelayed(this, 1000)
                } else {
                    takePhoto()
                    tipView.visibility = View.GONE
                    descView.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Not cancelable by the user, so only successTask, retryTask and cancelTask dismiss it;
     * lifecycleOwner ties it to this activity.
     */
    private val loadingDialog: MaterialDialog by lazy {
        MaterialDialog(this).customView(R.layout.loading)
            .maxWidth(R.dimen.loadingDialog)
            .cornerRadius(res = R.dimen.dp16)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .lifecycleOwner(this)
    }

    override fun createViewModel(): BaseViewModel
        = viewModel

    /**
     * Rebuilds preview and capture for the current lensFacing at a fixed 4:3 ratio. It is called
     * once the provider is ready and on every camera switch.
     */
    private fun bindUseCases() {
        val screenAspectRatio = AspectRatio.RATIO_4_3
        Timber.d("Preview aspect ratio: %d", screenAspectRatio)

        // CameraProvider
        val cameraProvider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

        // CameraSelector
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        preview = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .build()

        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(screenAspectRatio)
            .build()

        // Releases the previous lens's use cases before the new selector is bound.
        cameraProvider.unbindAll()
        try {
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            // The surface is attached only after a successful bind; a failed bind is reported with
            // a toast and logged.
            preview?.setSurfaceProvider(previewView.surfaceProvider)
        } catch (e: Exception) {
            Toast.makeText(applicationContext, "相机状态异常，请退出后检查拍照权限和摄像头状态后重试", Toast.LENGTH_SHORT).show()
            Timber.e(e, "Use case binding failed")
        }
    }

    private fun hasFrontCamera() = cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false

    private fun hasBackCamera() = cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false

    /**
     * The provider future completes on the main executor, so lens choice, menu state and binding
     * all run on the UI thread in that order.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener({
            // CameraProvider
            try {
                cameraProvider = cameraProviderFuture.get()
                if (hasFrontCamera()) {
                    lensFacing = CameraSelector.LENS_FACING_FRONT
                } else if (hasBackCamera()) {
                    lensFacing = CameraSelector.LENS_FACING_BACK
                }
            } catch (e: Exception) {
                Timber.e(e)
                Toast.makeText(applicationContext, "相机状态异常，请退出后检查拍照权限和摄像头状态后重试", Toast.LENGTH_SHORT).show()
                // Returning here skips binding, so imageCapture stays null and takePhoto does
                // nothing.
                return@addListener
            }
            updateCameraState()
            bindUseCases()
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Resets to 3, shows the tip and loads the prompt sound for the current index. Removing
     * pending callbacks before posting keeps a single tick chain, so a button press mid-countdown
     * restarts it rather than doubling its speed.
     */
    private fun startCountdown() {
        countdown = 3
        tipView.text = String.format(Locale.CHINA, "%d秒内抓拍", countdown)
        tipView.visibility = View.VISIBLE
        descView.visibility = View.VISIBLE
        val soundId = soundPool.load(this, audios[contentIndex].audioId, 1)
        // The listener is replaced on each call. It plays only the sample just loaded, and only
        // when status 0 reports a successful load.
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->

            if (sampleId == soundId) {
                if (status == 0) {
                    soundPool.play(sampleId, 1f, 1f, 0, 0, 1f)
                }
            }

        }
        handler.removeCallbacks(countdownTask)
        handler.postDelayed(countdownTask, 1000)
    }

    /**
     * Does nothing while imageCapture is null. It saves to a new UUID-named file on
     * cameraExecutor, and since the callbacks run on that executor, each one hops to the UI thread
     * before touching the view model or showing a dialog.
     */
    private fun takePhoto() {
        imageCapture?.let {
            val photoFile = File(cacheDir, "${UUID.randomUUID()}.jpg")
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                .setMetadata(ImageCapture.Metadata())
                .build()
            it.takePicture(outputOptions, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    runOnUiThread { viewModel.recognizeFace(
                        contentId!!,
                        photoFile,
                        letter,
                        maskView.radius,
                        application
                    ) }
                }

                override fun onError(exception: ImageCaptureException) {
                    val message = String.format(
                        Locale.CHINA,
                        "抓拍异常，错误描述：%s，错误码：%d, 请检查拍照权限和摄像头状态后重试，点击'确定'退出",
                        exception.message, exception.imageCaptureError
                    )

                    // Not cancelable; confirming finishes without setting a result.
                    runOnUiThread { MaterialAlertDialogBuilder(this@FaceDetectActivity).setTitle("温馨提示").setMessage(message)
                        .setCancelable(false).setPositiveButton("确定") { _, _ ->
                            finish()
                        }.create().show() }
                    Timber.w("Photo capture failed: %s", exception.message)
                }

            })
        }
    }

    private lateinit var cameraExecutor: ExecutorService

    /**
     * invalidateOptionsMenu re-runs onCreateOptionsMenu so the switch item reflects the new
     * hasBothLenses value.
     */
    private fun updateCameraState() {
        hasBothLenses = hasBackCamera() && hasFrontCamera()
        invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_detect)
        toolbar = findViewById(R.id.toolbar)
        tipView = findViewById(R.id.txtTip)
        descView = findViewById(R.id.tv_desc)
        takeButton = findViewById(R.id.take_btn)
        previewView = findViewById(R.id.viewFinder)
        maskView = findViewById(R.id.mask)
        toolbar.navigationIcon = null
        val random = Random()
        // nextInt(5) yields 0 to 4, one value per audios entry.
        contentIndex = random.nextInt(5)
        descView.setText(audios[contentIndex].descId)
        // Each value pairs a dialog action with a message. The dialog text is updated before the
        // action is handled, so on Dismiss the result message stays visible for two seconds before
        // the posted task closes the dialog.
        viewModel.recognizeMessageLiveData.observe(this) {
            val message = it.second
            loadingDialog.getCustomView()
                .findViewById<TextView>(R.id.tv_words).text = message.resMsg
            when (it.first) {
                CoursewareFaceViewModel.DialogAction.Show -> {
                    loadingDialog.show()
                }
                CoursewareFaceViewModel.DialogAction.Dismiss -> {
                    if (message.isSuccess()) {
                        handler.postDelayed(successTask, 2000)
                    } else {
                        handler.postDelayed(retryTask, 2000)
                    }
                }
                CoursewareFaceViewModel.DialogAction.Error -> {
                    handler.postDelayed(cancelTask, 2000)
                }
                else -> {}
            }
        }
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Defers camera setup until the preview view is laid out. The countdown below starts at
        // once, independent of binding; if imageCapture is still null when it expires, no capture
        // is made.
        previewView.post {
            bindTakeButton()
            startCamera()
        }
        startCountdown()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.camera, menu)
        menu.findItem(R.id.switch_camera)?.isEnabled = hasBothLenses
        return true
    }

    /**
     * Removes every pending runnable so none can dismiss the dialog or call finish after
     * destruction; the sound pool and executor are released here too.
     */
    override fun onDestroy() {
        super.onDestroy()
        soundPool.release()
        handler.removeCallbacks(countdownTask)
        handler.removeCallbacks(successTask)
        handler.removeCallbacks(retryTask)
        handler.removeCallbacks(cancelTask)
        cameraExecutor.shutdown()
    }

    private val successTask = Runnable {
        loadingDialog.dismiss()
        setResult(Activity.RESULT_OK)
        finish()
    }
    /**
     * With retryCount starting at 3, the first two failures restart the countdown, and the third
     * brings it to 0 and shows a dialog that ends with RESULT_FIRST_USER.
     */
    private val retryTask = Runnable {
        loadingDialog.dismiss()
        retryCount--
        if (retryCount > 0) {
            startCountdown()
        } else {
            MaterialAlertDialogBuilder(this).setTitle("温馨提示").setMessage("人脸比对失败多次，请核对证件照是否清晰")
                .setCancelable(false).setPositiveButton("确定") { _, _ ->
                    setResult(Activity.RESULT_FIRST_USER)
                    finish()
                }.create().show()

        }
    }
    /**
     * The Error action ends the activity without any retry.
     */
    private val cancelTask = Runnable {
        loadingDialog.dismiss()
        setResult(Activity.RESULT_FIRST_USER)
        finish()
    }

    /**
     * Any lens other than back becomes back. Binding reruns at once and needs the provider to be
     * ready.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.switch_camera -> {
                lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                    CameraSelector.LENS_FACING_FRONT
                } else {
                    CameraSelector.LENS_FACING_BACK
                }
                bindUseCases()
                true
            }

            else -> false
        }
    }

    private fun bindTakeButton() {
        takeButton.setOnClickListener {
            // Each press restarts the countdown at 3, dropping the pending tick.
            startCountdown()
        }
    }

    companion object {
        /**
         * Intent key for the content id that callers must supply; it is passed with every captured
         * photo.
         */
        const val EXTRA_CONTENT_ID = "contentId"
    }


}
