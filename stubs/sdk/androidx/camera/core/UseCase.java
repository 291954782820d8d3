// Stands in for androidx.camera.core.UseCase (camera-core, not served here): the base of
// Preview, ImageCapture and ImageAnalysis, driven by the stand-in device StandInCamera.
package androidx.camera.core;

public abstract class UseCase {
    StandInCamera camera;

    void onAttached(StandInCamera camera) {
        this.camera = camera;
    }

    void onDetached() {
        camera = null;
    }

    /** The camera's lifecycle reached STARTED. */
    void onActive() {
    }

    /** The camera's lifecycle left STARTED. */
    void onInactive() {
    }
}
