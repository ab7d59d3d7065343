/*
 * Exercises the photo album screen and the live wallpaper service on pictures written into the
 * app's root folder. setUp launches the menu, whose start-up MenuTest shows makes the folders,
 * then writes three 40x40 pictures, each filled with its own colour from c(i), so a pixel read
 * back tells which file is shown. The helpers idle the main looper before reaching the grid or a
 * dialog, and deletes that finish later are awaited with waitFor.
 */
package vabo.newyear.frames.collage.photoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static vabo.newyear.frames.collage.photoframes.AppTestSupport.*;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vabo.newyear.frames.collage.photoframes.livewallpaper.MainLiveWallpaperService;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	MyPhoto a;
	/**
	 * Index 3 is written only by rules().
	 */
	File[] f = new File[4];

	@Before
	public void setUp() throws Exception {
		useFolders(tmp.getRoot());
		Robolectric.buildActivity(MyMenu.class).setup();
		for (int i = 0; i < 3; i++)
			f[i] = writePicture(new File(Config.PATH_FILE_ROOT + "p" + i + ".png"), 40, 40, c(i));
	}

	/**
	 * One opaque colour per index: 0 gives 0xFF0000FF, 1 gives 0xFF00FF00, 2 gives 0xFFFF0000.
	 */
	int c(int i) {
		return 0xFF000000 | 0xFF << 8 * i;
	}

	void open() {
		a = Robolectric.buildActivity(MyPhoto.class).setup().get();
	}

	GridView grid() {
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup g = a.findViewById(R.id.container);
		// The newest screen is the container's last child, and its grid holds one cell per
		// picture.
		return g.getChildAt(g.getChildCount() - 1).findViewById(R.id.gridView);
	}

	View cell(int i) {
		return grid().getChildAt(i);
	}

	/**
	 * Unlike MenuTest, this does not require the dialog to be showing, so closed dialogs can be
	 * checked too.
	 */
	Dialog last() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	Dialog tap(int i) {
		cell(i).performClick();
		return last();
	}

	void click(Dialog d, int id) {
		d.findViewById(id).performClick();
	}

	String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	Bitmap shown(Dialog d) {
		return ((BitmapDrawable) ((ImageView) d.findViewById(R.id.imgPhotoSave)).getDrawable()).getBitmap();
	}

	/**
	 * Three events 20 ms apart (down, move, up) at x 250, 130 and 10 on y 50: a 240 pixel drag to
	 * the left.
	 */
	void swipe(View v) {
		for (int i = 0; i < 3; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, new int[] { 0, 2, 1 }[i], 250 - i * 120, 50, 0));
	}

	@Test
	public void gridAndInstructions() {
		open();
		assertEquals(3, grid().getChildCount());
		// The instructions dialog opens by itself on the first of three pages; two left swipes
		// reach the last.
		Dialog d = last();
		assertEquals("1 / 3", text(d, R.id.txtIndex));
		swipe(d.findViewById(R.id.mViewPager));
		swipe(d.findViewById(R.id.mViewPager));
		assertEquals("3 / 3", text(d, R.id.txtIndex));
		click(d, R.id.btnClose);
		assertFalse(d.isShowing());
		open();
		// Reopening creates no new dialog, so the instructions are shown only once.
		assertSame(d, last());
	}

	@Test
	public void deleteSelected() throws Exception {
		open();
		View t = a.findViewById(R.id.image_trash);
		assertEquals(View.GONE, t.getVisibility());
		// Long clicks select cells, and the trash appears only once something is selected.
		cell(0).performLongClick();
		cell(2).performLongClick();
		assertEquals(View.VISIBLE, t.getVisibility());
		t.performClick();
		click(last(), R.id.btnNo);
		assertTrue(f[0].exists() && f[2].exists());
		t.performClick();
		click(last(), R.id.btnYes);
		// The delete finishes later, so the grid is polled until one cell is left; that cell's
		// item is the surviving file's path.
		waitFor(() -> grid().getCount() == 1);
		assertFalse(f[0].exists() || f[2].exists());
		assertEquals(f[1].getPath(), grid().getItemAtPosition(0));
	}

	@Test // After the screen is recreated, e.g. on rotation
	public void deleteAfterRecreate() throws Exception {
		a = Robolectric.buildActivity(MyPhoto.class).setup().recreate().get();
		cell(1).performLongClick();
		a.findViewById(R.id.image_trash).performClick();
		click(last(), R.id.btnYes);
		waitFor(() -> grid().getCount() == 2);
		assertFalse(f[1].exists());
	}

	@Test
	public void showDialog() throws Exception {
		open();
		Dialog d = tap(0);
		assertEquals("SHOW", text(d, R.id.txtTitle));
		assertEquals(c(0), shown(d).getPixel(0, 0));
		click(d, R.id.btnShare);
		Intent i = shadowOf(a).getNextStartedActivity();
		Intent s = i.getParcelableExtra(Intent.EXTRA_INTENT);
		// The chooser action, the send action and the file's Uri are joined so that one assert
		// checks all three.
		assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND + Uri.fromFile(f[0]), i.getAction() + s.getAction() + s.getParcelableExtra(Intent.EXTRA_STREAM));
		click(tap(1), R.id.btnSetLiveWallpaper);
		// Setting the live wallpaper stores the picture path under keyBg, which the wallpaper test
		// reads.
		assertEquals(f[1].getPath(), new SharePref(a).getString("keyBg", ""));
		i = shadowOf(a).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, i.getAction());
		assertEquals(MainLiveWallpaperService.class.getName(), ((ComponentName) i.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
		d = tap(1);
		click(d, R.id.btnDeleteAndAlbum);
		click(last(), R.id.btnYes);
		assertFalse(f[1].exists() || d.isShowing());
		assertEquals(2, grid().getCount());
		// Crop in the show dialog opens the crop dialog; crop and then save write a file and open
		// a share dialog.
		click(tap(0), R.id.btnCrop);
		d = last();
		click(d, R.id.btnCrop);
		click(d, R.id.btnSave);
		d = last();
		assertEquals("SHARE", text(d, R.id.txtTitle));
		// The saved file is found by its name prefix; it must be square, and since the source is
		// one colour its corner keeps c(0).
		File[] n = new File(Config.PATH_FILE_ROOT).listFiles((x, y) -> y.startsWith("vabo"));
		Bitmap b = BitmapFactory.decodeFile(n[0].getPath());
		assertTrue(b.getWidth() == b.getHeight() && b.getPixel(0, 0) == c(0));
		click(d, R.id.btnDeleteAndAlbum);
		assertEquals(MyPhoto.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wallpaper() {
		Bitmap b = Bitmap.createBitmap(60, 50, Bitmap.Config.ARGB_8888);
		// lockCanvas gives a canvas on b and every other method returns null, so only calls with
		// object or void results work on this holder.
		SurfaceHolder h = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class[] { SurfaceHolder.class }, (p, m, x) -> m.getName().equals("lockCanvas") ? new Canvas(b) : null);
		MainLiveWallpaperService s = Robolectric.setupService(MainLiveWallpaperService.class);
		s.onCreateEngine().onSurfaceChanged(h, 0, 60, 50);
		// With no keyBg set, the engine fills the surface with black.
		assertEquals(0xFF000000, b.getPixel(59, 49));
		new SharePref(s).set("keyBg", f[2].getPath());
		// A new engine reads keyBg again; a bottom-right pixel of c(2) shows the picture covers
		// the whole 60x50 surface.
		s.onCreateEngine().onSurfaceChanged(h, 0, 60, 50);
		assertEquals(c(2), b.getPixel(59, 49));
	}

	@Test // unselecting hides the trash; a wide picture is shown at 3/4 of the screen; Delete -> no keeps it; no folder, no cells
	public void rules() throws Exception {
		// A 480x120 picture plus a subfolder: four cells shows the folder is not listed.
		f[3] = writePicture(new File(Config.PATH_FILE_ROOT + "p3.png"), 480, 120, c(1));
		new File(Config.PATH_FILE_ROOT + "dir").mkdir();
		open();
		assertEquals(4, grid().getCount());
		cell(1).performLongClick();
		// A second long click on the same cell unselects it.
		cell(1).performLongClick();
		assertEquals(View.GONE, a.findViewById(R.id.image_trash).getVisibility());
		assertEquals(View.GONE, cell(1).findViewById(R.id.icon_select).getVisibility());
		Dialog d = tap(3);
		// An area of 14400 fits 240x60, which keeps the 4:1 ratio at width 240.
		assertEquals(240 * 60, shown(d).getWidth() * shown(d).getHeight());
		click(d, R.id.btnDeleteAndAlbum);
		click(last(), R.id.btnNo);
		assertTrue(f[3].exists() && d.isShowing());
		Config.PATH_FILE_ROOT = tmp.getRoot() + "/none/";
		open();
		assertEquals(0, grid().getCount());
	}
}
