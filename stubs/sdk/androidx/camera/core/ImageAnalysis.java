// Stands in for androidx.camera.core.ImageAnalysis (camera-core, not served here). While its camera
// is active it hands YUV_420_888 frames of the stand-in device's scene to the analyzer, about ten a
// second; as with CameraX's keep-only-latest strategy, the next frame waits until the last is closed.
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageAnalysis extends UseCase {
    /**
     * Frames come on a fixed 100 ms timer here, not at the camera's frame rate, and a tick that
     * finds the last frame still open is skipped, so no newer frame waits to be delivered.
     */
    private static final long FRAME_INTERVAL_MS = 100;

    private final Size targetResolution;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean frameOpen = new AtomicBoolean();
    private Executor executor;
    private Analyzer analyzer;
    private boolean running;

    private ImageAnalysis(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        startFrames();
    }

    @Override
    void onActive() {
        startFrames();
    }

    @Override
    void onInactive() {
        stopFrames();
    }

    @Override
    void onDetached() {
        stopFrames();
        super.onDetached();
    }

    private void startFrames() {
        handler.post(() -> {
            StandInCamera bound = camera;
            if (!running && bound != null && bound.isActive() && analyzer != null) {
                running = true;
                handler.post(frameTask);
            }
        });
    }

    private void stopFrames() {
        running = false;
        handler.removeCallbacks(frameTask);
    }

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            StandInCamera bound = camera;
            if (!running || bound == null || analyzer == null) {
                running = false;
                return;
            }
            if (frameOpen.compareAndSet(false, true)) {
                Analyzer target = analyzer;
                ImageProxy frame = bound.takeYuvFrame(targetResolution.getWidth(),
                        targetResolution.getHeight(), () -> frameOpen.set(false));
                executor.execute(() -> target.analyze(frame));
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public static final class Builder {
        private Size targetResolution = new Size(640, 480);

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetResolution);
        }
    }
}
