package app.attrs;

import com.example.sj.aobo.beginnerappasversion.R;

/** Attribute arrays of the app's own widgets. */
public final class AttrIds {
    /** MaskView: 0 maskColor, 1 maskOffsetY, 2 maskRadius. */
    public static final int[] maskView = R.styleable.MaskView;

    /**
     * Holder of a constant only; it is never instantiated.
     */
    private AttrIds() {
    }
}
