// Stands in for androidx.camera.core.ImageInfo (camera-core, not served here).
package androidx.camera.core;

public interface ImageInfo {
    long getTimestamp();

    int getRotationDegrees();
}
