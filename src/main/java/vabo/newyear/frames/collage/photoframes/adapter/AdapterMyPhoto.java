/*
 * Lists the saved collages once, in the constructor; a later change needs a new adapter or
 * MyPhoto's refresh. Selection is a set of absolute paths in listFileDelete, which MyPhoto reads
 * through getListFileDelete. The adapter tells MyPhoto to show or hide the trash after every long
 * press. Arrays.sort orders the files by path name. Saved names end in the save time in
 * milliseconds, so as long as those numbers have the same digit count, older files come first.
 */
package vabo.newyear.frames.collage.photoframes.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IClose;

import gioi.developer.util.UtilLibImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import vabo.newyear.frames.collage.photoframes.Config;
import vabo.newyear.frames.collage.photoframes.MyPhoto;
import vabo.newyear.frames.collage.photoframes.R;
import vabo.newyear.frames.collage.photoframes.dialog.DialogSave;

/**
 * Grid of the pictures saved in Config.PATH_FILE_ROOT: a tap shows one in DialogSave, a long
 * press selects it for deletion, and the trash shows while anything is selected.
 */
public class AdapterMyPhoto extends BaseAdapter {
	MyPhoto mMyPhoto;
	ArrayList<String> listFile = new ArrayList<String>();
	ArrayList<String> listFileDelete = new ArrayList<String>();

	public AdapterMyPhoto(MyPhoto myPhoto) {
		mMyPhoto = myPhoto;
		// listFiles returns null when the folder is missing or unreadable; the grid is then empty
		// rather than failing.
		File[] mFiles = new File(Config.PATH_FILE_ROOT).listFiles();
		if (mFiles != null) {
			Arrays.sort(mFiles);
			for (File mFile : mFiles) {
				// Subfolders are skipped; only plain files reach the grid.
				if (mFile.isFile())
					listFile.add(mFile.getAbsolutePath());
			}
		}
		// The trash starts hidden because nothing is selected yet.
		mMyPhoto.setVisiableTrash(View.GONE);
	}

	public ArrayList<String> getListFileDelete() {
		return listFileDelete;
	}

	@Override
	public int getCount() {
		return listFile.size();
	}

	@Override
	public Object getItem(int position) {
		return listFile.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View mView = convertView;
		if (mView == null) {
			mView = View.inflate(mMyPhoto, R.layout.row_folder, null);
		}
		final String path = listFile.get(position);
		ImageView icon_folder = (ImageView) mView.findViewById(R.id.icon_folder);
		icon_folder.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 3;
		UtilLibImageLoader.getImageLoader(mMyPhoto).displayImage("file://" + path, icon_folder);
		final View icon_select = mView.findViewById(R.id.icon_select);
		// Rows are recycled, so the tick is recomputed from the selection on every bind instead of
		// being left from another file.
		icon_select.setVisibility(listFileDelete.contains(path) ? View.VISIBLE : View.GONE);

		mView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogSave mDialogSave = new DialogSave(mMyPhoto, path, "SHOW");
				mDialogSave.setmClose(new IClose() {

					@Override
					public void onClose() {
						// MyPhoto.refresh runs whenever the shown picture's dialog closes.
						mMyPhoto.refresh();
					}
				});
				mDialogSave.show();
			}
		});
		mView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// Toggles the selection: remove returns false when the path was absent, and only
				// then is it added. A second long press on the same picture therefore unselects
				// it.
				if (!listFileDelete.remove(path))
					listFileDelete.add(path);
				icon_select.setVisibility(listFileDelete.contains(path) ? View.VISIBLE : View.GONE);
				// The trash shows exactly while at least one path is selected, e.g. it hides again
				// after the only selected picture is long pressed a second time.
				mMyPhoto.setVisiableTrash(listFileDelete.isEmpty() ? View.GONE : View.VISIBLE);
				return true;
			}
		});
		return mView;
	}
}
