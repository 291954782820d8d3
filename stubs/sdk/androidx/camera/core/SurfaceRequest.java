// Stands in for androidx.camera.core.SurfaceRequest (camera-core, not served here): what a bound
// Preview asks its SurfaceProvider to show.
package androidx.camera.core;

import android.util.Size;

/**
 * No provideSurface here; nothing waits for a Surface to be given.
 */
public final class SurfaceRequest {
    private final Size resolution;
    private final int sceneColor;

    SurfaceRequest(Size resolution, int sceneColor) {
        this.resolution = resolution;
        this.sceneColor = sceneColor;
    }

    public Size getResolution() {
        return resolution;
    }

    /** Stand-in only: the colour the stand-in device sees, which is the whole picture. */
    public int getSceneColor() {
        return sceneColor;
    }
}
