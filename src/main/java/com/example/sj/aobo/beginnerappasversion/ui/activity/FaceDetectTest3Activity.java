/*
 * Runs a camera liveness check: it gets camera permission (and storage permission below Android
 * R), binds a CameraX preview, ML Kit face analysis and still capture to this activity, and works
 * through a queue of liveness modes fetched through CoursewareFaceViewModel. Each mode shows an
 * action prompt with text and sound, and then a Handler countdown followed by chained delays
 * triggers captures, which only proceed while the analyzer reports a face. The captured frames are
 * Base64-encoded and sent for verification. LiveData observers then poll for the result, move to
 * the next mode or fetch new ones, and finally upload the kept images one by one or finish with
 * RESULT_OK. The countdown and the capture chain share captureTimes, the analyzer and captureImage
 * share faceDetected, and the captures and the observers share imageBase64List and checkCount.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.Image;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.LivenessModeBean;
import com.example.sj.aobo.beginnerappasversion.model.entity.MyAudio;
import com.example.sj.aobo.beginnerappasversion.model.entity.RecognizeResultBean;
import com.example.sj.aobo.beginnerappasversion.ui.widget.MaskView;
import com.example.sj.aobo.beginnerappasversion.viewmodel.CoursewareFaceViewModel;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ViewPort;

public class FaceDetectTest3Activity extends AppCompatActivity {

    /**
     * Created while the activity is constructed on the main thread, so the countdown ticks posted
     * here run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * 1 or 2 selects the left/right head prompt, 3 selects an eye/mouth/head prompt by audio
     * index, and 0 or anything from 4 up shows no prompt.
     */
    private int stepIndex = 0;
    private View rootLayout;
    private CoursewareFaceViewModel viewModel;
    private int currentAudioIndex = -1;
    private TextView descText;

    private boolean hasBothCameras;
    private ArrayList<Integer> actionCodes = new ArrayList<>();
    /**
     * Passed unchanged to requireLensFacing in bindUseCases; onCameraProviderReady sets it from
     * whichever camera check succeeds first.
     */
    private int cameraFacing = 0;
    private Preview preview;
    private ImageCapture imageCapture;
    private androidx.camera.core.Camera camera;
    private ProcessCameraProvider cameraProvider;
    private PreviewView previewView;
    private ExecutorService cameraExecutor;
    /**
     * Indexed by stepIndex - 1, so only step values 1 and 2 reach this array.
     */
    private MyAudio[] leftRightAudios = {
            new MyAudio(R.raw.left_head, R.string.left_head),
            new MyAudio(R.raw.right_head, R.string.right_head)};

    /**
     * Indexed by the audioIndex given to showActionPrompt for step 3, so that index must be 0, 1
     * or 2.
     */
    private MyAudio[] eyeMouthAudios = {
            new MyAudio(R.raw.close_eye, R.string.close_eye),
            new MyAudio(R.raw.up_mouth, R.string.up_mouth),
            new MyAudio(R.raw.down_head, R.string.down_head)
    };

    /**
     * A SoundPool holds a single load-complete listener, so each prompt replaces the previous one;
     * the pool is released in onDestroy.
     */
    private SoundPool soundPool = new SoundPool.Builder().setAudioAttributes(
            new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build())
            .setMaxStreams(20)
            .build();
    private ArrayList<File> tempFiles = new ArrayList<>();
    /**
     * Written by the ML Kit success listener for each analysed frame and read by captureImage,
     * which keeps polling until it is true.
     */
    private boolean faceDetected = false;
    private com.google.mlkit.vision.face.FaceDetector faceDetector;
    private MaskView maskView;
    private String contentId;
    /**
     * Start time of the latest server round trip; the observers print the elapsed milliseconds
     * into logText and then reset it.
     */
    private long lastRequestTime = 0;
    private TextView tipText;
    /**
     * -1 means the success count has not been taken yet; the first liveness-mode response replaces
     * it with checkMode.
     */
    private int checkCount = -1;
    /**
     * Queue of pending liveness modes; the head is removed each time a mode is processed, and a
     * new fetch refills it once it is empty.
     */
    private List<LivenessModeBean.LivenessModeVosDTO> livenessModes = new ArrayList<>();
    /**
     * Holds the frames captured for the current mode; processLivenessMode clears it, verification
     * sends it whole, and uploading removes one image per response.
     */
    private List<String> imageBase64List = new ArrayList<>();
    /**
     * The image sent in the most recent upload, so the retry button of the failure dialog can send
     * the same image again.
     */
    private String currentImageBase64;
    /**
     * Millisecond gaps before each capture; the countdown consumes the first one and captureImage
     * consumes the rest, one per capture.
     */
    private List<Integer> captureTimes = new ArrayList<>();
    private EditText timeInput;
    /**
     * A capture response is uploaded only when the list holds exactly this many images;
     * processLivenessMode sets it to the number of capture times.
     */
    private int expectedImageCount = 1;
    /**
     * Returned by the capture verification and used for every later result poll.
     */
    private String sessionId;
    /**
     * The liveness code of the active mode, which is sent with the captured images.
     */
    private int currentCode = -1;
    private TextView logText;
    private float threshold = 0.0f;
    private int failCount;
    private boolean isCountingDown = false;
    private androidx.appcompat.app.AlertDialog loadingDialog;
    /**
     * Only one instance ever exists, so handler.removeCallbacks can cancel any tick still pending
     * before a new countdown starts.
     */
    private CountdownTask countdownTask = new CountdownTask();

    /**
     * 相机、存储权限申请
     */
    private androidx.activity.result.ActivityResultLauncher<String[]> storagePermissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), this::onCameraAndStoragePermissionResult);
    private androidx.activity.result.ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> result.getResultCode());
    /**
     * 相机权限申请
     */
    private androidx.activity.result.ActivityResultLauncher<String[]> cameraPermissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), this::onCameraPermissionResult);

    /**
     * Counts down in 100 ms steps on the handler, shows the remaining whole seconds in tipText,
     * and calls captureImage once the time runs out.
     */
    private class CountdownTask implements Runnable {

        /**
         * Measured in milliseconds. scheduleCountdown always calls resetCountdown before the first
         * tick is posted, so this start value is replaced.
         */
        private int remainingMs = 3;

        /**
         * Takes the next queued gap when one exists; for example, a gap of 500 becomes 600, which
         * gives ticks showing 500 through 0 and then a capture, 600 ms after the first tick.
         */
        public void resetCountdown() {
            if (captureTimes != null && !captureTimes.isEmpty()) {
                // 第一次捕获后第二次直接在captureImage方法中设置
                this.remainingMs = captureTimes.remove(0) + 100; // 因为要每100ms后再减掉100ms，所以在这赋值时加100
            } else {
                // With no queued delays, the countdown comes from the text field; an empty field
                // counts as no delay.
                this.remainingMs = timeInput.length() == 0 ? 0 : Integer.parseInt(timeInput.getText().toString());
            }
        }

        @Override
        public void run() {
            // If tipText is null, the tick neither reposts nor captures, so the countdown stops.
            if (tipText != null) {
                remainingMs -= 100;
                if (remainingMs >= 0) {
                    // Integer division truncates, so 1500 ms shows 1 second and 900 ms shows 0
                    // seconds.
                    tipText.setText(String.format(Locale.CHINA, "%d秒后开始抓拍", remainingMs / 1000));
                    tipText.setVisibility(View.VISIBLE);
                    // Only this repost keeps the countdown running after the first tick; when it
                    // is not posted, the chain ends.
                    handler.postDelayed(countdownTask, 100);
                } else {
                    tipText.setVisibility(View.GONE);
                    // Only the capture for the first gap starts here; captureImage schedules the
                    // capture for each later gap itself.
                    captureImage();
                }
            }
        }
    }

    private final List<Double> timestamps = new ArrayList<>();
    private double lastTimestamp = -1.0;

    /**
     * Maps a server liveness code to a prompt: 1 up_mouth, 2 left_head, 3 right_head, 4 close_eye,
     * 5 down_head. For any other code, currentCode is still stored, but no prompt or countdown
     * starts.
     */
    private void applyLivenessCode(int code) {
        this.currentCode = code;
        switch (code) {
            case 1:
                showActionPrompt(3, 1);
                break;
            case 2:
                showActionPrompt(1, 0);
                break;
            case 3:
                showActionPrompt(2, 0);
                break;
            case 4:
                showActionPrompt(3, 0);
                break;
            case 5:
                showActionPrompt(3, 2);
                break;
        }
    }

    // 左右摇头：texts:left_head，right_head；audioFiles[left_head,right_head]
    // 眨眼、上下摇头、张嘴，texts:close_eye，up_mouth，down_head;audioFiles[close_eye,up_mouth,down_head]
    // audioIndex区分audioFiles
    private void showActionPrompt(int code, int audioIndex) {
        // Stored so that the step index also decides which audio array is used.
        this.stepIndex = code;
        // For steps without a prompt the text is hidden, but the countdown still runs, so a
        // capture still follows.
        if (stepIndex == 0 || stepIndex >= 4) {
            descText.setVisibility(View.GONE);
            scheduleCountdown();
            return;
        }
        descText.setVisibility(View.VISIBLE);
        if (stepIndex < 3) {
            descText.setText(leftRightAudios[stepIndex - 1].descId);
            int soundId = soundPool.load(this, leftRightAudios[stepIndex - 1].audioId, 1);
            // Plays the sound only when the finished load is the sample requested here and its
            // status is 0; loads from earlier prompts that finish later are ignored.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (sampleId == soundId) {
                        if (status == 0) {
                            soundPool.play(sampleId, 1, 1, 0, 0, 1);
                        }
                    }
                }
            });
        } else {
            descText.setText(eyeMouthAudios[audioIndex].descId);
            // Remembers which eye/mouth/head prompt is active.
            currentAudioIndex = audioIndex;
            int soundId = soundPool.load(this, eyeMouthAudios[currentAudioIndex].audioId, 1);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (sampleId == soundId) {
                        if (status == 0) {
                            soundPool.play(sampleId, 1, 1, 0, 0, 1);
                        }
                    }
                }
            });
        }
        // Restarts the countdown after every prompt, so the capture delay counts from the moment
        // the prompt appears.
        scheduleCountdown();
    }

    /**
     * Turns a mode's comma-separated capture times, given in seconds, into millisecond gaps
     * between captures, and then starts that mode's prompt.
     */
    private void processLivenessMode(LivenessModeBean.LivenessModeVosDTO dto) {
        try {
            imageBase64List.clear();
            String captureTimeStr = dto.captureTime;
            // When captureTime is missing or empty, the gaps and the expected count from the
            // previous mode are kept.
            if (captureTimeStr != null && !captureTimeStr.isEmpty()) {
                captureTimes.clear();
                String[] captureTimeValues = captureTimeStr.split(",");
                int previousTime = 0;
                for (String timeValue : captureTimeValues) {

                    // Example: "0.5,1.2,2" becomes times 500, 1200 and 2000, which are stored as
                    // gaps 500, 700 and 800, so three images are expected.
                    int time = (int) (Double.parseDouble(timeValue) * 1000);
                    captureTimes.add(time - previousTime);
                    previousTime = time;
                }
                expectedImageCount = captureTimes.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the prompt starts even if parsing a capture time throws.
            applyLivenessCode(dto.code);
        }
    }

    /**
     * Cancels any pending tick first, so two countdowns never overlap, and then starts a fresh one
     * after a one-second lead-in.
     */
    private void scheduleCountdown() {
        handler.removeCallbacks(countdownTask);
        countdownTask.resetCountdown();
        handler.postDelayed(countdownTask, 1000);
    }

    /**
     * Called on the main executor once the provider future completes. It chooses a camera, records
     * camera availability and binds the use cases; if the provider fails, it shows an exit dialog
     * instead.
     */
    private void onCameraProviderReady(com.google.common.util.concurrent.ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        // 初始化相机，检测能连接就记录一下，连不上就弹框退出
        try {
            // The listener runs only after the future has completed, so get() returns at once here
            // instead of blocking the UI thread.
            this.cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            // If neither camera exists, cameraFacing keeps its previous value.
            if (hasBackCamera()) {
                cameraFacing = 0;
            } else if (hasFrontCamera()) {
                cameraFacing = 1;
            }
        } catch (InterruptedException | ExecutionException e) {
            // Returns after the dialog, so the use cases are never bound with a provider that
            // failed.
            timber.log.Timber.e(e);
            showErrorDialog("相机状态异常，请检查拍照权限和摄像头状态后重试，点击'确定'退出", (dialog, which) -> finish()
            );
            return;
        } catch (CameraInfoUnavailableException e) {
            // The checked camera-info exception is rethrown without wrapping, by way of
            // sneakyThrow.
            throw sneakyThrow(e);
        }

        // Enable or disable switching between cameras
        updateCameraState();

        // Build and bind the camera use cases
        bindUseCases();
    }

    private void bindCameraProvider() {
        // The provider is obtained asynchronously, and the work continues in
        // onCameraProviderReady.
        com.google.common.util.concurrent.ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> onCameraProviderReady(cameraProviderFuture), ContextCompat.getMainExecutor(this));
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the positive button, which runs okCb.
     */
    private void showErrorDialog(String msg, DialogInterface.OnClickListener okCb) {
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(FaceDetectTest3Activity.this)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", okCb)
                .create()
                .show();
    }

    /**
     * Our own take picture implementation
     */
    public void captureImage() {
        // Nothing happens until bindUseCases has created the capture use case.
        if (imageCapture == null) return;
        // 如果这里检测不到人脸就直接不拍摄，一直轮询检测，这样在提交的时候就可以认为有人脸了
        if (!faceDetected) {
            // Polls every 100 ms on the UI thread until the analyzer reports a face, so a capture
            // only happens while a face is present.
            descText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    captureImage();
                }
            }, 100);
            return;
        }
        File tempFile = new File(this.getCacheDir(), UUID.randomUUID().toString() + ".jpg");
        ImageCapture.Metadata metadata = new ImageCapture.Metadata();
        ImageCapture.OutputFileOptions outputFileOptions =
                new ImageCapture.OutputFileOptions.Builder(tempFile).setMetadata(metadata).build();
        // Uses the in-memory callback, so the result arrives as an ImageProxy on a new
        // single-thread executor rather than being written to a file.
        imageCapture.takePicture(
                Executors.newSingleThreadExecutor(),
                new ImageCapture.OnImageCapturedCallback() {
                    @Override
                    public void onCaptureSuccess(final ImageProxy image) {
                        super.onCaptureSuccess(image);
                        // The image is encoded before it is closed, because closing the proxy
                        // releases its buffer.
                        currentImageBase64 = encodeImageToBase64(image);
                        image.close();
                        imageBase64List.add(currentImageBase64);
                        // With gaps 500, 700 and 800, the first two responses return early; the
                        // third response makes the count reach 3 and triggers the upload.
                        if (expectedImageCount > 0 && imageBase64List.size() != expectedImageCount) {
                            // Captures again right away only when no chained capture is pending;
                            // otherwise the delay posted below supplies the next image.
                            if (captureTimes.isEmpty()) {
                                descText.post(() -> retryCapture());
                            }
                            return;
                        }
                        // The upload runs on the UI thread, because this callback runs on the
                        // capture executor.
                        runOnUiThread(() -> uploadCaptures());
                    }

                    private void uploadCaptures() {
                        descText.setVisibility(View.INVISIBLE);
                        lastRequestTime = System.currentTimeMillis();
                        // The result arrives through getCaptureListLiveData, whose observer then
                        // starts polling with the returned session id.
                        viewModel.requestCaptureVerification(sessionId, imageBase64List, currentCode);
                    }

                    private void retryCapture() {
                        captureImage();
                    }
                });
        // Each capture schedules the next one after the next gap, so the gaps are measured between
        // capture calls, not from the start of the countdown.
        if (captureTimes != null && !captureTimes.isEmpty()) {
            descText.postDelayed(this::captureImage, captureTimes.remove(0));
        }
    }

    /**
     * Converts the buffer of an ImageProxy to Base64
     *
     * @param imageProxy captured image
     * @return Base64-encoded image
     */
    private String encodeImageToBase64(ImageProxy imageProxy) {
        // Assumes the still capture is a single-plane JPEG, so plane 0 holds the complete
        // compressed bytes that BitmapFactory decodes.
        ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
        byte[] imageBytes = new byte[buffer.remaining()];
        buffer.get(imageBytes);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        return new image.BitmapCompressor(bitmap, false).encode();
    }

    /**
     * 是否有前摄
     *
     * @return true为有前摄
     */
    private boolean hasFrontCamera() throws CameraInfoUnavailableException {
        // Returns false before the provider is ready instead of querying a null provider.
        if (null == cameraProvider) {
            return false;
        } else {
            return cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
        }
    }

    /**
     * 是否有后摄
     *
     * @return true为有后摄
     */
    private boolean hasBackCamera() throws CameraInfoUnavailableException {
        if (null == cameraProvider) {
            return false;
        } else {
            return cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA);
        }
    }


    /**
     * Checks whether both cameras are available.
     */
    private void updateCameraState() {
        try {
            // hasBackCamera is queried only when a front camera exists, because of the
            // short-circuit.
            hasBothCameras = hasFrontCamera() && hasBackCamera();
            // Asks the framework to rebuild the options menu after the availability flag changes.
            invalidateOptionsMenu();
        } catch (CameraInfoUnavailableException e) {
            throw sneakyThrow(e);
        }
    }

    private void bindUseCases() {
        timber.log.Timber.i("Preview aspect ratio: %d", 0);
        int rotation = Surface.ROTATION_0;
        // The provider is set only in onCameraProviderReady, so this method must not run before
        // that.
        if (cameraProvider == null) {
            throw new IllegalStateException("Camera initialization failed.");
        }

        // The resolution for the image analysis.
        Size previewSize = new Size(358, 441);

        // The ratio for the viewPort of the preview, analysis and imageCapture use cases.
        Rational viewPortAspectRatio = new Rational(previewSize.getWidth(), previewSize.getHeight());

        // The selected lens comes only from cameraFacing; previewSize, defined above, drives both
        // the analysis resolution and a 358:441 viewport ratio.
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(cameraFacing).build();

        preview = new Preview.Builder().build();
        // Favours capture speed over image quality, because captures are timed to the prompt.
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build();

        // Unbind all use cases before binding them again
        cameraProvider.unbindAll();
        // unbindAll runs first, so every earlier binding is released and the new group replaces
        // it.
        try {
            ImageAnalysis analysis = new ImageAnalysis.Builder().setTargetResolution(previewSize).build();
            analysis.setAnalyzer(Executors.newSingleThreadExecutor(), new ImageAnalysis.Analyzer() {
                @Override
                public void analyze(ImageProxy imageProxy) {
                    Image mediaImage = imageProxy.getImage();
                    com.google.mlkit.vision.common.InputImage image;
                    // When a frame has no media image, it is not analysed and faceDetected keeps
                    // its last value.
                    if (mediaImage != null) {
                        image = com.google.mlkit.vision.common.InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());
                        // 使用MLKit检测人脸
                        if (image != null) {
                            // ML Kit runs asynchronously, and the Task listeners report back on
                            // the main thread.
                            faceDetector.process(image)
                                    .addOnSuccessListener(new OnSuccessListener<List<com.google.mlkit.vision.face.Face>>() {
                                        long lastFaceCount = 0;

                                        @Override
                                        public void onSuccess(List<com.google.mlkit.vision.face.Face> faces) {
                                            // Any number of faces from one upward counts as
                                            // detected.
                                            if (faces.size() == 0) {
                                                if (FaceDetectTest3Activity.this.faceDetected) {
                                                    FaceDetectTest3Activity.this.faceDetected = false;
                                                }
                                            } else {
                                                if (!FaceDetectTest3Activity.this.faceDetected) {
                                                    FaceDetectTest3Activity.this.faceDetected = true;
                                                }
                                            }
                                        }
                                    }).addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {

                                        }
                                    }).addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<List<com.google.mlkit.vision.face.Face>>() {
                                        @Override
                                        public void onComplete(Task<List<com.google.mlkit.vision.face.Face>> task) {
                                            // Closes the frame after success or failure;
                                            // ImageAnalysis delivers no new frame until the
                                            // current one is closed.
                                            imageProxy.close();
                                        }
                                    });
                        }
                    }
                }
            });
            // Create the UseCaseGroup
            ViewPort viewPort =
                    new ViewPort.Builder(viewPortAspectRatio, rotation).build();

            // The shared viewport makes the preview, analysis and capture all crop to the same
            // region.
            UseCaseGroup useCaseGroup = new UseCaseGroup.Builder()
                    .addUseCase(preview)
                    .addUseCase(analysis)
                    .addUseCase(imageCapture)
                    .setViewPort(viewPort)
                    .build();

            // Binding to the activity lifecycle lets CameraX start and stop the camera with the
            // activity.
            camera = cameraProvider.bindToLifecycle(
                    this /* lifecycleOwner */,
                    cameraSelector,
                    useCaseGroup);
            if (preview != null) {
                // The surface provider is attached after binding, so the preview appears in
                // previewView.
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "Use case binding failed");
            // Any binding failure leads to the same dialog, which exits the activity.
            showErrorDialog("相机状态异常，请检查拍照权限和摄像头状态后重试，点击'确定'退出", (dialog, which) -> finish()
            );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_detect_test2);
        // The detector is created before the views and the camera, because the analyzer calls it
        // for every frame; it is closed in onDestroy.
        faceDetector = com.google.mlkit.vision.face.FaceDetection.getClient(
                new com.google.mlkit.vision.face.FaceDetectorOptions.Builder()
                        .setPerformanceMode(2)
                        .setLandmarkMode(2)
                        .build());
        stepIndex = 1;
        viewModel = new ViewModelProvider(FaceDetectTest3Activity.this).get(CoursewareFaceViewModel.class);
        // When contentId is null, a successful check finishes with RESULT_OK; when it is present,
        // the kept images are uploaded first.
        contentId = getIntent().getStringExtra("contentId");
        initViews();
    }

    private void initViews() {
        logText = findViewById(R.id.tv_text);
        timeInput = findViewById(R.id.et_time);
        // Test buttons that start the same prompts as the liveness codes 2, 3, 4, 1 and 5 without
        // a server mode.
        findViewById(R.id.btn1).setOnClickListener(v -> {
            showActionPrompt(1, 0);
        });
        findViewById(R.id.btn2).setOnClickListener(v -> {
            showActionPrompt(2, 0);
        });
        findViewById(R.id.btn3).setOnClickListener(v -> {
            showActionPrompt(3, 0);
        });
        findViewById(R.id.btn4).setOnClickListener(v -> {
            showActionPrompt(3, 1);
        });
        findViewById(R.id.btn5).setOnClickListener(v -> {
            showActionPrompt(3, 2);
        });
        rootLayout = findViewById(R.id.cl_bg);
        maskView = findViewById(R.id.mask);
        descText = findViewById(R.id.tv_desc);
        tipText = findViewById(R.id.txtTip);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        previewView = findViewById(R.id.view_finder);
        cameraExecutor = Executors.newSingleThreadExecutor();
        // Posting the check delays the permission check and the camera binding until previewView
        // has been laid out.
        previewView.post(() -> {
            checkPermissions();
        });

        // Each successful upload sends the next kept image, so the uploads run one by one; once
        // the list is empty, the activity finishes with RESULT_OK.
        viewModel.getSaveResultLiveData().observe(this, respond -> {
            if ("200".equals(respond.getStateCode())) {
                if (!imageBase64List.isEmpty()) {
                    String image = imageBase64List.remove(0);
                    currentImageBase64 = image;
                    viewModel.uploadFaceCapture(contentId, "A", image);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Dialog dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(FaceDetectTest3Activity.this)
                        .setTitle("温馨提示")
                        .setMessage(respond.getMessage())
                        .setCancelable(false)
                        .setNegativeButton("退出", (dialog1, which) -> FaceDetectTest3Activity.this.finish())
                        .setPositiveButton("重试", (dialog12, which) -> viewModel.uploadFaceCapture(contentId, "A", currentImageBase64))
                        .create();
                // The dialog is shown only if the activity is not finishing, so no dialog is
                // attached to a closing window.
                if (!FaceDetectTest3Activity.this.isFinishing()) {
                    dialog.show();
                }
            }
        });
        // After a capture verification, a successful response supplies the session id for polling;
        // any other response moves on to the next liveness mode, or fetches new modes when the
        // queue is empty.
        viewModel.getCaptureListLiveData().observe(this, resp -> {
            logText.setText(logText.getText().toString() + "注册：" + (System.currentTimeMillis() - lastRequestTime) + "\n");
            lastRequestTime = System.currentTimeMillis();
            if ("200".equals(resp.getStateCode())) {
                sessionId = (String) resp.getData();
                viewModel.detectFace(sessionId);
            } else {
                if (!livenessModes.isEmpty()) {
                    processLivenessMode(livenessModes.remove(0));
                } else {
                    viewModel.fetchLivenessMode();
                }
            }
        });
        // Handles poll results: 0 polls again after a delay, 1 counts a success, and 2 moves on to
        // the next liveness mode.
        viewModel.getFaceDetectLiveData().observe(this, resp -> {
            logText.setText(logText.getText().toString() + "查结果：" + (System.currentTimeMillis() - lastRequestTime) + "\n");
            if ("200".equals(resp.getStateCode())) {
                RecognizeResultBean data = (RecognizeResultBean) resp.getData();
                switch (data.result) {
                    case 0:
                        viewModel.detectFaceDelayed(sessionId);
                        break;
                    case 1: // 识别成功
                        descText.setText("识别成功");
                        // While checkCount stays above 0, there is no break and the code falls
                        // into case 2. For example, with checkMode 2, the first success leaves 1
                        // and moves to the next mode; the second success reaches 0 and ends the
                        // check.
                        checkCount--;
                        if (checkCount <= 0) {
                            if (contentId != null) {
                                // With contentId set but no images kept, no upload starts and the
                                // activity stays open.
                                if (!imageBase64List.isEmpty()) {
                                    String image = imageBase64List.remove(0);
                                    currentImageBase64 = image;
                                    viewModel.uploadFaceCapture(contentId, "A", image);
                                }
                            } else {
                                setResult(RESULT_OK);
                                finish();
                            }
                            break;
                        }
                    case 2:
                        if (livenessModes.size() > 0) {
                            processLivenessMode(livenessModes.remove(0));
                        } else {
                            viewModel.fetchLivenessMode();
                        }
                        break;

                }
            } else {
                // An error response counts as a failure and shows a dialog that exits the
                // activity.
                failCount++;
                showErrorDialog(resp.getMessage(), (dialog, which) -> finish()
                );
            }
        });
        // 获取第一条，第一条之后，识别完成就取下一个（从的list中取），当取到所有的，请求新的
        viewModel.getLivenessModeLiveData().observe(this, resp -> {
            // Responses other than 200 are ignored. A success replaces the queue and starts its
            // first mode at once.
            if ("200".equals(resp.getStateCode())) {
                livenessModes.clear();
                livenessModes.addAll(((LivenessModeBean) resp.getData()).livenessModeVos);
                // Only the first response sets the success count; later refills leave the running
                // count as it is.
                if (checkCount == -1) {
                    checkCount = ((LivenessModeBean) resp.getData()).checkMode;
                }
                processLivenessMode(livenessModes.remove(0));
            }
        });
        viewModel.fetchLivenessMode();
    }

    /**
     * Any denial shows a toast and stops the flow. If every permission is granted, including when
     * the map is empty, checkPermissions runs again to handle the next permission still missing.
     */
    private void onCameraAndStoragePermissionResult(Map<String, Boolean> resultMap) {
        boolean allGranted = true;

        for (boolean granted : resultMap.values()) {
            if (!granted) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            checkPermissions();
        } else {
            app.util.AppUtils.showToast("请打开相机、以及文件读写权限");
        }
    }

    /**
     * Works the same way as the storage handler, but the toast mentions only the camera
     * permission.
     */
    private void onCameraPermissionResult(Map<String, Boolean> resultMap) {
        boolean allGranted = true;

        for (boolean granted : resultMap.values()) {
            if (!granted) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            checkPermissions();
        } else {
            app.util.AppUtils.showToast("请打开相机权限");
        }
    }

    /**
     * Checks the permissions in order: camera, then, only below Android R, read/write storage, and
     * finally binds the camera. Each missing permission first gets an explanation dialog, and the
     * launcher result calls back into this method.
     */
    public void checkPermissions() {
        // 检查所需的权限
        int cameraPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (cameraPermissionGranted != PackageManager.PERMISSION_GRANTED) {
            // 请求相机权限
            new AlertDialog.Builder(this)
                    .setTitle("请允许App使用相机权限")
                    .setMessage("用于获取拍照场景")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cameraPermissionLauncher.launch(new String[]{Manifest.permission.CAMERA});
                        }
                    })
                    .show();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // 请求存储权限
            new AlertDialog.Builder(this)
                    .setTitle("请允许App使用存储权限")
                    .setMessage("用于获取相册图片等场景")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            storagePermissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        }
                    })
                    .show();
        } else {
            // 权限已获取
            bindCameraProvider();
            // Starts a countdown here as well as in each prompt; scheduleCountdown cancels the
            // earlier pending tick, so only the latest countdown runs.
            scheduleCountdown();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the pending countdown ticks and releases the executor, the sound pool and the face
        // detector that this activity created.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        handler.removeCallbacks(countdownTask); // 取消注册Runnable
        cameraExecutor.shutdown();
        soundPool.release();
        faceDetector.close();
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so the checked exception propagates unchanged;
        // the RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
