/* Stand-in for the maker's library class gioi.developer.util.UtilLibImageLoader (outside code that can't be had): the universal-image-loader singleton, set up on first use. */
package gioi.developer.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class UtilLibImageLoader {
	public static ImageLoader getImageLoader(Context context) {
		ImageLoader mImageLoader = ImageLoader.getInstance();
		if (!mImageLoader.isInited())
			mImageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		return mImageLoader;
	}

	public static void destroy() {
		if (ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().destroy();
	}
}
