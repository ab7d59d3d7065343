/*
 * Builds the grid for one folder of one category in SelectImage. Each JSON entry is a file name
 * that becomes two links under Constant.LINK_API_IMAGE. The thumbnail the image loader shows is at
 * type/folder/NAME_THUMB/name. The full picture sent back as "link" is at type/folder/name. The
 * row listener is replaced on every bind, so a recycled row always answers with the link for its
 * current position.
 */
package vabo.newyear.frames.collage.photoframes.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.baselib.myconfig.ConfigScreen;

import gioi.developer.util.UtilLibImageLoader;

import org.json.JSONArray;

import vabo.newyear.frames.collage.photoframes.Constant;
import vabo.newyear.frames.collage.photoframes.R;
import vabo.newyear.frames.collage.photoframes.SelectImage;

/**
 * Grid of one category: each entry of the list is a file name, shown by its thumbnail; a tap
 * returns the full picture's link and the type to the activity that started SelectImage.
 */
public class AdapterImage extends BaseAdapter {
	SelectImage mSelectImage;
	String type;
	String folder;
	JSONArray mJsonArray;

	/**
	 * The type goes both into the links and back out as the "type" extra, so MainGame can tell a
	 * background from a sticker.
	 */
	public AdapterImage(SelectImage selectImage, String type, String folder, JSONArray jsonArray) {
		mSelectImage = selectImage;
		this.type = type;
		this.folder = folder;
		mJsonArray = jsonArray;
	}

	@Override
	public int getCount() {
		return mJsonArray.length();
	}

	@Override
	public Object getItem(int position) {
		// optString gives an empty string for an index that holds no value, never null.
		return mJsonArray.optString(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View mView = convertView;
		if (mView == null) {
			// A row is inflated only when the list has none to recycle; everything below is set
			// again on each bind.
			mView = View.inflate(mSelectImage, R.layout.row_folder, null);
		}
		String name = mJsonArray.optString(position);
		String linkFolder = Constant.LINK_API_IMAGE + type + "/" + folder + "/";
		final String link = linkFolder + name;
		ImageView icon_folder = (ImageView) mView.findViewById(R.id.icon_folder);
		// Rows are a quarter of the screen width tall, e.g. 180 px on a 720 px screen.
		icon_folder.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 4;
		UtilLibImageLoader.getImageLoader(mSelectImage).displayImage(
				linkFolder + Constant.NAME_THUMB + "/" + name, icon_folder);
		mView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent();
				mIntent.putExtra("link", link);
				mIntent.putExtra("type", type);
				mSelectImage.setResult(Activity.RESULT_OK, mIntent);
				mSelectImage.finish();
			}
		});
		return mView;
	}
}
