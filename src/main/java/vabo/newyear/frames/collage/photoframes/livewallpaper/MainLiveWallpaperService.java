/*
 * Repaints whenever the surface changes size or format and each time the wallpaper becomes
 * visible. Every paint reads the stored path again and decodes the file anew, so a newly stored
 * picture appears at the next repaint. If the file cannot be decoded, only the black fill shows.
 */
package vabo.newyear.frames.collage.photoframes.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.base.application.SharePref;

/**
 * Live wallpaper that fills the screen with the picture DialogSave stored under "keyBg".
 */
public class MainLiveWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	class WallpaperEngine extends Engine {

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			draw(holder);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible)
				draw(getSurfaceHolder());
		}

		void draw(SurfaceHolder holder) {
			Canvas canvas = holder.lockCanvas();
			// lockCanvas gives null while the surface cannot be drawn on; nothing is painted then.
			if (canvas == null)
				return;
			canvas.drawColor(Color.BLACK);
			String path = new SharePref(MainLiveWallpaperService.this).getString("keyBg", "");
			Bitmap mBitmap = BitmapFactory.decodeFile(path);
			// A null source rectangle stretches the whole picture over the full canvas without
			// keeping its aspect.
			if (mBitmap != null)
				canvas.drawBitmap(mBitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
			// The canvas has to be posted back to release the lock, even when only black was
			// drawn.
			holder.unlockCanvasAndPost(canvas);
		}
	}
}
