package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's one photo helper: reads a photo from a file or a bitmap, turns it upright by its EXIF
 * orientation, mirrors it when asked (a front-camera photo matches its mirrored preview), and gives
 * it back as JPEG bytes, as the circle the face mask shows, or as Base64 text.
 */
public final class BitmapCompressor {
    private static final int JPEG_QUALITY = 90;

    private final File file;
    private final Bitmap bitmap;
    private final boolean mirror;

    public BitmapCompressor(File file) {
        this(file, false);
    }

    public BitmapCompressor(File file, boolean mirror) {
        this.file = file;
        this.bitmap = null;
        this.mirror = mirror;
    }

    public BitmapCompressor(Bitmap bitmap, boolean mirror) {
        this.file = null;
        this.bitmap = bitmap;
        this.mirror = mirror;
    }

    /**
     * JPEG bytes of the photo; rotate turns a file photo upright by its EXIF orientation. quality is
     * the JPEG quality, held to 0..100.
     */
    public byte[] compress(boolean rotate, int quality) {
        // Bitmap.compress rejects a quality outside 0..100, so it is clamped first: 150 gives 100,
        // -5 gives 0.
        return toJpeg(load(rotate), Math.max(0, Math.min(100, quality)));
    }

    /**
     * JPEG bytes of the square around the mask's circle: the photo is shown across the screen
     * width, so a radius in screen pixels is scaled by photo width / screenWidth. The circle sits in
     * the middle of the photo.
     */
    public byte[] crop(int screenWidth, int radius) {
        Bitmap photo = load(true);
        // Float division: int division would turn 1080 / 720 into 1 instead of 1.5.
        float scale = photo.getWidth() / (float) screenWidth;
        // Capped at the shorter edge so createBitmap stays inside the photo: radius 200 at scale
        // 1.5 gives 600; radius 400 gives 1200, capped to 1080 for a 1080x1440 photo.
        int side = Math.min(Math.round(2 * radius * scale), Math.min(photo.getWidth(), photo.getHeight()));
        // Centred: a 1080x1440 photo with side 600 gives left 240 and top 420.
        int left = (photo.getWidth() - side) / 2;
        int top = (photo.getHeight() - side) / 2;
        return toJpeg(Bitmap.createBitmap(photo, left, top, side, side), JPEG_QUALITY);
    }

    /** Base64 (one line) of the photo: a file as stored unless it is to be mirrored, a bitmap as JPEG. */
    public String encode() {
        byte[] bytes;
        // An unmirrored file is sent byte for byte, keeping its EXIF and original compression; it
        // is not turned upright.
        if (file != null && !mirror) {
            try (InputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                bytes = out.toByteArray();
            } catch (IOException e) {
                // The read failure is rethrown unchecked, so callers need no throws clause.
                throw new IllegalStateException("Cannot read " + file, e);
            }
        } else {
            // load(false): as in the file branch, the photo is not turned upright here.
            bytes = toJpeg(load(false), JPEG_QUALITY);
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private Bitmap load(boolean upright) {
        // decodeFile returns null for a missing or unreadable image; that becomes an exception
        // below.
        Bitmap source = bitmap != null ? bitmap : BitmapFactory.decodeFile(file.getAbsolutePath());
        if (source == null) {
            throw new IllegalStateException("Cannot decode " + file);
        }
        Matrix matrix = new Matrix();
        // Only a file has EXIF; a bitmap is taken as already upright.
        if (upright && file != null) {
            matrix.postRotate(exifDegrees());
        }
        if (mirror) {
            // Applied after the rotation, so the flip swaps left and right of the upright picture.
            matrix.postScale(-1, 1);
        }
        // With neither step the source itself is returned, not a copy.
        if (matrix.isIdentity()) {
            return source;
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private int exifDegrees() {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable EXIF counts as upright.
            return 0;
        }
    }

    private static byte[] toJpeg(Bitmap photo, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
