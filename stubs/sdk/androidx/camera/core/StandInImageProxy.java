// Part of the CameraX stand-in (camera-core, not served here): an image made by StandInCamera,
// handed out both as an ImageProxy and as the android.media.Image behind it.
package androidx.camera.core;

import android.media.Image;

import java.nio.ByteBuffer;

final class StandInImageProxy implements ImageProxy {
    private final int format;
    private final int width;
    private final int height;
    private final Plane[] planes;
    private final ImageInfo imageInfo;
    private final Runnable onClose;
    private final Image image = new MediaImage();
    private boolean closed;

    StandInImageProxy(int format, int width, int height, ByteBuffer[] buffers, int[] rowStrides,
            int[] pixelStrides, long timestamp, int rotationDegrees, Runnable onClose) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.onClose = onClose;
        planes = new Plane[buffers.length];
        for (int i = 0; i < buffers.length; i++) {
            planes[i] = new Plane(buffers[i], rowStrides[i], pixelStrides[i]);
        }
        imageInfo = new ImageInfo() {
            @Override
            public long getTimestamp() {
                return timestamp;
            }

            @Override
            public int getRotationDegrees() {
                return rotationDegrees;
            }
        };
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            if (onClose != null) {
                onClose.run();
            }
        }
    }

    @Override
    public int getFormat() {
        return format;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public PlaneProxy[] getPlanes() {
        return planes.clone();
    }

    @Override
    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    /**
     * Getters still answer after close here; android.media.Image throws IllegalStateException once
     * closed.
     */
    @Override
    public Image getImage() {
        return image;
    }

    private static final class Plane extends Image.Plane implements PlaneProxy {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        Plane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }

    private final class MediaImage extends Image {
        @Override
        public int getFormat() {
            return format;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return imageInfo.getTimestamp();
        }

        // Hidden abstract members of android.media.Image; no @Override so the public SDK compiles it too.
        public int getTransform() {
            return 0;
        }

        public int getScalingMode() {
            return 0;
        }

        @Override
        public Image.Plane[] getPlanes() {
            return planes.clone();
        }

        @Override
        public void close() {
            StandInImageProxy.this.close();
        }
    }
}
