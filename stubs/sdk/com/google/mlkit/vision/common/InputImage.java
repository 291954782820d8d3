// Stands in for com.google.mlkit.vision.common.InputImage (ML Kit, not served here).
package com.google.mlkit.vision.common;

import android.media.Image;

public class InputImage {
    private final Image mediaImage;
    private final int rotationDegrees;

    private InputImage(Image mediaImage, int rotationDegrees) {
        this.mediaImage = mediaImage;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        // ML Kit rejects a rotation other than 0, 90, 180 or 270 with IllegalArgumentException;
        // this accepts any value.
        return new InputImage(image, rotationDegrees);
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    public int getWidth() {
        return rotationDegrees % 180 == 0 ? mediaImage.getWidth() : mediaImage.getHeight();
    }

    public int getHeight() {
        return rotationDegrees % 180 == 0 ? mediaImage.getHeight() : mediaImage.getWidth();
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
