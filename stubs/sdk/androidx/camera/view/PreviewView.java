// Stands in for androidx.camera.view.PreviewView (camera-view, not served here). The stand-in
// device sees one solid colour, so showing its picture means filling the view with that colour.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    /**
     * The library's PreviewView draws camera frames on a surface; this one only paints the view
     * one colour.
     */
    private final Preview.SurfaceProvider surfaceProvider =
            request -> post(() -> setBackgroundColor(request.getSceneColor()));

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
