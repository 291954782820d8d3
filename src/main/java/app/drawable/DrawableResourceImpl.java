/*
 * Glide Resource over a non-null Drawable; recycle does nothing and the size is estimated from the
 * drawable's pixels.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

final class DrawableResourceImpl extends WrappedDrawableResource<Drawable> {

  private DrawableResourceImpl(Drawable drawable) {
    super(drawable);
  }

  static Resource<Drawable> create(Drawable drawable) {
    return drawable != null ? new DrawableResourceImpl(drawable) : null;
  }

  @Override
  public void recycle() {
    // no-op
  }

  @Override
  public int getSize() {
    // Four bytes per intrinsic pixel, e.g. 10 by 20 gives 800; a dimension of -1 can make the
    // product negative, so max keeps the result at least 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }
}
