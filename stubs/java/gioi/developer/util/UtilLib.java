/* Stand-in for the maker's library class gioi.developer.util.UtilLib (outside code that can't be had): small helpers; the update check is a no-op. */
package gioi.developer.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class UtilLib {
	static Random mRandom = new Random();

	public static String md5(String text) {
		try {
			byte[] mHash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, mHash));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	/** From min inclusive to max exclusive. */
	public static int getRandomIndex(int min, int max) {
		return min + mRandom.nextInt(max - min);
	}

	/** Height comes first. */
	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}

	public static void showDetailApp(Context context, String packageName) {
		actionView(context, "https://play.google.com/store/apps/details?id=" + packageName);
	}

	public static void actionView(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void checkVersioncodeForUpdate(Activity activity) {
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void shareImageAndText(Context context, String path, String subject, String text) {
		Intent mIntent = new Intent(Intent.ACTION_SEND);
		mIntent.setType("image/*");
		mIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		mIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		mIntent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(mIntent, "Share"));
	}

	public static void nextChoseLiveWallpaper(Activity activity, Class<?> service) {
		Intent mIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		mIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, service));
		activity.startActivity(mIntent);
	}
}
