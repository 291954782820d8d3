// Stands in for androidx.camera.core.CameraSelector (camera-core, not served here).
package androidx.camera.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    @Retention(RetentionPolicy.SOURCE)
    public @interface LensFacing {
    }

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** The lens this selector asks for. */
    public int getLensFacing() {
        return lensFacing;
    }

    public static final class Builder {
        /**
         * Unlike CameraX, where a Builder with no lens requirement selects any camera, this stub
         * defaults to the back lens.
         */
        private int lensFacing = LENS_FACING_BACK;

        public Builder requireLensFacing(@LensFacing int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
