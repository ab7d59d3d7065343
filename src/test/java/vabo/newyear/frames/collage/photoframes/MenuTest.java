/*
 * Drives the menu activity, the engine start scene and two dialogs under Robolectric, checking
 * which screen, link or dialog each button and menu item opens. Each test builds a fresh activity
 * through menu() or scene() and acts on it. It then reads the started intents through next(),
 * which takes them one at a time in start order, so every check must follow the order of the
 * actions. latest() runs queued main-looper work before reading the newest dialog, so dialogs
 * shown from posted work are seen.
 */
package vabo.newyear.frames.collage.photoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.util.FileUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import vabo.newyear.frames.collage.photoframes.dialog.*;
import vabo.newyear.frames.collage.photoframes.myinterface.IDialogDelete;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * JUnit makes a new empty folder before each test and deletes it afterwards, so files written
	 * by one test never reach the next.
	 */
	@Rule
	public TemporaryFolder t = new TemporaryFolder();
	MyMenu m;

	@Before
	public void setUp() {
		AppTestSupport.useFolders(t.getRoot());
	}

	/**
	 * setup() runs create, start and resume and makes the window visible, so views can be clicked;
	 * the activity is also kept in m for later asserts.
	 */
	MyMenu menu() {
		return m = Robolectric.buildActivity(MyMenu.class).setup().get();
	}

	/**
	 * Robolectric hands back started intents oldest first and gives null once none are left, so
	 * each helper below uses up one intent.
	 */
	Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	void started(Activity a, Class<?> c) {
		assertEquals(c.getName(), next(a).getComponent().getClassName());
	}

	void view(Activity a, String url) {
		Intent i = next(a);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(url, i.getDataString());
	}

	void store(Activity a) {
		view(a, "https://play.google.com/store/apps/details?id=" + a.getPackageName());
	}

	void mail(Activity a) {
		Intent i = next(a);
		assertEquals(Intent.ACTION_CHOOSER, i.getAction());
		i = i.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, i.getAction());
		assertEquals("mailto", i.getData().getScheme());
	}

	/**
	 * Dialog and Activity share no type with findViewById, so the object is cast by kind; anything
	 * that is not a Dialog must be an Activity or the cast throws.
	 */
	void click(Object o, int id) {
		(o instanceof Dialog ? ((Dialog) o).findViewById(id) : ((Activity) o).findViewById(id)).performClick();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	Dialog latest() {
		idle();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d;
	}

	@Test
	public void launchShowsMenuAndMakesFolders() {
		// Each chained assignment sets an app path and keeps it for the asserts; neither folder
		// exists yet, so the launch must create the nested directories.
		String r = Config.PATH_FILE_ROOT = t.getRoot() + "/new/r/";
		String p = Config.PATH_FILE_TMP = t.getRoot() + "/new/t/";
		menu();
		assertTrue(m.findViewById(R.id.imgPhoto).isShown());
		int[] ids = { R.id.btnStart, R.id.btnMyPhoto, R.id.btnMoreApp };
		String[] s = { "Start", "My photo", "More apps" };
		for (int i = 0; i < 3; i++) {
			View v = ((ViewGroup) m.findViewById(ids[i])).getChildAt(0);
			assertTrue(v.isShown());
			assertEquals(s[i], ((TextView) v).getText().toString());
		}
		assertTrue(new File(r).isDirectory() && new File(p).isDirectory());
		// File.length also gives 0 for a missing file, so the isFile check that follows is what
		// proves the empty download file was made.
		assertEquals(0, new File(p + Config.NAME_FILE_TMP_DOWNLOAD).length());
		assertTrue(new File(p + Config.NAME_FILE_TMP_DOWNLOAD).isFile());
	}

	// A root that can't be made falls back to external storage
	@Test
	public void rootUnderFileFallsBack() throws Exception {
		// newFile creates a plain file, so a folder below it can never be made and the launch has
		// to take its fallback.
		Config.PATH_FILE_ROOT = t.newFile() + "/r/";
		menu();
		String e = FileUtils.getAbsolutePathOnExternalStorage(m, "");
		assertEquals(e, Config.PATH_FILE_ROOT);
		assertEquals(e, Config.PATH_FILE_TMP);
		assertTrue(new File(e + Config.NAME_FILE_TMP_DOWNLOAD).isFile());
	}

	@Test
	public void menuButtons() {
		menu();
		click(m, R.id.btnMyPhoto);
		started(m, MyPhoto.class);
		click(m, R.id.btnMoreApp);
		view(m, Constant.LINK_MOREAPP);
		// My photo and More apps leave the menu open; only Start is expected to finish it.
		assertFalse(m.isFinishing());
		click(m, R.id.btnStart);
		started(m, MainGame.class);
		assertTrue(m.isFinishing());
	}

	// After the menu is recreated, e.g. on rotation
	@Test
	public void buttonsAfterRecreate() {
		// recreate destroys the activity and builds a new one; a single child in the container
		// shows the content was not added twice.
		m = Robolectric.buildActivity(MyMenu.class).setup().recreate().get();
		assertEquals(1, ((ViewGroup) m.findViewById(R.id.container)).getChildCount());
		click(m, R.id.btnMyPhoto);
		started(m, MyPhoto.class);
	}

	@Test
	public void optionsItems() {
		menu();
		shadowOf(m).clickMenuItem(R.id.action_intruction);
		assertTrue(latest() instanceof DialogIntruction);
		shadowOf(m).clickMenuItem(R.id.action_feedback);
		mail(m);
		// Update and rate both lead to the same store page for the app's own package.
		shadowOf(m).clickMenuItem(R.id.action_update);
		store(m);
		shadowOf(m).clickMenuItem(R.id.action_rate);
		store(m);
		shadowOf(m).clickMenuItem(R.id.action_follow);
		view(m, Constant.LINK_FANPAGE);
		shadowOf(m).clickMenuItem(R.id.action_about);
		Dialog d = latest();
		assertTrue(d instanceof DialogAbout);
		click(d, R.id.btnFeedback);
		mail(m);
		click(d, R.id.btnUpdate);
		store(m);
		click(d, R.id.btnLike);
		store(m);
		click(d, R.id.btnMore);
		assertTrue(next(m).getDataString().contains("/store/apps/developer?id="));
	}

	@Test
	public void backAsksThenYesFinishes() {
		menu().onBackPressed();
		// Back only asks; the menu stays open until the positive button is pressed, and idling
		// runs the work that click posted before finishing is checked.
		assertFalse(m.isFinishing());
		((AlertDialog) latest()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(m.isFinishing());
	}

	/**
	 * The controller is kept so tests can pause and resume the scene, and rv is the content view
	 * that receives the touch events.
	 */
	ActivityController<StartScene> c;
	StartScene s;
	View rv;

	StartScene scene() {
		c = Robolectric.buildActivity(StartScene.class).setup();
		s = c.get();
		rv = ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
		return s;
	}

	IEntity sp(int i) {
		return s.mRectangle.getChildByIndex(i);
	}

	/**
	 * Turns the centre of the shape, moved dx to the right, into scene coordinates and sends a
	 * MotionEvent there; action codes are MotionEvent's own: 0 down, 1 up, 2 move.
	 */
	void touch(int act, IEntity e, float dx) {
		RectangularShape r = (RectangularShape) e;
		float[] p = r.convertLocalToSceneCoordinates(r.getWidth() / 2 + dx, r.getHeight() / 2);
		rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, p[0], p[1], 0));
	}

	void tap(IEntity e) {
		touch(0, e, 0);
		touch(1, e, 0);
	}

	// Sprites 1 title (settings its child), 2 first photo, 5 Start, 6 Album
	@Test
	public void startSceneTaps() {
		scene();
		tap(sp(5));
		started(s, MainGame.class);
		// A pause and resume is needed before the next button answers, as the following test
		// shows.
		c.pause().resume();
		tap(sp(6));
		started(s, MyPhoto.class);
		tap(sp(1).getChildByIndex(0));
		assertTrue(latest() instanceof DialogAbout);
		tap(sp(2));
		assertTrue(next(s).getDataString().contains("/store/apps/developer?id="));
		s.onBackPressed();
		assertTrue(latest() instanceof AlertDialog);
	}

	// A drag off a button does nothing; while one opens a screen the buttons wait for onResume
	@Test
	public void startSceneDragOffAndBusy() {
		scene();
		// Down on Start, a move 1000 pixels to the right and an up there: the press ends off the
		// button, so no screen opens.
		touch(0, sp(5), 0);
		touch(2, sp(5), 1000);
		touch(1, sp(5), 1000);
		assertNull(next(s));
		tap(sp(6));
		started(s, MyPhoto.class);
		// Album is still opening, so this Start tap is ignored until onResume.
		tap(sp(5));
		assertNull(next(s));
		c.pause().resume();
		tap(sp(5));
		started(s, MainGame.class);
	}

	// The update-check counter runs 0,1..5 then resets on the seventh launch
	@Test
	public void updateCounter() {
		// Each pass builds a new scene and appends the stored value, where -1 would show a launch
		// that stored nothing; launches one to six read 0 to 5 and the seventh reads 0, giving
		// 0123450.
		String r = "";
		for (int i = 0; i < 7; i++)
			r += new SharePref(scene()).getInt("CheckUpdate", -1);
		assertEquals("0123450", r);
	}

	@Test
	public void dialogExitAndCircleCrop() {
		StringBuilder b = new StringBuilder();
		// The callbacks append y or n, so the final string shows each button fired its own
		// callback once, in order.
		DialogExit d = new DialogExit(menu(), new IDialogDelete() {
			public void OnYesClick() {
				b.append('y');
			}

			public void OnNoClieck() {
				b.append('n');
			}
		});
		d.show();
		click(d, R.id.btnYes);
		assertFalse(d.isShowing());
		d.show();
		click(d, R.id.btnNo);
		assertFalse(d.isShowing());
		assertEquals("yn", b.toString());
		// A 300x300 bitmap of one colour with a different centre pixel: the crop must clear the
		// corner to 0 and keep the centre pixel as it was.
		Bitmap src = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		src.eraseColor(0xff00ff00);
		src.setPixel(150, 150, 0xff0000ff);
		// The dialog is only built, never shown; just its crop method is called.
		Bitmap o = new DialogCropImage(m, src, false, null).getCroppedBitmap(src);
		assertEquals(0, o.getPixel(0, 0));
		assertEquals(0xff0000ff, o.getPixel(150, 150));
	}
}
