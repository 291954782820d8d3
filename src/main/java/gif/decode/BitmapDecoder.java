package gif.decode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * A decoder that decodes the next frame of a {@link GifDecoder} as a {@link android.graphics.Bitmap}.
 */
public final class BitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
	private final BitmapPool pool;

	public BitmapDecoder(BitmapPool pool) {
		this.pool = pool;
	}

	@Override
	public boolean handles(GifDecoder source, Options options) {
		// Every source is accepted.
		return true;
	}

	@Override
	public Resource<Bitmap> decode(GifDecoder source, int width, int height, Options options) {
		// The requested width and height are ignored; the bitmap is wrapped at whatever size the
		// source already holds, and the pool receives it when the resource is recycled.
		return BitmapResource.obtain(source.getNextFrame(), pool);
	}
}
