/*
 * Launches each launcher activity whose name matches and dumps what it shows to standard output.
 * Each match is built with the same launcher intent. The tool then walks the window's view tree,
 * and for engine screens also the scene graph read by reflection. Finally it draws the whole
 * window into a PNG.
 */
package vabo.newyear.frames.collage.photoframes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baselib.base.BaseGame;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher intent under Robolectric (the entry named by -Dactivity, MyMenu
 * by default), prints the views the screen shows (and an engine screen's scene) and writes target/screen-NAME.png. Not a test:
 * run it with `mvn -B -ntp test -Dtest=RunApp [-Dactivity=StartScene]`.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		// These relative paths resolve against the working directory, so the files the app writes
		// stay under target.
		Config.PATH_FILE_ROOT = "target/app/Pictures/";
		Config.PATH_FILE_TMP = "target/app/tmp/";
		String name = System.getProperty("activity", "MyMenu");
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Every launcher activity of this package is checked; if none matches, nothing is printed
		// and no file is written.
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(intent, 0)) {
			// The leading dot keeps a name like Menu from matching MyMenu.
			if (info.activityInfo.name.endsWith("." + name)) {
				intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
				Activity activity = Robolectric.buildActivity(
						Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent)
						.setup().get();
				View root = activity.getWindow().getDecorView();
				print(root, "");
				if (activity instanceof BaseGame) {
					// mainScene is protected and declared on BaseGame, so it is looked up there by
					// reflection rather than on the subclass.
					Field scene = BaseGame.class.getDeclaredField("mainScene");
					scene.setAccessible(true);
					print((IEntity) scene.get(activity), "scene ");
				}
				// createBitmap throws if the window was not laid out to a non-zero size.
				Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
						Bitmap.Config.ARGB_8888);
				root.draw(new android.graphics.Canvas(screen));
				String file = "target/screen-" + name + ".png";
				screen.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
				System.out.println("screenshot: " + file);
			}
		}
	}

	/** The engine draws nothing here, so its scene is printed: each entity's place and size. */
	static void print(IEntity entity, String indent) {
		String size = entity instanceof RectangularShape ? " " + ((RectangularShape) entity).getWidth()
				+ "x" + ((RectangularShape) entity).getHeight() : "";
		// Any Sprite prints as Sprite, so anonymous subclasses, whose simple name is empty, still
		// show a type.
		System.out.println(indent + (entity instanceof Sprite ? "Sprite" : entity.getClass().getSimpleName())
				+ " at " + entity.getX() + "," + entity.getY() + size);
		for (int i = 0; i < entity.getChildCount(); i++)
			print(entity.getChildByIndex(i), indent + "  ");
	}

	static void print(View view, String indent) {
		// A hidden view is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Views without an id (View.NO_ID is -1) print no name.
		String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
