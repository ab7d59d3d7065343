package vabo.newyear.frames.collage.photoframes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import pictureserver.PictureServer;

/** What the tests share: the app's folders, waiting for other threads, the picture server. */
public class AppTestSupport {

	/** Points Config's folders at subfolders of the given temporary folder and makes them. */
	public static void useFolders(File tmp) {
		Config.PATH_FILE_ROOT = tmp + "/root/";
		Config.PATH_FILE_TMP = tmp + "/tmp/";
		new File(Config.PATH_FILE_ROOT).mkdirs();
		new File(Config.PATH_FILE_TMP).mkdirs();
	}

	/** Idles the main looper until the condition holds (work on other threads ends there), 10 s at most. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Writes a solid picture of the given size and colour as PNG. */
	public static File writePicture(File file, int width, int height, int color) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Starts the picture server on the folder; the app reaches it through the JVM's proxy settings. */
	public static HttpServer startPictureServer(File root) throws Exception {
		HttpServer server = PictureServer.start(root, 0);
		useServer(server);
		return server;
	}

	/** Points the JVM's proxy settings, which the app's requests go through, at the server. */
	public static void useServer(HttpServer server) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}
}
