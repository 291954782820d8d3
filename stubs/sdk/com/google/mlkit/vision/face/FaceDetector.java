// Stands in for com.google.mlkit.vision.face.FaceDetector (ML Kit face detection, not served here).
// No detection model is available here, so the stand-in takes a frame that is not dark (mean luma
// of its first plane at least 40 of 255) to hold one face in the middle of the frame, and a dark
// frame (a covered lens) to hold none. The result comes as a play-services Task, as in ML Kit.
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FaceDetector implements Closeable {
    private static final int MIN_MEAN_LUMA = 40;

    private final FaceDetectorOptions options;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * options are stored but never read, so performance and landmark modes change nothing here.
     */
    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        return Tasks.call(executor, () -> detect(image));
    }

    private static List<Face> detect(InputImage image) {
        List<Face> faces = new ArrayList<>();
        Image mediaImage = image.getMediaImage();
        ByteBuffer luma = mediaImage.getPlanes()[0].getBuffer().duplicate();
        long sum = 0;
        int count = luma.remaining();
        while (luma.hasRemaining()) {
            sum += luma.get() & 0xFF;
        }
        if (count > 0 && sum / count >= MIN_MEAN_LUMA) {
            int width = image.getWidth();
            int height = image.getHeight();
            int side = Math.min(width, height) / 2;
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            faces.add(new Face(new Rect(left, top, left + side, top + side)));
        }
        return faces;
    }

    @Override
    public void close() {
        executor.shutdown();
    }
}
