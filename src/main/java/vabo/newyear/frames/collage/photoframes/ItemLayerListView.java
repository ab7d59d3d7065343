/*
 * Holds a bitmap with type and id tags for a layer list; the full constructor crops the bitmap to
 * a centred square and scales it to MainGame.PW on each side.
 */
package vabo.newyear.frames.collage.photoframes;

import android.graphics.Bitmap;

import gioi.developer.util.UtilLib;

public class ItemLayerListView {
	public Bitmap mBitmap = null;
	public String id = "";
	public String type = "";
	public ItemLayerListView() {
	}
	public ItemLayerListView(Bitmap mBitmap, String type, String id) {
		super();
		this.mBitmap = mBitmap;
		this.id = id;
		this.type = type;
		resizeBitmap();
	}
	/** Crops the bitmap to a centered square and scales it to MainGame.PW. */
	public void resizeBitmap(){
		// Requires a non-null mBitmap. A 400x300 bitmap gives x = 50 and a 300x300 crop starting
		// at column 50; a square bitmap takes the else branch with y = 0.
		if(mBitmap.getWidth() > mBitmap.getHeight()){
			int x = (mBitmap.getWidth() - mBitmap.getHeight()) /2;
			mBitmap = Bitmap.createBitmap(mBitmap, x, 0, mBitmap.getHeight(), mBitmap.getHeight());
		}else{
			int y = (mBitmap.getHeight() - mBitmap.getWidth()) /2;
			mBitmap = Bitmap.createBitmap(mBitmap, 0, y, mBitmap.getWidth(), mBitmap.getWidth());
		}
		mBitmap = UtilLib.getResizedBitmap(mBitmap, MainGame.PW, MainGame.PW);
	}
	public Bitmap getmBitmap() {
		return mBitmap;
	}
	public void setmBitmap(Bitmap mBitmap) {
		this.mBitmap = mBitmap;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
}
