/*
 * Stand-in for the maker's base library BaseGame (a library that can't be had): the activity that
 * hosts the AndEngine stand-in. Ads are no-ops.
 */
package com.baselib.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baselib.myinterface.IDoBackGround;
import com.baselib.myinterface.IHandler;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGame extends Activity {
	protected Camera mCamera;
	protected HUD mHud;
	protected EngineOptions mEngineOptions;
	protected boolean isMultiTouch;
	protected Scene mainScene;
	protected RenderSurfaceView mRenderSurfaceView;
	private ProgressDialog mProgressDialog;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngineOptions = onCreateEngineOptions();
		onSetContentView();
		createResources();
		mainScene = new Scene();
		createScene();
		mRenderSurfaceView.setScene(mainScene);
	}

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void createResources();

	public abstract void createScene();

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		setContentView(mRenderSurfaceView);
	}

	public void setMultiTouch(boolean isMultiTouch) {
		this.isMultiTouch = isMultiTouch;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public ITextureRegion loadTextureRegion(String pFolder, String pName, int pWidth, int pHeight, ArrayList<BitmapTextureAtlas> pList) {
		BitmapTextureAtlas mAtlas = new BitmapTextureAtlas(getTextureManager(), pWidth, pHeight);
		ITextureRegion mRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAtlas, this, pFolder + pName, 0, 0);
		mAtlas.load();
		pList.add(mAtlas);
		return mRegion;
	}

	public void removeEntity(IEntity pEntity) {
		pEntity.detachSelf();
	}

	public void handlerDoWork(IHandler mIHandler) {
		new Handler(Looper.getMainLooper()).post(mIHandler::doWork);
	}

	public void doBackGround(IDoBackGround mIDoBackGround) {
		new Thread(() -> {
			mIDoBackGround.onDoBackGround(false);
			runOnUiThread(mIDoBackGround::onComplelted);
		}).start();
	}

	public void showLoading() {
		handlerDoWork(() -> {
			if (mProgressDialog == null) {
				mProgressDialog = new ProgressDialog(this);
				mProgressDialog.setMessage("Loading...");
				mProgressDialog.setCancelable(false);
			}
			mProgressDialog.show();
		});
	}

	public void dismissLoading() {
		handlerDoWork(() -> {
			if (mProgressDialog != null)
				mProgressDialog.dismiss();
		});
	}

	public void setAdmob(boolean isAdmob) {
	}

	public void setMobilecore(boolean isMobilecore) {
	}

	public void setStartapp(boolean isStartapp) {
	}

	public void showStickee() {
	}

	public void showStickeeHandler(int timeDelay) {
	}

	public void addBanner3DStarapp(String key) {
	}

	public void showFullBannerStartappDelay(int timeDelay) {
	}
}
