/*
 * Checks the picture picker screen against a local HTTP server started from a folder tree of
 * pictures and thumbnails built in setUp. Each test starts the activity with a type extra. Loading
 * finishes after setup returns, so tests poll with waitFor until the row list and grids appear.
 * Later tests switch servers or stop one to show which replies are cached and reused by a later
 * start.
 */
package vabo.newyear.frames.collage.photoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectImageTest {
	@Rule
	public TemporaryFolder mTmp = new TemporaryFolder();
	HttpServer mServer;

	@Before
	public void setUp() throws Exception {
		// ImageLoader is a process-wide singleton; destroying it makes each test begin from a
		// fresh initialisation.
		if (ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().destroy();
		File root = mTmp.getRoot();
		// Two types, two categories and two pictures give eight 80x80 pictures; thumbnails are
		// 60x20 in category one and 20x60 in two.
		for (String t : new String[] { "frame", "background" })
			for (String c : new String[] { "one", "two" })
				for (String p : new String[] { "p1.png", "p2.png" }) {
					boolean w = c.equals("one");
					AppTestSupport.writePicture(new File(root, t + "/" + c + "/" + p), 80, 80, Color.BLUE);
					thumb(new File(root, t + "/" + c + "/thumb/" + p), w ? 60 : 20, w ? 20 : 60);
				}
		mServer = AppTestSupport.startPictureServer(root);
	}

	/**
	 * Fills red and paints only a 20x20 green square at the centre; for a 60x20 thumbnail the clip
	 * is x 20 to 40, y 0 to 20.
	 */
	static void thumb(File f, int w, int h) throws Exception {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		Canvas k = new Canvas(b);
		k.clipRect(w / 2 - 10, h / 2 - 10, w / 2 + 10, h / 2 + 10);
		k.drawColor(Color.GREEN);
		f.getParentFile().mkdirs();
		try (FileOutputStream o = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}

	@After
	public void tearDown() {
		mServer.stop(0);
	}

	SelectImage start(String type) {
		return Robolectric.buildActivity(SelectImage.class, new Intent().putExtra("type", type)).setup().get();
	}

	ViewGroup view(Activity a, int id) {
		return (ViewGroup) a.findViewById(id);
	}

	static ViewGroup grid(ViewGroup c) {
		// Child 1 is the grid pushed when a second category is chosen.
		return (ViewGroup) c.getChildAt(1).findViewById(R.id.gridView);
	}

	/**
	 * Gives null until an image has been loaded into the view.
	 */
	static Bitmap icon(ViewGroup g, int i) {
		BitmapDrawable d = (BitmapDrawable) ((ImageView) g.getChildAt(i).findViewById(R.id.icon_folder)).getDrawable();
		return d == null ? null : d.getBitmap();
	}

	static boolean loaded(ViewGroup g) {
		for (int i = 0; i < g.getChildCount(); i++)
			if (icon(g, i) == null)
				return false;
		// Every fixture category has two pictures, so only two loaded cells count as done.
		return g.getChildCount() == 2;
	}

	// Rows with square icons, first grid, another row's grid, a picture returns its link
	@Test
	public void picksPicture() throws Exception {
		SelectImage a = start("frame");
		ViewGroup c = view(a, R.id.container);
		AppTestSupport.waitFor(() -> view(a, R.id.layout_menu).getChildCount() == 1 && c.getChildCount() == 1
				&& loaded((ViewGroup) view(a, R.id.layout_menu).getChildAt(0)) && loaded(view(a, R.id.gridView)));
		ViewGroup rows = (ViewGroup) view(a, R.id.layout_menu).getChildAt(0);
		// Row icons come out 20x20 and green at both corners, so each is cut square from the
		// thumbnail's centre whatever its shape.
		for (int i = 0; i < 2; i++) {
			Bitmap b = icon(rows, i);
			assertEquals(20, b.getWidth());
			assertEquals(20, b.getHeight());
			assertEquals(Color.GREEN, b.getPixel(0, 0));
			assertEquals(Color.GREEN, b.getPixel(19, 19));
		}
		// Grid cells keep the thumbnail's own width of 60.
		assertEquals(60, icon(view(a, R.id.gridView), 0).getWidth());
		assertEquals("one", a.getTitle());
		rows.getChildAt(1).performClick();
		AppTestSupport.waitFor(() -> c.getChildCount() == 2 && loaded(grid(c)));
		assertEquals("two", a.getTitle());
		assertEquals(60, icon(grid(c), 0).getHeight());
		// Choosing a picture finishes the picker with RESULT_OK, the picture's link on the server
		// base and the type.
		grid(c).getChildAt(1).performClick();
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		Intent r = shadowOf(a).getResultIntent();
		assertEquals(Constant.LINK_API_IMAGE + "frame/two/p2.png", r.getStringExtra("link"));
		assertEquals("frame", r.getStringExtra("type"));
	}

	// a second start reads both lists from the cache; back finishes
	@Test
	public void cachedListAndBack() throws Exception {
		SelectImage a = start("background");
		AppTestSupport.waitFor(() -> view(a, R.id.container).getChildCount() == 1 && view(a, R.id.gridView).getChildCount() == 2);
		// With the server stopped, the second start has both lists at once without waiting and
		// leaves the loading dialog hidden.
		mServer.stop(0);
		SelectImage b = start("background");
		assertEquals(2, ((ViewGroup) view(b, R.id.layout_menu).getChildAt(0)).getChildCount());
		assertEquals(2, view(b, R.id.gridView).getChildCount());
		assertEquals("one", b.getTitle());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		b.onBackPressed();
		assertTrue(b.isFinishing());
	}

	// after a recreate, e.g. on rotation, the grids come back
	@Test
	public void recreate() throws Exception {
		ActivityController<SelectImage> r = Robolectric.buildActivity(SelectImage.class, new Intent().putExtra("type", "frame")).setup();
		ViewGroup c = view(r.get(), R.id.container);
		AppTestSupport.waitFor(() -> c.getChildCount() == 1 && view(r.get(), R.id.gridView).getChildCount() == 2);
		((ViewGroup) view(r.get(), R.id.layout_menu).getChildAt(0)).getChildAt(1).performClick();
		AppTestSupport.waitFor(() -> c.getChildCount() == 2 && loaded(grid(c)));
		ViewGroup d = view(r.recreate().get(), R.id.container);
		// After recreate the container is expected to hold three children, the second being the
		// grid for category two.
		AppTestSupport.waitFor(() -> d.getChildCount() == 3 && loaded(grid(d)));
		assertEquals(60, icon(grid(d), 0).getHeight());
	}

	// a reply without a list is not kept, so the next start asks again
	@Test
	public void replyWithoutListIsNotCached() throws Exception {
		HttpServer e = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Answers every path with an empty JSON object, two bytes long.
		e.createContext("/", x -> {
			x.sendResponseHeaders(200, 2);
			x.getResponseBody().write("{}".getBytes());
			x.close();
		});
		e.start();
		AppTestSupport.useServer(e);
		SelectImage a = start("frame");
		AppTestSupport.waitFor(() -> view(a, R.id.layout_menu).getChildCount() == 1);
		// The rows load, but no grid is added for the empty reply.
		assertEquals(0, view(a, R.id.container).getChildCount());
		AppTestSupport.useServer(mServer);
		SelectImage b = start("frame");
		AppTestSupport.waitFor(() -> view(b, R.id.container).getChildCount() == 1);
		// Category two is requested from the empty server, while the row list came from the real
		// one.
		AppTestSupport.useServer(e);
		((ViewGroup) view(b, R.id.layout_menu).getChildAt(0)).getChildAt(1).performClick();
		AppTestSupport.waitFor(() -> view(b, R.id.container).getChildCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
		AppTestSupport.useServer(mServer);
		e.stop(0);
		// A start against the real server must load category two again, which proves the empty
		// reply was not cached.
		SelectImage d = start("frame");
		((ViewGroup) view(d, R.id.layout_menu).getChildAt(0)).getChildAt(1).performClick();
		AppTestSupport.waitFor(() -> view(d, R.id.container).getChildCount() == 2 && grid(view(d, R.id.container)).getChildCount() == 2);
	}

	// an unknown type and an empty list show no grid and hide the loading
	@Test
	public void noList() throws Exception {
		// Each type must end with no rows, no grid and the loading dialog hidden.
		for (String t : new String[] { "nope", "hat" }) {
			SelectImage a = start(t);
			AppTestSupport.waitFor(() -> view(a, R.id.layout_menu).getChildCount() == 1);
			assertEquals(0, ((ViewGroup) view(a, R.id.layout_menu).getChildAt(0)).getChildCount());
			assertEquals(0, view(a, R.id.container).getChildCount());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
	}
}
