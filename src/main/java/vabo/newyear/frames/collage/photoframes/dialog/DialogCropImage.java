/*
 * Shows a bitmap in a CropImageView, scaled down to three quarters of the screen width, and lets
 * the user rotate it, crop it and undo back to the bitmap passed in. Save and undo stay hidden
 * until a crop is made. The crop result is kept in croppedImage, which the crop, save and undo
 * handlers share. Save can write the crop as a PNG before passing it and its path to ISaveCrop,
 * then closes the dialog.
 */
package vabo.newyear.frames.collage.photoframes.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baselib.myconfig.ConfigScreen;
import com.baselib.mylog.Log;
import com.edmodo.cropper.CropImageView;

import gioi.developer.util.UtilLib;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.util.StreamUtils;

import vabo.newyear.frames.collage.photoframes.Config;
import vabo.newyear.frames.collage.photoframes.R;
import vabo.newyear.frames.collage.photoframes.myinterface.ISaveCrop;

public class DialogCropImage extends Dialog {
	private static final int ROTATE_NINETY_DEGREES = 90; // Rotation of 90 degrees.
	private static final int DEFAULT_ASPECT_RATIO_VALUES = 10;
	Context context;
	Bitmap mBitmapOLD;
	CropImageView cropImageView;
	Button btnSave,btnUndo;
	/**
	 * Stays empty when isSave is false, so ISaveCrop then receives an empty path with the bitmap.
	 */
	String filePath = "";

	public DialogCropImage(final Context context,Bitmap mBitmap,final boolean isSave, final ISaveCrop mISaveCrop) {
		super(context);
		this.context = context;
		this.mBitmapOLD=mBitmap;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_cropimage);

		LinearLayout mylayout = (LinearLayout) findViewById(R.id.mylayout);
		mylayout.getLayoutParams().width = ConfigScreen.SCREENWIDTH;

		btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setVisibility(View.GONE);
		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing happens until a crop has set croppedImage and a listener was given. With
				// isSave, the file name joins Config.PATH_FILE_ROOT, the package name, the current
				// time in milliseconds and ".png". A failed write shows a toast and keeps the
				// dialog open.
				if (mISaveCrop != null && croppedImage != null) {
					if(isSave){
						// đinh nghĩa path save
						filePath = Config.PATH_FILE_ROOT + context.getPackageName()
								+ System.currentTimeMillis() + ".png";
						// tao file va save file
						if (!saveFileBitmap(croppedImage, filePath)) {
							UtilLib.showToast(context, "Save image not success!");
							return;
						}
					}
					// gọi save
					mISaveCrop.onSave(croppedImage, filePath);
					dismiss();
				}
			}
		});
		btnUndo = (Button) findViewById(R.id.btnUndo);
		btnUndo.setVisibility(View.GONE);
		btnUndo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Restores the bitmap passed to the constructor, not the resized copy shown at
				// first, and hides save and undo again. croppedImage keeps the last crop, but it
				// can't be saved until a new crop shows the save button.
				cropImageView.setImageBitmap(mBitmapOLD);
				btnUndo.setVisibility(View.GONE);
				btnSave.setVisibility(View.GONE);
			}
		});

		cropImageView = (CropImageView) findViewById(R.id.CropImageView);
		// Integer division floors the quarter before tripling: a 1080 px screen gives 810. A 1620
		// x 1200 bitmap then becomes 810 x 600 (810 * 1200 / 1620). The resize call takes the
		// height before the width.
		int limitW = (ConfigScreen.SCREENWIDTH / 4) * 3;
		if (mBitmap.getWidth() > limitW) {
			int newW = limitW;
			int newH = (newW * mBitmap.getHeight()) / mBitmap.getWidth();
			Bitmap mBitmapNew = UtilLib.getResizedBitmap(mBitmap, newH, newW);
			cropImageView.setImageBitmap(mBitmapNew);
		} else {
			cropImageView.setImageBitmap(mBitmap);
		}

		Button rotateButton = (Button) findViewById(R.id.btnRotate);
		rotateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropImageView.rotateImage(ROTATE_NINETY_DEGREES);
			}
		});

		cropImageView.setAspectRatio(DEFAULT_ASPECT_RATIO_VALUES,
				DEFAULT_ASPECT_RATIO_VALUES);

		Button cropButton = (Button) findViewById(R.id.btnCrop);
		cropButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The crop replaces the image in the view, so a second crop works on the first
				// crop's result.
				croppedImage = cropImageView.getCroppedImage();
				btnUndo.setVisibility(View.VISIBLE);
				btnSave.setVisibility(View.VISIBLE);
				cropImageView.setImageBitmap(croppedImage);
			}
		});
	}

	Bitmap croppedImage;

	/**
	 * save img to path
	 * 
	 * @param mBitmap
	 * @param pFilePath
	 * @return false when the file could not be opened for writing
	 */
	public boolean saveFileBitmap(Bitmap mBitmap, String pFilePath) {
		// A failed createNewFile is only logged. If the file still can't be opened, the
		// FileOutputStream below throws FileNotFoundException and false is returned. Once the
		// stream opens, true is returned; PNG ignores the quality value of 100.
		File f = new File(pFilePath);
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(pFilePath);
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			StreamUtils.flushCloseStream(out);
			return true;
		} catch (FileNotFoundException e) {
			StreamUtils.flushCloseStream(out);
			Log.e("", "Error saving file to: " + pFilePath + " e = "
					+ e.toString());
			return false;
		}
	}

	/**
	 * Returns a circle-cropped copy of the bitmap
	 * 
	 * @param bitmap
	 * @return the circle-cropped bitmap
	 */
	public Bitmap getCroppedBitmap(Bitmap bitmap) {

		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();

		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); // Create a rectangle the same size as the bitmap

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0); // Set a transparent background (ARGB = 0,0,0,0)
		// The radius is half the shorter side: a 200 x 100 bitmap gets center (100, 50) and radius
		// 50.
		paint.setColor(0xff424242); // Grey (ARGB = 255,66,66,66)
		// The circle fits the bitmap's shorter side.
		canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
				Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2, paint); // Draw the circle
		// SRC_IN keeps the source bitmap's pixels only where the grey circle was drawn, so
		// everything outside it stays transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
