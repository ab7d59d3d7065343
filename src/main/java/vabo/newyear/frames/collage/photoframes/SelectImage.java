/*
 * Activity that receives a "type" extra, maps it to one list URL and loads a JSON object whose
 * "data" array holds one entry per category. The list comes from a SharePref cache keyed by the
 * URL's md5, or else from a background fetch. Each entry becomes a square row in a left menu, and
 * the first entry is shown at once in a FragmentImage. The rows share viewBgOLD, which marks the
 * selected row, while mFragmentImage keeps the first-load path from adding a fragment twice.
 */
package vabo.newyear.frames.collage.photoframes;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baselib.myconfig.ConfigScreen;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import gioi.developer.mylib.GetData;
import gioi.developer.mylib.IHandler;
import gioi.developer.mylib.MyLibActionBarActivity;
import gioi.developer.util.UtilLib;
import gioi.developer.util.UtilLibImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectImage extends MyLibActionBarActivity implements View.OnClickListener {
	LinearLayout layout_menu;
	/**
	 * Stays null until the first category fragment is added; the fetch thread and its posted work
	 * read it to skip a second first-load.
	 */
	FragmentImage mFragmentImage;
	/**
	 * Side in pixels of each menu row, set in onCreate; for example a 1920 px tall screen gives
	 * 240.
	 */
	int pH = 0;
	/**
	 * Row whose icon_select marker is visible; the first row built becomes selected, and clicks
	 * move the marker.
	 */
	View viewBgOLD = null;
	LinearLayout layoutListMenuLeft;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setMobilecore(true);
		setAdmob(false);
		setStartapp(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_selectimage);
		iniStartapp(Config.keyStartapp);
		addBanner3DStartapp(R.id.layoutAdmob);
		Bundle mBundle = getIntent().getExtras();
		// Without extras there is no type to load, so the activity closes before any lookup uses
		// the bundle.
		if (mBundle == null) {
			finish();
			return;
		}
		final String type = mBundle.getString("type");
		Log.e("","type = "+type);
		pH = ConfigScreen.SCREENHEIGHT / 8;
		layout_menu = (LinearLayout) findViewById(R.id.layout_menu);
		// Inflated without a parent; it is added to layout_menu only after its rows are built.
		layoutListMenuLeft = (LinearLayout) View.inflate(SelectImage.this, R.layout.layout_menu_left_sellect_iamge, null);
		downloadData(type);
		showStickeeHandler(15000);
	}
	public synchronized void downloadData(final String	type){
		showLoading();
		final com.base.application.SharePref mSharePref = new com.base.application.SharePref(SelectImage.this);
		String linkAPITMP = "";
		if(type.equals("frame")){
			linkAPITMP = "http://content.example/pictures/frame/list_frame.php";
		}else if(type.equals("background")){
			linkAPITMP = "http://content.example/pictures/background/list_background.php";
		}else if(type.equals("hat")){
			linkAPITMP = "http://content.example/pictures/hat/list_hat.php";
		}else if(type.equals("paint")){
			linkAPITMP = "http://content.example/pictures/paint/list_paint.php";
		}else if(type.equals("troll")){
			linkAPITMP = "http://content.example/pictures/troll/list_troll.php";
		}
		final String linkAPI = linkAPITMP;
		Log.e("","linkAPI = "+linkAPI);
		try {
			// the list is cached under the md5 of its URL
			String dataCacheString = mSharePref.getString(UtilLib.md5(linkAPI), "");
			// Cache hit: parsing, adding the menu and adding the first fragment all run here in
			// sequence, with no network call.
			if(dataCacheString.length() != 0){
				JSONObject mData = new JSONObject(dataCacheString);
				JSONObject mDataCategory = parseData(layoutListMenuLeft, mData,type);
				layout_menu.addView(layoutListMenuLeft);
				hideLoading();
				if(mDataCategory != null){
					Log.e("","mObjectCategory A = "+mDataCategory.toString());
					mFragmentImage = new FragmentImage(SelectImage.this, mDataCategory,type);
					getSupportFragmentManager().beginTransaction().add(R.id.container, mFragmentImage).commit();
				}
			}else{
				// Cache miss: the fetch runs on a new thread, and its results reach the layout
				// through handlerDoWork.
				new Thread(new Runnable() {
					@Override
					public void run() {
						JSONObject mDataCategory = null;
						Log.e("","linkAPI = "+linkAPI);
						JSONObject mData = GetData.getData(linkAPI);
						if(mData != null){
							Log.e("","mData = "+mData.toString());
							// Only a reply with a "data" array is cached, so a later launch asks
							// again after an error reply.
							if(mData.optJSONArray("data") != null)
								mSharePref.set(UtilLib.md5(linkAPI), mData.toString());
							// Skips building rows if a fragment was already added, so the menu is
							// not filled twice.
							if(mFragmentImage == null){
								mDataCategory = parseData(layoutListMenuLeft, mData,type);
							}
						}
						final JSONObject mDataCategoryFn = mDataCategory;
						handlerDoWork(new IHandler() {
							@Override
							public void doWork() {
								// Re-checked at delivery time, because the activity may be
								// finishing or a fragment may already exist by then.
								if(mFragmentImage == null && ! isFinishing()){
									layout_menu.addView(layoutListMenuLeft);
									hideLoading();
									if(mDataCategoryFn != null){
										if(mFragmentImage == null){
											Log.e("","mObjectCategory B = "+mDataCategoryFn.toString());
											mFragmentImage = new FragmentImage(SelectImage.this, mDataCategoryFn,type);
											getSupportFragmentManager().beginTransaction().add(R.id.container, mFragmentImage).commit();
										}
									}
								}												
							}

						});

					}
				}).start();
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
	/**
	 * Adds one row per element of "data" and returns the first element. An empty array returns
	 * null, so no fragment is shown. On a JSONException, such as a missing "data" key or a row
	 * without "link_icon", it stops; rows added before the error stay, and the first element found
	 * is still returned.
	 */
	public JSONObject parseData(LinearLayout layoutList,JSONObject mData,String type){
		JSONObject mObjectCategory = null;
		try {
			JSONArray mJsonArray = mData.getJSONArray("data");
			for(int i = 0 ; i< mJsonArray.length() ; i++){
				JSONObject mObjectTMP = mJsonArray.getJSONObject(i);
				if(mObjectCategory == null){
					mObjectCategory = mObjectTMP;
				}
				addRow(layoutList, mObjectTMP,type);
			}
			return mObjectCategory;
		} catch (JSONException e) {
			e.printStackTrace();
		}


		return mObjectCategory;
	}
	/**
	 * Builds one pH-square row, tags it with its JSON entry for the click handler, and appends it
	 * to layoutList. Icon loading is handed to handlerDoWork rather than started inline.
	 */
	public void addRow(LinearLayout layoutList,JSONObject mObject,String type) throws JSONException{
		View mView = View.inflate(SelectImage.this, R.layout.row_folder, null);
		RelativeLayout layout_folder = (RelativeLayout) mView.findViewById(R.id.layout_folder);
		layout_folder.getLayoutParams().width = pH;
		layout_folder.getLayoutParams().height = pH;		
		String link_icon = mObject.getString("link_icon");
		final ImageView icon_folder = (ImageView) mView.findViewById(R.id.icon_folder);
		icon_folder.getLayoutParams().width = pH;
		icon_folder.getLayoutParams().height = pH;
		icon_folder.setTag(link_icon);
		final ImageView icon_select = (ImageView) mView.findViewById(R.id.icon_select);
		icon_select.getLayoutParams().width = pH;
		icon_select.getLayoutParams().height = pH;
		ImageView icon_boder = (ImageView) mView.findViewById(R.id.icon_boder);
		icon_boder.getLayoutParams().width = pH;
		icon_boder.getLayoutParams().height = pH;
		final View viewBg = mView;
		// Only the first row built while nothing is selected gets the visible marker.
		if(viewBgOLD == null){
			viewBgOLD = mView;
			icon_select.setVisibility(View.VISIBLE);
		}
		handlerDoWork(new IHandler() {
			@Override
			public void doWork() {
				ImageLoadingListener mImageLoadingListener = new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {}					
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}					
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						// crop the loaded image to a centered square
						Bitmap bitmap ;
						// Crops to a centered square of the shorter side. A 300x200 image gives
						// xStart 50 and a 200x200 crop. A square image takes the else branch with
						// yStart 0, so it is used whole.
						if(loadedImage.getWidth() > loadedImage.getHeight()){
							int xStart = (loadedImage.getWidth() - loadedImage.getHeight())/2;
							bitmap = Bitmap.createBitmap(loadedImage, xStart, 0, loadedImage.getHeight(), loadedImage.getHeight());
						}else{
							int yStart = (loadedImage.getHeight() - loadedImage.getWidth())/2;
							bitmap = Bitmap.createBitmap(loadedImage, 0, yStart, loadedImage.getWidth(), loadedImage.getWidth());
						}
						icon_folder.setImageBitmap(bitmap);
					}					
					@Override
					public void onLoadingCancelled(String imageUri, View view) {}
				};
				UtilLibImageLoader.getImageLoader(SelectImage.this).displayImage(link_icon, icon_folder, mImageLoadingListener);
			}
		});


		mView.setTag(mObject);
		setOnclickItem(mView,type,viewBg);
		layoutList.addView(mView);
	}
	/**
	 * A click on the row that is already selected does nothing. Any other row calls
	 * UtilLibImageLoader.destroy(), moves the marker, and adds a new FragmentImage built from the
	 * JSON tagged on the row.
	 */
	public void setOnclickItem(View mView , final String type ,final View viewBg){
		mView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(viewBgOLD != viewBg){
					UtilLibImageLoader.destroy();
					viewBgOLD.findViewById(R.id.icon_select).setVisibility(View.GONE);
					viewBgOLD = viewBg;
					viewBgOLD.findViewById(R.id.icon_select).setVisibility(View.VISIBLE);
					JSONObject mObject = (JSONObject) v.getTag();
					mFragmentImage = new FragmentImage(SelectImage.this, mObject,type);
					// Uses add, as the first load does, so the new fragment goes into
					// R.id.container without removing earlier ones.
					getSupportFragmentManager().beginTransaction().add(R.id.container, mFragmentImage).commit();
					showOfferwallNotFinish(2);
				}
			}	
		});
	}
	/**
	 * Required by View.OnClickListener; menu rows use their own listeners from setOnclickItem.
	 */
	@Override
	public void onClick(View v) {}
	@Override
	public void onBackPressed() {
		// When getRandomIndex returns 0, the back press shows the offerwall and the activity stays
		// open; any other value closes it.
		if(UtilLib.getRandomIndex(0, 3) == 0){
			showOfferwall();
		}else{
			finish();
		}
	}
}
