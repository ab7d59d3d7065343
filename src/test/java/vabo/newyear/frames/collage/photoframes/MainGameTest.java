/*
 * These Robolectric tests drive MainGame through its buttons and dialogs. They answer started
 * activities with receiveResult and serve downloads from a local picture server rooted in the
 * temporary folder. Each test gets fresh folders and a new activity; select starts the server the
 * first time it is needed and stop shuts it down. Downloads finish on other threads, so tests poll
 * with waitFor until the item list, the background or the toast changes.
 */
package vabo.newyear.frames.collage.photoframes;

import static android.graphics.Color.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static vabo.newyear.frames.collage.photoframes.AppTestSupport.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baselib.myconfig.ConfigScreen;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vabo.newyear.frames.collage.photoframes.dialog.DialogConfirmDelete;
import vabo.newyear.frames.collage.photoframes.dialog.DialogCropImage;
import vabo.newyear.frames.collage.photoframes.dialog.DialogDownloadImage;
import vabo.newyear.frames.collage.photoframes.dialog.DialogSave;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	MainGame g;
	HttpServer s;

	@Before
	public void start() {
		useFolders(tmp.getRoot());
		g = Robolectric.buildActivity(MainGame.class).setup().get();
	}

	@After
	public void stop() {
		if (s != null)
			s.stop(0);
	}

	void click(int id) {
		g.findViewById(id).performClick();
	}

	Dialog last() {
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Idles before the tap so the dialog is laid out, and after it so work the click posted has
	 * run.
	 */
	void tap(int id) {
		idle();
		last().findViewById(id).performClick();
		idle();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	Intent next() {
		return shadowOf(g).getNextStartedActivity();
	}

	void result(Intent i, Intent data) {
		shadowOf(g).receiveResult(i, Activity.RESULT_OK, data);
	}

	ItemEditor item(int k) {
		return g.listItem.get(k);
	}

	// Answers SelectImage (started for type t) with a w x w/2 picture of colour c (none if c is 0).
	void select(String t, int c, int w) throws Exception {
		// The file name carries the colour and the width, so every picture has its own link. With
		// c equal to 0 nothing is written at e.g. hat/f/0_9.png, and the download fails.
		File root = tmp.getRoot();
		if (s == null)
			s = startPictureServer(new File(root, "srv"));
		Intent i = next();
		assertEquals(SelectImage.class.getName(), i.getComponent().getClassName());
		assertEquals(t, i.getStringExtra("type"));
		String p = t + "/f/" + c + "_" + w + ".png";
		if (c != 0)
			writePicture(new File(root, "srv/" + p), w, w / 2, c);
		result(i, new Intent().putExtra("link", Constant.LINK_API_IMAGE + p).putExtra("type", t));
	}

	/**
	 * Expects exactly one saved file and deletes it, so the next call again finds only its own.
	 */
	Bitmap save() {
		click(R.id.btnSaveCollage);
		File[] f = new File(Config.PATH_FILE_ROOT).listFiles();
		assertEquals(1, f.length);
		assertTrue(f[0].getName().matches(Config.NAME_PHOTO_SAVE + "\\d+\\.png"));
		Bitmap b = BitmapFactory.decodeFile(f[0].getPath());
		f[0].delete();
		return b;
	}

	void crop(int c) {
		assertTrue(last() instanceof DialogCropImage);
		// A device lays the cropper out twice (it resizes itself in onLayout); Robolectric once.
		idle();
		last().findViewById(R.id.CropImageView).requestLayout();
		tap(R.id.btnCrop);
		tap(R.id.btnSave);
		// The newest item is the cropped one; it must be square, in the item layer, and keep the
		// picked colour.
		ItemEditor e = item(g.listItem.size() - 1);
		assertEquals(e.getWidth(), e.getHeight(), 0);
		assertSame(g.mLayerItem, e.getParent());
		assertEquals(c, e.mBitmap.getPixel(1, 1));
	}

	void text(String t) {
		g.edtText.setText(t);
		click(R.id.btnText);
	}

	void touch(int a, float x, float y) {
		// View pixels equal scene coordinates here because the surface is sized to the camera,
		// which lets item positions be touched directly.
		g.findViewById(R.id.renderSurfaceView).dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, y, 0));
	}

	@Test
	public void photoFromFileAndCameraIsCroppedOntoCollage() throws Exception {
		click(R.id.btnPhoto);
		tap(R.id.btnFile);
		Intent i = next();
		assertEquals(Intent.ACTION_GET_CONTENT, i.getAction());
		assertEquals("image/*", i.getType());
		result(i, new Intent().setData(Uri.fromFile(writePicture(tmp.newFile("p.png"), 90, 60, RED))));
		crop(RED);
		click(R.id.btnPhoto);
		tap(R.id.btnCamera);
		i = next();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, i.getAction());
		Bitmap b = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
		b.eraseColor(BLUE);
		result(i, new Intent().putExtra("data", b));
		crop(BLUE);
		// One thumbnail per cropped photo.
		assertEquals(2, g.layoutListLayer.getChildCount());
		click(R.id.btnPhoto);
		// Cancelling the chooser opens nothing.
		tap(R.id.btnCancel);
		assertFalse(last().isShowing());
		assertNull(next());
		click(R.id.btnPhoto);
		tap(R.id.btnCamera);
		// A cancelled camera result adds no item.
		shadowOf(g).receiveResult(next(), Activity.RESULT_CANCELED, null);
		assertFalse(last().isShowing());
		assertEquals(2, g.listItem.size());
	}

	@Test
	public void backgroundImageThenColor() throws Exception {
		click(R.id.btnBackground);
		tap(R.id.btnIamge);
		select("background", BLUE, 40);
		waitFor(() -> g.mBackground != null);
		// The background went through the shared temp download file.
		assertTrue(new File(Config.PATH_FILE_TMP + Config.NAME_FILE_TMP_DOWNLOAD).exists());
		assertEquals(BLUE, save().getPixel(5, 5));
		click(R.id.btnBackground);
		tap(R.id.btnColor);
		// Sets the seek bars at children 2 and 3 to zero and clicks child 5. The saved pixel must
		// then be red, which also shows the blue picture was removed.
		ViewGroup l = (ViewGroup) ((ViewGroup) last().findViewById(android.R.id.content)).getChildAt(0);
		((SeekBar) l.getChildAt(2)).setProgress(0);
		((SeekBar) l.getChildAt(3)).setProgress(0);
		l.getChildAt(5).performClick();
		assertEquals(RED, save().getPixel(5, 5));
	}

	@Test
	public void framesAndStickersDownloadOntoCollage() throws Exception {
		// The widths cover each case of addItem's scaling. The 40 px frame grows to the screen
		// width. The 20 px stickers keep their size. The 1000 px troll shrinks to the screen
		// width. Pictures are twice as wide as tall, so the height is always half the width.
		int[] b = { R.id.btnFrame, R.id.btnPaint, R.id.btnHat, R.id.btnTroll }, w = { 40, 20, 20, 1000 };
		String[] t = { "frame", "paint", "hat", "troll" };
		for (int k = 0; k < 4; k++) {
			click(b[k]);
			select(t[k], GREEN, w[k]);
			assertTrue(last() instanceof DialogDownloadImage);
			int n = k + 1;
			waitFor(() -> g.listItem.size() == n);
			ItemEditor e = item(k);
			assertEquals(t[k], e.type);
			assertEquals(w[k] == 20 ? 20 : ConfigScreen.SCREENWIDTH, e.getWidth(), 0);
			assertEquals(e.getWidth() / 2, e.getHeight(), 0);
		}
		click(R.id.btnHat);
		select("hat", 0, 9);
		// The missing picture shows a failure toast and adds no thumbnail.
		waitFor(() -> "Download image not success!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(4, g.layoutListLayer.getChildCount());
	}

	@Test
	public void fontAndText() throws Exception {
		click(R.id.btnFont);
		ViewGroup l = last().findViewById(R.id.listFonts);
		waitFor(() -> l.getChildCount() > 0);
		ViewGroup r = (ViewGroup) l.getChildAt(0);
		// Each font row has two children, and the second sets the typeface on edtText.
		assertEquals(2, r.getChildCount());
		TextView f = (TextView) r.getChildAt(1);
		f.performClick();
		assertSame(f.getTypeface(), g.edtText.getTypeface());
		text("");
		assertEquals(0, g.listItem.size());
		text("Hi");
		assertEquals("text", item(0).type);
		assertEquals(1, g.layoutListLayer.getChildCount());
	}

	@Test
	public void dragMovesItem() {
		text("Drag");
		ItemEditor e = item(0);
		float x = e.getX(), y = e.getY();
		// Grabbing 2 px inside and moving by (30, 10) must move the item by exactly that much.
		touch(MotionEvent.ACTION_DOWN, x + 2, y + 2);
		touch(MotionEvent.ACTION_MOVE, x + 32, y + 12);
		touch(MotionEvent.ACTION_UP, x + 32, y + 12);
		assertEquals(x + 30, e.getX(), 0.01);
		assertEquals(y + 10, e.getY(), 0.01);
	}

	@Test
	public void layerThumbnailAsksBeforeDelete() {
		text("A");
		text("BB");
		ItemEditor a = item(0);
		// The second thumbnail belongs to "BB"; "No" keeps both items and "Yes" removes only that
		// one.
		ImageView t = (ImageView) g.layoutListLayer.getChildAt(1);
		Bitmap b = ((BitmapDrawable) t.getDrawable()).getBitmap();
		assertEquals(MainGame.PW, b.getWidth());
		assertEquals(MainGame.PW, b.getHeight());
		assertEquals(MainGame.PW, t.getLayoutParams().width);
		t.performClick();
		assertTrue(last() instanceof DialogConfirmDelete);
		tap(R.id.btnNo);
		assertEquals(2, g.mLayerItem.getChildCount());
		t.performClick();
		tap(R.id.btnYes);
		assertEquals(List.of(a), g.listItem);
		assertEquals(1, g.mLayerItem.getChildCount());
		assertEquals(1, g.layoutListLayer.getChildCount());
	}

	@Test
	public void saveDrawsBackgroundAndItemsInOrder() throws Exception {
		click(R.id.btnPaint);
		select("paint", GREEN, 80);
		waitFor(() -> g.listItem.size() == 1);
		click(R.id.btnHat);
		select("hat", BLUE, 20);
		waitFor(() -> g.listItem.size() == 2);
		Bitmap b = save();
		ItemEditor e = item(0);
		int x = (int) e.getX(), y = (int) e.getY(), c = b.getWidth() / 2;
		// The 80 x 40 paint keeps its size. Its inside edges are green and the pixels one past
		// them are white. The 20 x 10 hat, added later and also centred, covers the middle in
		// blue, which shows later items are drawn on top.
		assertEquals(GREEN, b.getPixel(x + 1, y + 1));
		assertEquals(GREEN, b.getPixel(x + 78, y + 38));
		assertEquals(WHITE, b.getPixel(x - 1, y + 1));
		assertEquals(WHITE, b.getPixel(x + 81, y + 38));
		assertEquals(BLUE, b.getPixel(c, c));
		assertTrue(last() instanceof DialogSave);
		assertNotNull(((ImageView) last().findViewById(R.id.imgPhotoSave)).getDrawable());
		assertEquals("Album", ((Button) last().findViewById(R.id.btnDeleteAndAlbum)).getText());
	}
}
