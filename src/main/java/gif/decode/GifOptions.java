package gif.decode;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * Both options live only in memory, so they never become part of a disk cache key.
 */
public final class GifOptions {
	/**
	 * Whether GIF animation is disabled. The default is {@code false}.
	 */
	public static final Option<Boolean> DISABLE_ANIMATION = Option.memory("com.bumptech.glide.load.resource.gif" +
					".GifOptions.DisableAnimation",
			Boolean.FALSE);

	/**
	 * The format GIF frames are decoded to.
	 *
	 * <p> The default is {@link DecodeFormat#DEFAULT}. </p>
	 */
	public static final Option<DecodeFormat> DECODE_FORMAT = Option.memory("com.bumptech.glide.load.resource.gif" +
					".GifOptions.DecodeFormat",
			DecodeFormat.DEFAULT);
}
