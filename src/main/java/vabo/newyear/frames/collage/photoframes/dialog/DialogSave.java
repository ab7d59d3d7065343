/*
 * Shows an image file with actions to share it, crop it, set it as live wallpaper, and either
 * delete it or open the album. The title chooses the mode: "SHOW" hides the save-path text and
 * keeps the delete action, while any other title relabels that button "Album". onClick later reads
 * the label to decide what the button does. Cropping opens DialogCropImage, and its saved result
 * opens a fresh DialogSave titled "SHARE", so that one is always in album mode.
 */
package vabo.newyear.frames.collage.photoframes.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.application.SharePref;
import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IClose;

import gioi.developer.util.UtilActivity;
import gioi.developer.util.UtilLib;

import java.io.File;

import vabo.newyear.frames.collage.photoframes.MyPhoto;
import vabo.newyear.frames.collage.photoframes.R;
import vabo.newyear.frames.collage.photoframes.livewallpaper.MainLiveWallpaperService;
import vabo.newyear.frames.collage.photoframes.myinterface.IDialogDelete;
import vabo.newyear.frames.collage.photoframes.myinterface.ISaveCrop;

public class DialogSave extends Dialog implements View.OnClickListener {

	String pathImageSave;
	/**
	 * Stays null when the file does not exist, and is then passed as null to the crop dialog.
	 */
	Bitmap mBitmap = null;
	Context mContext;
	Button btnDeleteAndAlbum;
	IClose mClose;

	public DialogSave(Context context, String pathImageSave, String title) {
		super(context);
		mContext = context;
		this.pathImageSave = pathImageSave;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_save);

		RelativeLayout btnShare = (RelativeLayout) findViewById(R.id.btnShare);
		btnShare.setOnClickListener(this);
		RelativeLayout btnCrop = (RelativeLayout) findViewById(R.id.btnCrop);
		btnCrop.setOnClickListener(this);

		Button btnSetLiveWallpaper = (Button) findViewById(R.id.btnSetLiveWallpaper);
		btnSetLiveWallpaper.setOnClickListener(this);
		btnDeleteAndAlbum = (Button) findViewById(R.id.btnDeleteAndAlbum);
		btnDeleteAndAlbum.setOnClickListener(this);
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText(title);
		TextView txtPathSave = (TextView) findViewById(R.id.txtPathSave);
		txtPathSave.setText(mContext
				.getString(R.string.txt_txtPathSave)
				+ " \"" + pathImageSave + "\"");

		// The title must not be null, since equals is called on it directly.
		if (title.equals("SHOW")) {
			txtPathSave.setVisibility(View.GONE);
		} else {
			btnDeleteAndAlbum.setText("Album");
		}

		ImageView imgPhotoSave = (ImageView) findViewById(R.id.imgPhotoSave);
		File imgFile = new File(pathImageSave);
		// If the file is missing, the image view is left empty and no bitmap is loaded.
		if (imgFile.exists()) {
			mBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			// Wide bitmaps are scaled to three quarters of the screen width with their aspect
			// kept, e.g. a screen of 1080 gives a limit of 810, and a 1620x1200 image becomes
			// 810x600 (1200 * 810 / 1620); narrower bitmaps are kept at full size.
			int limitW = ConfigScreen.SCREENWIDTH / 4 * 3;

			if (mBitmap.getWidth() > limitW) {
				int newW = limitW;
				int newH = mBitmap.getHeight() * newW / mBitmap.getWidth();
				mBitmap = UtilLib.getResizedBitmap(mBitmap, newH, newW);
			}

			imgPhotoSave.setImageBitmap(mBitmap);
		}
		Log.e("", "pathImageSave = " + pathImageSave);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCrop:
			// The crop dialog receives the possibly downscaled bitmap, not the file at full
			// resolution.
			DialogCropImage mDialogCropImage = new DialogCropImage(mContext,
					mBitmap, true, new ISaveCrop() {

						@Override
						public void onSave(Bitmap mBitmap, String filePath) {
							// This new dialog has no IClose set, but because its title is "SHARE"
							// it shows "Album" and so never reaches delete.
							DialogSave mDialogSave = new DialogSave(mContext,
									filePath, "SHARE");
							mDialogSave.show();
						}
					});
			mDialogCropImage.show();

			// This dialog is dismissed right after the crop dialog is shown, so only the crop
			// dialog stays on screen.
			dismiss();
			break;

		case R.id.btnShare:
			// Shares the file at pathImageSave together with a message built from the app's
			// package name, then closes.
			UtilLib.shareImageAndText(mContext, pathImageSave,
					mContext.getPackageName(),
					"Photo create by "
							+ "https://play.google.com/store/apps/details?id="
							+ mContext.getPackageName());
			dismiss();
			break;

		case R.id.btnSetLiveWallpaper:
			SharePref mSharePref = new SharePref(mContext);
			// The image path is stored under "keyBg" before the live wallpaper chooser is
			// launched; mContext must be an Activity for the cast.
			mSharePref.set("keyBg", pathImageSave);
			UtilLib.nextChoseLiveWallpaper((Activity) mContext,
					MainLiveWallpaperService.class);
			dismiss();
			break;

		case R.id.btnDeleteAndAlbum:
			// The mode is recovered from the button's label, so this literal must match the one
			// set in the constructor.
			String nameBtn = btnDeleteAndAlbum.getText().toString();

			if (nameBtn.equals("Album")) {
				UtilActivity.nextActivity((Activity) mContext, false,
						MyPhoto.class);
				dismiss();
			} else {
				// Only opens the confirmation; this dialog stays open until the user answers.
				delete(pathImageSave);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * On "yes", deletes the file if it exists (the boolean result of delete is ignored), dismisses
	 * this dialog, and calls mClose, which must have been set through setmClose beforehand. On
	 * "no", nothing changes.
	 */
	public void delete(final String path) {
		DialogConfirmDelete mDialogConfirmDelete = new DialogConfirmDelete(
				mContext, new IDialogDelete() {

					@Override
					public void OnYesClick() {
						File mFile = new File(path);

						if (mFile.exists()) {
							mFile.delete();
						}

						DialogSave.this.dismiss();
						mClose.onClose();
					}

					@Override
					public void OnNoClieck() {
					}
				});

		mDialogConfirmDelete
				.setTitleAndMessage("Delete", "Do you want delete all image is select?");
		mDialogConfirmDelete.show();
	}

	public IClose getmClose() {
		return mClose;
	}

	/**
	 * Needed before a confirmed delete, whose handler calls onClose without a null check.
	 */
	public void setmClose(IClose mClose) {
		this.mClose = mClose;
	}

}
