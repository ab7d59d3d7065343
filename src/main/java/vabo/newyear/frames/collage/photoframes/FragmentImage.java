/*
 * Shows a grid of images for one category: the constructor puts the category name in the host's
 * title, and onCreateView calls downloadData, which builds a list URL from the type and the
 * category's folder. The JSON reply is cached in shared preferences under the MD5 of that URL. A
 * cached reply fills the grid at once, while a missing one is fetched on a new thread and handed
 * back through handlerDoWork. The Context must be a SelectImage, since the constructor casts it.
 */
package vabo.newyear.frames.collage.photoframes;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import gioi.developer.mylib.GetData;
import gioi.developer.mylib.IHandler;
import gioi.developer.util.UtilLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vabo.newyear.frames.collage.photoframes.adapter.AdapterImage;

public class FragmentImage extends Fragment implements View.OnClickListener {
	GridView gridView;
	AdapterImage mAdapterImage;
	String type = "";
	String folder = "";
	Context mContext;
	JSONObject mObjectCategory;
	SelectImage mSelectImage;
	JSONObject mData;

	public FragmentImage() {
		super();
	}

	public FragmentImage(Context context, JSONObject mObjectCategory, String type) {
		super();
		this.mContext = context;
		this.type = type;
		this.mObjectCategory = mObjectCategory;
		mSelectImage = (SelectImage)mContext;
		try {
			String name = mObjectCategory.getString("name");
			mSelectImage.setTitle(name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Kept so that a fragment restored by the fragment manager can rebuild the same grid.
		Bundle mBundle = new Bundle();
		mBundle.putString("category", mObjectCategory.toString());
		mBundle.putString("type", type);
		setArguments(mBundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mSelectImage == null) {
			mContext = mSelectImage = (SelectImage) getActivity();
			type = getArguments().getString("type");
			try {
				mObjectCategory = new JSONObject(getArguments().getString("category"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		View v = inflater.inflate(R.layout.fragment_image, null);
		gridView = (GridView) v.findViewById(R.id.gridView);

		downloadData();
		return v;
	}

	public synchronized void downloadData() {
		try {
			folder = mObjectCategory.getString("folder");
			Log.e("", "folderAAA = " +folder);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("", "folder" );
		}
		mSelectImage.showLoading();
		// Type "frame" and folder "winter" give LINK_API_IMAGE + "frame/winter/list.php"; if
		// "folder" is absent, the field keeps its previous value, which is empty on the first
		// call.
		final String linkAPI = Constant.LINK_API_IMAGE + type + "/"
				+ folder + "/list.php";

		Log.e("", "linkAPI A = " + linkAPI);
		final com.base.application.SharePref mSharePref = new com.base.application.SharePref(mSelectImage);
		try {
			String dataCacheString = mSharePref
					.getString(UtilLib.md5(linkAPI), "");
			// An empty stored string means no cache; only replies with a "data" array are cached.
			if (dataCacheString.length() != 0) {

				mData = new JSONObject(dataCacheString);

				mSelectImage.hideLoading();
				if (mData != null) {
					try {
						JSONArray mJsonArray = mData.getJSONArray("data");
						mAdapterImage = new AdapterImage(mSelectImage, type, folder,
								mJsonArray);
						gridView.setAdapter(mAdapterImage);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} else {
				new Thread(new Runnable() {

					@Override
					public void run() {
						// Runs off the UI thread; a null reply or one without a "data" array is not
						// cached, so the next call fetches again.
						mData = GetData.getData(linkAPI);
						if (mData != null && mData.optJSONArray("data") != null) {
							mSharePref.set(UtilLib.md5(linkAPI),
									mData.toString());
							Log.e("", "mData A= " + mData.toString());
						}

						if (mSelectImage != null && !mSelectImage.isFinishing())
							mSelectImage.handlerDoWork(new IHandler() {

								@Override
								public void doWork() {
									mSelectImage.hideLoading();
									// The null check keeps the adapter from being set twice; a
									// null mData makes getJSONArray throw, which is caught and
									// leaves the grid empty after the loader hides.
									if (mAdapterImage == null
											&& !mSelectImage.isFinishing())
										try {
											JSONArray mJsonArray = mData
													.getJSONArray("data");
											mAdapterImage = new AdapterImage(
													mSelectImage, type, folder,
													mJsonArray);

											gridView.setAdapter(mAdapterImage);
										} catch (Exception e) {
											e.printStackTrace();
										}

								}
							});
					}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

	}
}
