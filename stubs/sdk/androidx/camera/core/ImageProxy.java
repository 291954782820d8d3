// Stands in for androidx.camera.core.ImageProxy (camera-core, not served here).
package androidx.camera.core;

import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Lacks CameraX's crop-rect methods, such as getCropRect.
 */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    Image getImage();

    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        ByteBuffer getBuffer();
    }
}
