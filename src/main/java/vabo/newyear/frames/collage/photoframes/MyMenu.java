/*
 * Menu activity whose onCreate sets ad flags, measures the screen, attaches FragmentMenu, prepares
 * the storage folders and an empty temp download file, then schedules ad views. FragmentMenu calls
 * back into nextMainGame, nextMyPhoto and nextApplicationOther, and option items open dialogs, a
 * feedback mail chooser, or store and fan pages. Back shows the ShowDialogApp dialog instead of
 * closing.
 */
package vabo.newyear.frames.collage.photoframes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import com.baselib.myconfig.ConfigScreen;

import gioi.developer.mylib.IHandler;
import gioi.developer.mylib.MyLibActionBarActivity;
import gioi.developer.mylib.ShowDialogApp;
import gioi.developer.util.UtilLib;

import java.io.File;
import java.io.IOException;

import org.andengine.util.FileUtils;

import vabo.newyear.frames.collage.photoframes.dialog.DialogAbout;
import vabo.newyear.frames.collage.photoframes.dialog.DialogIntruction;

public class MyMenu extends MyLibActionBarActivity {

	

	ShowDialogApp mShowDialogApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setMobilecore(true);
		setAdmob(false);
		super.onCreate(savedInstanceState);
		// Runs before FragmentMenu inflates, since the fragment sizes its photo from
		// ConfigScreen.SCREENWIDTH.
		ConfigScreen.ini(this);
		setContentView(R.layout.activity_main_menu);

		mShowDialogApp = new ShowDialogApp(this);
		
		FragmentMenu mFragmentMenu = new FragmentMenu(this);
		// On recreation the fragment manager restores the old fragment, so a new one is added only
		// on first creation.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, mFragmentMenu).commit();
		}
		
		// Because the root is created here, the else branch below runs only when mkdirs failed;
		// that branch points both paths at the external storage folder from FileUtils.
		File mFile = new File(Config.PATH_FILE_ROOT);
		if (!mFile.isDirectory())
			mFile.mkdirs();
		
		
		
		/**
		 * Dung de kiem tra va tao file PATH_FILE_ROOT/PATH_FILE_TMP.
		 * */
		File mFileRoot = new File(Config.PATH_FILE_ROOT);
		// Kiem tra file co ton tai khong
		if (mFileRoot.exists()) {
			File mFileTmp = new File(Config.PATH_FILE_TMP);
			// kiem tra neu file ko ton tai thi tao
			if (!mFileTmp.isDirectory()) {
				mFileTmp.mkdirs();
			}
		} else {
			// Lấy ra file SDCard khác
			String path = FileUtils.getAbsolutePathOnExternalStorage(this, "");
			// Lưu thư mục mới
			Config.PATH_FILE_ROOT = path;
			// Root and temp now share one folder, so the temp file below sits beside the saved
			// photos.
			Config.PATH_FILE_TMP = path;
			// Tạo thư mục mới
			File fp = new File(path);
			// Kiểm tra
			if (!fp.isDirectory())
				fp.mkdirs();
		}
		
		
		
		
		// Tao file dung để luu hinh anh tam thoi trong qua trinh load database
		String pathNewFile = Config.PATH_FILE_TMP
				+ Config.NAME_FILE_TMP_DOWNLOAD;
		// Makes sure the temp download file exists; a failed create is only logged.
		File f = new File(pathNewFile);
		if (!f.exists())
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				Handler mHandler = new Handler();
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// After the 3 second delay, the ads show only if the activity is still
						// open.
						if (!isFinishing()) {
							showOfferwallNotFinish();
							showStickee();
						}

					}
				}, 3000);
			}
		});
		showStickeeHandler(15000);
		
		addAdmob(R.id.layoutAdmob, Config.keyAdmob);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu mMenu) {
		getMenuInflater().inflate(R.menu.list_item_menu, mMenu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isBack = true;
		int id = item.getItemId();
		if (id == R.id.action_intruction) {
			DialogIntruction mDialogIntruction = new DialogIntruction(this);
			mDialogIntruction.show();
		} else if (id == R.id.action_feedback) {
			Intent emailIntent = new Intent(
					android.content.Intent.ACTION_SENDTO, Uri
							.parse(Constant.EMAIL_FEEDBACK));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
			startActivity(Intent.createChooser(emailIntent, "Chooser App"));
		} else if (id == R.id.action_update) {
			/* update */
			UtilLib.showDetailApp(this, getPackageName());
		} else if (id == R.id.action_follow) {
			UtilLib.actionView(this, Constant.LINK_FANPAGE);
		} else if (id == R.id.action_rate) {
			UtilLib.showDetailApp(this, getPackageName());
		} else if (id == R.id.action_about) {
			DialogAbout mDialogAbout = new DialogAbout(this);
			mDialogAbout.show();
		} else {
			// Unhandled ids go to the superclass and its result is returned; handled ones return
			// true.
			isBack = super.onOptionsItemSelected(item);
		}
		return isBack;
	}

	@Override
	public void onBackPressed() {
		mShowDialogApp.show();
	}

	public void nextMainGame() {
		Intent mIntent = new Intent(this, MainGame.class);
		startActivity(mIntent);
		// finish takes the menu off the back stack, unlike nextMyPhoto, which keeps it.
		finish();
	}

	public void nextMyPhoto() {
		Intent mIntent = new Intent(this, MyPhoto.class);
		startActivity(mIntent);
	}

	public void nextApplicationOther() {
		// If no app can open the store link, the exception is swallowed and the tap does nothing.
		try {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.LINK_MOREAPP));
			startActivity(marketIntent);
		} catch (Exception e) {
		}
	}

}
