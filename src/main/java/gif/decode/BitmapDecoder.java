package gif.decode;

import android.graphics.Bitmap;

import load.Options;
import load.ResourceDecoder;

import decoder.ImageSource;

import engine.Resource;

import pool.BitmapPool;

import bitmap.BitmapResource;

/**
 * A decoder that decodes {@link android.graphics.Bitmap}s from {@link ImageSource}s.
 */
public final class BitmapDecoder implements ResourceDecoder<ImageSource, Bitmap> {
	private final BitmapPool pool;

	public BitmapDecoder(BitmapPool pool) {
		this.pool = pool;
	}

	@Override
	public boolean handles(ImageSource source, Options options) {
		// Every source is accepted.
		return true;
	}

	@Override
	public Resource<Bitmap> decode(ImageSource source, int width, int height, Options options) {
		// The requested width and height are ignored; the bitmap is wrapped at whatever size the
		// source already holds, and the pool receives it when the resource is recycled.
		return BitmapResource.obtain(source.get(), pool);
	}
}
