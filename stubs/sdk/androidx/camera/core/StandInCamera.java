// Part of the CameraX stand-in (camera-core, not served here): the device. It has a front and a
// back lens that both see one solid colour; captures are real JPEGs of that colour and analysis
// frames are YUV_420_888 images of it.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StandInCamera implements Camera {
    /** The colour every lens of the stand-in device sees. */
    public static final int SCENE_COLOR = 0xFFD2A58C;

    private final int lensFacing;
    private final List<UseCase> useCases = new ArrayList<>();
    private boolean active;

    public StandInCamera(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /**
     * Both lenses always exist here, whatever the device has.
     */
    public static boolean hasLens(int lensFacing) {
        return lensFacing == CameraSelector.LENS_FACING_FRONT
                || lensFacing == CameraSelector.LENS_FACING_BACK;
    }

    public int getLensFacing() {
        return lensFacing;
    }

    public List<UseCase> getUseCases() {
        return new ArrayList<>(useCases);
    }

    public void attach(UseCase useCase) {
        if (useCase.camera != null && useCase.camera != this) {
            throw new IllegalStateException("Use case is already bound to another camera.");
        }
        if (useCase.camera == this) {
            return;
        }
        useCases.add(useCase);
        useCase.onAttached(this);
        if (active) {
            useCase.onActive();
        }
    }

    public void detachAll() {
        for (UseCase useCase : useCases) {
            if (active) {
                useCase.onInactive();
            }
            useCase.onDetached();
        }
        useCases.clear();
    }

    public void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        for (UseCase useCase : new ArrayList<>(useCases)) {
            if (active) {
                useCase.onActive();
            } else {
                useCase.onInactive();
            }
        }
    }

    boolean isActive() {
        return active;
    }

    /** A JPEG picture of the scene. */
    byte[] takeJpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(SCENE_COLOR);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /** The JPEG picture of the scene as an image, as an in-memory capture hands it over. */
    ImageProxy takeJpegImage(int width, int height) {
        ByteBuffer buffer = ByteBuffer.wrap(takeJpeg(width, height));
        return new StandInImageProxy(ImageFormat.JPEG, width, height, new ByteBuffer[]{buffer},
                new int[]{0}, new int[]{0}, SystemClock.elapsedRealtimeNanos(), 0, null);
    }

    /** A YUV_420_888 frame of the scene; onClose runs when the frame is closed. */
    ImageProxy takeYuvFrame(int width, int height, Runnable onClose) {
        int r = Color.red(SCENE_COLOR);
        int g = Color.green(SCENE_COLOR);
        int b = Color.blue(SCENE_COLOR);
        byte y = (byte) Math.round(0.299 * r + 0.587 * g + 0.114 * b);
        byte u = (byte) Math.round(-0.169 * r - 0.331 * g + 0.5 * b + 128);
        byte v = (byte) Math.round(0.5 * r - 0.419 * g - 0.081 * b + 128);
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        ByteBuffer[] buffers = {filled(width * height, y),
                filled(chromaWidth * chromaHeight, u), filled(chromaWidth * chromaHeight, v)};
        // Chroma planes are packed here, pixel stride 1; real YUV_420_888 chroma may use a stride
        // of 2, so readers must use the strides. Rotation is always 0 here; CameraX reports the
        // rotation that turns the image upright.
        return new StandInImageProxy(ImageFormat.YUV_420_888, width, height, buffers,
                new int[]{width, chromaWidth, chromaWidth}, new int[]{1, 1, 1},
                SystemClock.elapsedRealtimeNanos(), 0, onClose);
    }

    private static ByteBuffer filled(int size, byte value) {
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, value);
        return ByteBuffer.wrap(bytes);
    }
}
