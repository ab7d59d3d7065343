/*
 * AndEngine sprite for one item placed in the editor scene, carrying its type and id tags, its
 * source Bitmap, and the texture atlas and region it is drawn from. unload frees the atlas and
 * drops the region reference but does not recycle the Bitmap.
 */
package vabo.newyear.frames.collage.photoframes;

import android.graphics.Bitmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ItemEditor extends Sprite {
	public String type = "";
	public String id = "";
	public Bitmap mBitmap;
	BitmapTextureAtlas mBitmapTextureAtlasn;
	ITextureRegion mITextureRegion;

	MainGame mMainGame;

	public ItemEditor(MainGame mMainGame, Bitmap mBitmap, String type,
			String id, float pX, float pY,
			BitmapTextureAtlas mBitmapTextureAtlasn,
			ITextureRegion mITextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		// Position and region go to Sprite before the fields are set, because Java requires super
		// to come first; the same region is also kept in mITextureRegion.
		super(pX, pY, mITextureRegion, pVertexBufferObjectManager);
		
		
		
		this.mMainGame = mMainGame;
		this.mBitmap = mBitmap;
		this.type = type;
		this.id = id;
		this.mBitmapTextureAtlasn = mBitmapTextureAtlasn;
		this.mITextureRegion = mITextureRegion;
	}
	
	public void unload(){
		// A null atlas is skipped, so unload works on items built without one.
		if(mBitmapTextureAtlasn != null){
			mBitmapTextureAtlasn.unload();
		}
		mITextureRegion = null;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public BitmapTextureAtlas getmBitmapTextureAtlasn() {
		return mBitmapTextureAtlasn;
	}

	public void setmBitmapTextureAtlasn(
			BitmapTextureAtlas mBitmapTextureAtlasn) {
		this.mBitmapTextureAtlasn = mBitmapTextureAtlasn;
	}

	public ITextureRegion getmITextureRegion() {
		return mITextureRegion;
	}

	public void setmITextureRegion(ITextureRegion mITextureRegion) {
		this.mITextureRegion = mITextureRegion;
	}

	public Bitmap getmBitmap() {
		return mBitmap;
	}

	public void setmBitmap(Bitmap mBitmap) {
		this.mBitmap = mBitmap;
	}

	public MainGame getmMainGame() {
		return mMainGame;
	}

	public void setmMainGame(MainGame mMainGame) {
		this.mMainGame = mMainGame;
	}

}
