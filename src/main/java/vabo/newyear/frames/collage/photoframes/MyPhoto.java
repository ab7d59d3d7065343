/*
 * Shows saved photos in FragmentMyPhoto, with a trash icon that is hidden at start and toggled
 * through setVisiableTrash. Confirming the delete dialog passes the adapter's selected paths to
 * deleteListFile, which removes them in the background and then adds a fresh FragmentMyPhoto so
 * the grid is rebuilt. A first-run flag in SharePref shows the delete instructions once, and back
 * shows an offerwall.
 */
package vabo.newyear.frames.collage.photoframes;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import gioi.developer.mylib.IDoBackGround;
import gioi.developer.mylib.MyLibActionBarActivity;
import gioi.developer.util.UtilActivity;

import java.io.File;
import java.util.ArrayList;

import vabo.newyear.frames.collage.photoframes.dialog.DialogConfirmDelete;
import vabo.newyear.frames.collage.photoframes.dialog.DialogIntructionDeletePhoto;
import vabo.newyear.frames.collage.photoframes.myinterface.IDialogDelete;

public class MyPhoto extends MyLibActionBarActivity {

	FragmentMyPhoto mFragmentMyPhoto;

	ImageView image_trash;
	LinearLayout layoutListMenuLeft;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setMobilecore(true);		
		setAdmob(false);
		super.onCreate(savedInstanceState);
		UtilActivity.requestWindowFeature(this);

		setContentView(R.layout.activity_main_myphoto);

		iniStartapp(Config.keyStartapp);
		addBanner3DStartapp(R.id.layoutAdmob);

		mFragmentMyPhoto = new FragmentMyPhoto(this);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, mFragmentMyPhoto).commit();
		} else {
			mFragmentMyPhoto = (FragmentMyPhoto) getSupportFragmentManager()
					.findFragmentById(R.id.container);
		}

		image_trash = (ImageView) findViewById(R.id.image_trash);
		// image_trash must be found before this call, since setVisiableTrash dereferences it.
		setVisiableTrash(View.GONE);
		image_trash.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final DialogConfirmDelete mDialogConfirmDelete = new DialogConfirmDelete(
						MyPhoto.this, new IDialogDelete() {

							@Override
							public void OnYesClick() {
								// Reads the selection at the moment Yes is pressed, from whichever
								// FragmentMyPhoto is current.
								deleteListFile(mFragmentMyPhoto
										.getmAdapterMyPhoto()
										.getListFileDelete());
							}

							@Override
							public void OnNoClieck() {
							}
						});
				mDialogConfirmDelete.setTitleAndMessage("Delete",
						"Do you want delete all image is select?");
				mDialogConfirmDelete.show();
			}
		});
		showStickeeHandler(15000);
		addAdmob(R.id.layoutAdmob, Config.keyAdmob);
		SharePref mSharePref = new SharePref(this);
		// -1 marks the key as never set; storing 1 right away means the instructions show only on
		// the first visit.
		if(mSharePref.getInt("DialogIntructionDeletePhoto", -1) == -1){
			mSharePref.set("DialogIntructionDeletePhoto", 1);
			DialogIntructionDeletePhoto mDialogIntructionDeletePhoto = new DialogIntructionDeletePhoto(this);
			mDialogIntructionDeletePhoto.show();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu mMenu) {
		getMenuInflater().inflate(R.menu.list_item_myphoto, mMenu);
		return true;
	}

	public void setVisiableTrash(int visiable) {
		image_trash.setVisibility(visiable);
	}

	@Override
	public void onBackPressed() {
		showOfferwall();
	}

	public void deleteListFile(final ArrayList<String> listFileDelete) {
		showLoading();
		doBackGround(new IDoBackGround() {
			
			@Override
			public void onDoBackGround(boolean isCancelled) {
				// Paths that no longer exist are skipped, and the result of delete is ignored.
				for (String linkFile : listFileDelete) {
					File mFile = new File(linkFile);
					if(mFile.exists())
						mFile.delete();
				}
				
			}
			
			@Override
			public void onComplelted() {
				// A new fragment is added on top rather than replacing the old one, and
				// mFragmentMyPhoto now points at it, so later deletes use its adapter.
				mFragmentMyPhoto = new FragmentMyPhoto(MyPhoto.this);
				getSupportFragmentManager().beginTransaction()
						.add(R.id.container, mFragmentMyPhoto).commit();
				hideLoading();
			}
		});
	}

	/**
	 * Rebuilds the grid the same way as the completion step of deleteListFile, but without the
	 * loading indicator.
	 */
	public void refresh() {
		mFragmentMyPhoto = new FragmentMyPhoto(this);
		getSupportFragmentManager().beginTransaction()
				.add(R.id.container, mFragmentMyPhoto).commit();
	}
}
