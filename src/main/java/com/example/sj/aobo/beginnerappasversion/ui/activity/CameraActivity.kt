/*
 * A CameraX capture screen. onCreate starts binding a preview and an ImageCapture use case, and
 * that binding completes later on the main executor. Until it completes, imageCapture stays null
 * and the take button does nothing. Each shot is saved as a JPEG in the cache directory before the
 * result is set and the screen finishes. Binding and capture failures are logged and shown as a
 * toast, and the screen stays open.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.example.sj.aobo.beginnerappasversion.R
import timber.log.Timber
import java.io.File
import java.util.UUID

/**
 * Takes the registration photo, with the front camera when there is one, and returns it as a File
 * in the result extra "avatar".
 */
class CameraActivity : AppCompatActivity() {
    private lateinit var previewView: PreviewView
    /**
     * Set only after binding succeeds; takePhoto reads it to know whether capture is possible.
     */
    private var imageCapture: ImageCapture? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        previewView = findViewById(R.id.viewFinder)
        findViewById<View>(R.id.take_btn).setOnClickListener { takePhoto() }
        startCamera()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread once the provider future completes, so get()
        // returns at once or throws the future's failure.
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                // Falls back to the back camera when no front camera is present.
                val cameraSelector = if (cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
                val preview = Preview.Builder().build()
                val capture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()
                // Clears earlier bindings, so rebinding does not clash with use cases bound
                // before.
                cameraProvider.unbindAll()
                // The camera opens and closes with this activity's lifecycle.
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, capture)
                preview.setSurfaceProvider(previewView.surfaceProvider)
                // Assigned last, so any failure above leaves capture disabled.
                imageCapture = capture
            } catch (e: Exception) {
                Timber.e(e)
                showCameraError()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        // Nothing happens until the camera is bound.
        val capture = imageCapture ?: return
        // A random name for each shot, so repeated captures do not overwrite each other's files.
        val photoFile = File(cacheDir, "${UUID.randomUUID()}.jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        capture.takePicture(outputOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // The File is passed as a Serializable extra.
                setResult(RESULT_OK, Intent().putExtra("avatar", photoFile))
                finish()
            }

            override fun onError(exception: ImageCaptureException) {
                Timber.e(exception)
                showCameraError()
            }
        })
    }

    private fun showCameraError() {
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        Toast.makeText(applicationContext, "相机状态异常，请检查拍照权限和摄像头状态后重试", Toast.LENGTH_SHORT).show()
    }
}
