/*
 * Base Glide Resource that holds one non-null drawable. initialize prepares bitmap data before the
 * first draw, and get gives out a new drawable on each call when the drawable supports that.
 * Subclasses supply the size, the class and the recycling.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

/**
 * A base {@link Resource} class that wraps a {@link android.graphics.drawable.Drawable}.
 *
 * @param <T> The type of wrapped {@link android.graphics.drawable.Drawable}.
 */
public abstract class WrappedDrawableResource<T extends Drawable> implements Resource<T>,
        Initializable{
  protected final T drawable;

  public WrappedDrawableResource(T drawable) {
    this.drawable = Preconditions.checkNotNull(drawable);
  }

  @Override
  public void initialize() {
    // prepareToDraw is called on plain bitmaps and on a GIF's first frame; other drawable types
    // get no preparation.
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof GifDrawable) {
      ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final T get() {
    // With a constant state, each call builds a new instance that shares the same backing state;
    // without one, every call returns the same wrapped object.
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    } else {
      return (T) constantState.newDrawable();
    }
  }
}
