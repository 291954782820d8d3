// Stands in for androidx.camera.core.Camera (camera-core, not served here): what bindToLifecycle returns.
package androidx.camera.core;

/**
 * No members here; CameraX's Camera has getCameraControl and getCameraInfo.
 */
public interface Camera {
}
