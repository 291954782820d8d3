// Stands in for androidx.camera.core.Preview (camera-core, not served here).
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    private final int targetAspectRatio;
    private SurfaceProvider surfaceProvider;

    private Preview(int targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    /** Must be called on the main thread, as in CameraX. */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        requestSurface();
    }

    @Override
    void onActive() {
        requestSurface();
    }

    private void requestSurface() {
        StandInCamera bound = camera;
        if (bound != null && bound.isActive() && surfaceProvider != null) {
            // The resolution is fixed here, 1280x720 for 16:9 and 640x480 otherwise, not chosen
            // from the camera's sizes.
            Size resolution = targetAspectRatio == AspectRatio.RATIO_16_9
                    ? new Size(1280, 720) : new Size(640, 480);
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(resolution, StandInCamera.SCENE_COLOR));
        }
    }

    public static final class Builder {
        private int targetAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        public Preview build() {
            return new Preview(targetAspectRatio);
        }
    }
}
