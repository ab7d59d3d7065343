/*
 * Start-menu activity built on an AndEngine scene with three parts. onCreate prepares the storage
 * folders and an update-check counter, and onCreateEngineOptions builds a portrait camera the size
 * of the display. createScene lays out the texture regions that createResources loads, scaling
 * each one from a 720-wide design, and wires their touch handlers. Three photo sprites rotate on
 * screen through animationPhoto's self-rescheduling modifier chain. The Start and Album buttons
 * share the isClickButton flag, so after one of them navigates away every gated button ignores
 * touches until onResume clears it.
 */
package vabo.newyear.frames.collage.photoframes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.baselib.base.BaseGame;
import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IHandler;
import com.baselib.mylog.Log;

import gioi.developer.mylib.ShowDialogApp;
import gioi.developer.util.UtilLib;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.FileUtils;
import org.andengine.util.color.Color;

import vabo.newyear.frames.collage.photoframes.dialog.DialogAbout;

public class StartScene extends BaseGame {
	/**
	 * Holds at most one loading dialog: showLoading dismisses any existing one before creating
	 * another, and dismissLoading sets it back to null.
	 */
	ProgressDialog mProgressDialog;
	public static int PW = 0;
	/**
	 * Pixel height kept free at the bottom of the screen, set in createScene from 50 dp; at a
	 * density of 2 it becomes 100 px.
	 */
	float PH_ADMOB = 0;
	/**
	 * Shared gate for the Start, Album and More buttons; set by Start and Album before they open
	 * an activity, cleared by createScene and onResume.
	 */
	boolean isClickButton = false;
	ShowDialogApp mShowDialogApp;

	/**
	 * The three carousel sprites in rotation order; indexPhoto is the index of the one currently
	 * sliding in or shown.
	 */
	ArrayList<Sprite> listPhoto = new ArrayList<Sprite>();
	int indexPhoto = 0;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		setAdmob(false);
		setMobilecore(true);
		setStartapp(true);
		super.onCreate(pSavedInstanceState);

		SharePref mSharePref = new SharePref(this);
		// The first run reads the default 6 and checks at once. After a check the counter is 0,
		// and the next five launches raise it to 5, so the check repeats on every sixth launch.
		if (mSharePref.getInt("CheckUpdate", 6) >= 5) {
			handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
					UtilLib.checkVersioncodeForUpdate(StartScene.this);
				}
			});
			mSharePref.set("CheckUpdate", 0);
		} else {
			mSharePref.set("CheckUpdate",
					(mSharePref.getInt("CheckUpdate", 0) + 1));
		}
		mShowDialogApp = new ShowDialogApp(this);
		// Tries to create the root folder; if it still doesn't exist afterwards, both root and tmp
		// paths are redirected to the app's external storage folder.
		File mFile = new File(Config.PATH_FILE_ROOT);
		if (!mFile.isDirectory()) {
			mFile.mkdirs();
		}
		mFile = new File(Config.PATH_FILE_ROOT);
		if (mFile.exists()) {
			mFile = new File(Config.PATH_FILE_TMP);
			if (!mFile.isDirectory()) {
				mFile.mkdirs();
			}
		} else {
			String path = FileUtils.getAbsolutePathOnExternalStorage(this, "");
			Config.PATH_FILE_ROOT = path;
			Config.PATH_FILE_TMP = path;
			File fp = new File(path);
			if (!fp.isDirectory())
				fp.mkdirs();
		}

		// Makes sure an empty download file exists in the tmp folder; an IOException is only
		// printed, so later code can't assume the file is there.
		String pathNewFile = Config.PATH_FILE_TMP + Config.NAME_FILE_TMP_DOWNLOAD;
		File f = new File(pathNewFile);
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// First call after 15 s; showStickeeHandler then reschedules itself every 120 s.
		showStickeeHandler(15000);
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		addBanner3DStarapp(Config.keyStartapp);
		// The full-screen banner is shown after 2 s only when the random index comes back 0.
		if (UtilLib.getRandomIndex(0, 2) == 0) {
			showFullBannerStartappDelay(2000);
		}

	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		this.setMultiTouch(true);
		mHud = new HUD();

		WindowManager windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// Raw display pixels; the camera and resolution policy below use the same size, so one
		// scene unit equals one screen pixel.
		ConfigScreen.SCREENHEIGHT = display.getHeight();
		ConfigScreen.SCREENWIDTH = display.getWidth();

		Log.e("", "ConfigScreen.SCREENWIDTH = " + ConfigScreen.SCREENWIDTH
				+ " ConfigScreen.SCREENHEIGHT = " + ConfigScreen.SCREENHEIGHT);

		mCamera = new Camera(0f, 0f, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT);
		ConfigScreen.mRatioResolutionPolicy = new RatioResolutionPolicy(
				ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;

		mEngineOptions = new EngineOptions(true,
				ConfigScreen.mScreenOrientation,
				ConfigScreen.mRatioResolutionPolicy, mCamera);

		this.mEngineOptions.getAudioOptions().setNeedsSound(true);
		this.mEngineOptions.getAudioOptions().setNeedsMusic(true);
		// Reads the flag that setMultiTouch(true) set at the top of this method.
		this.mEngineOptions.getTouchOptions().setNeedsMultiTouch(isMultiTouch);
		mEngineOptions.getRenderOptions().setDithering(true);
		this.mEngineOptions.getRenderOptions().setMultiSampling(true);
		Log.e("", "onCreateEngineOptions");
		return mEngineOptions;
	}

	// ----------------------------------------------------------------------------------------
	// base biến đối tượng
	// ----------------------------------------------------------------------------------------
	Rectangle mRectangle;
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	ITextureRegion bg;
	ITextureRegion txtArt;
	ITextureRegion btnStart;
	ITextureRegion btnAlbum;
	ITextureRegion btnMore;
	ITextureRegion btnSetting;
	ITextureRegion photo1;
	ITextureRegion photo2;
	ITextureRegion photo3;
	// ----------------------------------------------------------------------------------------
	// khởi tạo đối tượng, bat su kien o day
	// ----------------------------------------------------------------------------------------

	@Override
	public void createScene() {

		isClickButton = false;
		// With binding on action down, the area that got the down event keeps receiving move and
		// up events even after the finger leaves it, which the buttons' edge checks depend on.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		mainScene.setOnAreaTouchTraversalFrontToBack();

		// Transparent full-screen container holding the whole menu, so unLoadResource can remove
		// everything with one removeEntity.
		mRectangle = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT, getVertexBufferObjectManager());
		mRectangle.setColor(Color.TRANSPARENT);
		mainScene.attachChild(mRectangle);

		Sprite bg_SP = new Sprite(0, 0, bg, getVertexBufferObjectManager());
		bg_SP.setWidth(ConfigScreen.SCREENWIDTH);
		bg_SP.setHeight(ConfigScreen.SCREENHEIGHT);
		mRectangle.attachChild(bg_SP);

		// Width scales with the screen against a 720 design width; on a 1080-wide screen the
		// 720-wide title becomes 1080 wide and 118.5 high (79 × 1.5).
		float pWidth = ConfigScreen.SCREENWIDTH * txtArt.getWidth() / 720.0f;
		float pHeight = pWidth * txtArt.getHeight() / txtArt.getWidth();
		float pX = 0, pY = 0;
		final Sprite txtArt_SP = new Sprite(pX, pY, pWidth, pHeight, txtArt,
				getVertexBufferObjectManager());
		mRectangle.attachChild(txtArt_SP);

		pWidth = ConfigScreen.SCREENWIDTH * this.btnSetting.getWidth() / 720.0f;
		pHeight = pWidth * this.btnSetting.getHeight()
				/ this.btnSetting.getWidth();
		// The button is attached to txtArt_SP, so these coordinates are relative to the title bar:
		// centred vertically and placed 1.5 widths from the right edge. On a 1080 screen it is 33
		// wide, 96 high, at x 1030.5, y 11.25.
		pY = txtArt_SP.getHeight() / 2.0f - pHeight / 2.0f;
		pX = ConfigScreen.SCREENWIDTH - pWidth / 2 - pWidth;
		final Sprite btnSetting_SP = new Sprite(pX, pY, pWidth, pHeight, btnSetting, getVertexBufferObjectManager()) {
			// True while the finger has stayed inside since the down event; an up event acts only
			// if it is still true.
			boolean isUp = true;

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(0.8f);
					isUp = true;
				} else if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					if (isUp) {

						handlerDoWork(new IHandler() {

							@Override
							public void doWork() {
								DialogAbout mDialogAbout = new DialogAbout(StartScene.this);
								mDialogAbout.show();
							}
						});

					}
				} else if (pSceneTouchEvent.isActionMove()) {
					// Moving to within 1 px of any edge counts as leaving the button: the scale is
					// restored and the coming up event is ignored.
					if (pTouchAreaLocalX < 1 || pTouchAreaLocalX > this.getWidth() - 1 || pTouchAreaLocalY < 1 || pTouchAreaLocalY > this.getHeight() - 1) {
						this.setScale(1.0f);
						isUp = false;
					}
				} else if (pSceneTouchEvent.isActionOutside()) {
				}
				return true;
			}
		};
		mainScene.registerTouchArea(btnSetting_SP);
		txtArt_SP.attachChild(btnSetting_SP);

		PH_ADMOB = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
				getResources().getDisplayMetrics());

		// Photos span the full width and keep their aspect ratio. Photo 1 starts on screen at x 0;
		// photos 2 and 3 wait off-screen to the left at -pWidth until animationPhoto brings them
		// in.
		pWidth = ConfigScreen.SCREENWIDTH;
		pHeight = pWidth * photo1.getHeight() / photo1.getWidth();
		pX = 0;
		pY = txtArt_SP.getY() + txtArt_SP.getHeight() ;
		final Sprite photo_SP1 = new Sprite(pX, pY, pWidth, pHeight, photo1,
				getVertexBufferObjectManager()) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// A down event on any photo goes straight to animationClick, which opens the
					// store page.
					animationClick(this);

				}
				return true;
			}
		};
		mRectangle.attachChild(photo_SP1);
		mainScene.registerTouchArea(photo_SP1);

		final Sprite photo_SP2 = new Sprite(-pWidth, pY, pWidth, pHeight,
				photo2, getVertexBufferObjectManager()) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					animationClick(this);

				}
				return true;
			}
		};
		mRectangle.attachChild(photo_SP2);
		mainScene.registerTouchArea(photo_SP2);

		final Sprite photo_SP3 = new Sprite(-pWidth, pY, pWidth, pHeight,
				photo3, getVertexBufferObjectManager()) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					animationClick(this);

				}
				return true;
			}
		};
		mRectangle.attachChild(photo_SP3);
		mainScene.registerTouchArea(photo_SP3);

		listPhoto.add(photo_SP1);
		listPhoto.add(photo_SP2);
		listPhoto.add(photo_SP3);

		// Start is centred horizontally, directly under the photo band.
		pWidth = ConfigScreen.SCREENWIDTH * this.btnStart.getWidth() / 720.0f;
		pHeight = pWidth * this.btnStart.getHeight()
				/ this.btnStart.getWidth();
		pX = ConfigScreen.SCREENWIDTH / 2 - pWidth / 2.0f;
		pY = photo_SP1.getY() + photo_SP1.getHeight() ;
		final Sprite btnStart_SP = new Sprite(pX, pY, pWidth, pHeight,
				btnStart, getVertexBufferObjectManager()) {
			boolean isUp = true;

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// While the gate is set the handler returns false, so the touch is not consumed
				// here.
				if (!isClickButton) {
					if (pSceneTouchEvent.isActionDown()) {
						animation(this, 1.0f, 0.8f);
						isUp = true;
					} else if (pSceneTouchEvent.isActionUp()) {
						if (isUp) {
							// Set before navigating so a second tap can't start another activity;
							// onResume clears it on return.
							isClickButton = true;
							animation(this, 0.8f, 1.0f);
							nextSelectFrame();
						}
					} else if (pSceneTouchEvent.isActionMove()) {
						if (pTouchAreaLocalX < 1
								|| pTouchAreaLocalX > this.getWidth() - 1
								|| pTouchAreaLocalY < 1
								|| pTouchAreaLocalY > this.getHeight() - 1) {
							if (isUp)
								animation(this, 0.8f, 1.0f);
							isUp = false;
						}
					} else if (pSceneTouchEvent.isActionOutside()) {
					}
					return true;
				}
				return false;
			}
		};
		mainScene.registerTouchArea(btnStart_SP);
		mRectangle.attachChild(btnStart_SP);

		pWidth = ConfigScreen.SCREENWIDTH * this.btnAlbum.getWidth() / 720.0f;
		pHeight = pWidth * this.btnAlbum.getHeight()
				/ this.btnAlbum.getWidth();
		// Album sits at the left with a margin of a tenth of its width, above the reserved bottom
		// strip; More mirrors it on the right.
		pX = 0 + pWidth / 10;
		pY = ConfigScreen.SCREENHEIGHT - pHeight - PH_ADMOB;
		final Sprite btnAlbum_SP = new Sprite(pX, pY, pWidth, pHeight,
				btnAlbum, getVertexBufferObjectManager()) {
			boolean isUp = true;

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!isClickButton) {
					if (pSceneTouchEvent.isActionDown()) {
						animation(this, 1.0f, 0.8f);
						isUp = true;
					} else if (pSceneTouchEvent.isActionUp()) {
						if (isUp) {
							isClickButton = true;
							animation(this, 0.8f, 1.0f);
							nextMyPhoto();
						}
					} else if (pSceneTouchEvent.isActionMove()) {
						if (pTouchAreaLocalX < 1
								|| pTouchAreaLocalX > this.getWidth() - 1
								|| pTouchAreaLocalY < 1
								|| pTouchAreaLocalY > this.getHeight() - 1) {
							if (isUp)
								animation(this, 0.8f, 1.0f);
							isUp = false;
						}
					} else if (pSceneTouchEvent.isActionOutside()) {
					}
					return true;
				}
				return false;
			}
		};
		mainScene.registerTouchArea(btnAlbum_SP);
		mRectangle.attachChild(btnAlbum_SP);

		// Reuses Album's width and height, which fits because both textures are loaded at 208 by
		// 221.
		pX = ConfigScreen.SCREENWIDTH - pWidth - pWidth / 10;
		pY = ConfigScreen.SCREENHEIGHT - pHeight - PH_ADMOB;
		final Sprite btnMore_SP = new Sprite(pX, pY, pWidth, pHeight, btnMore,
				getVertexBufferObjectManager()) {
			boolean isUp = true;

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!isClickButton) {
					if (pSceneTouchEvent.isActionDown()) {
						animation(this, 1.0f, 0.8f);
						isUp = true;
					} else if (pSceneTouchEvent.isActionUp()) {
						// More never sets isClickButton, so it stays usable after returning from
						// the store page.
						this.setScale(1.0f);
						if (isUp) {
							animation(this, 0.8f, 1.0f);
							nextApplicationOther();
						}
					} else if (pSceneTouchEvent.isActionMove()) {
						if (pTouchAreaLocalX < 1
								|| pTouchAreaLocalX > this.getWidth() - 1
								|| pTouchAreaLocalY < 1
								|| pTouchAreaLocalY > this.getHeight() - 1) {
							if (isUp)
								animation(this, 0.8f, 1.0f);
							isUp = false;
						}
					} else if (pSceneTouchEvent.isActionOutside()) {
					}
					return true;
				}
				return false;
			}
		};
		mainScene.registerTouchArea(btnMore_SP);
		mRectangle.attachChild(btnMore_SP);

		// Starts the carousel; each cycle schedules the next.
		animationPhoto();
		// On short screens the bottom buttons can sit above Start. If Album's top is more than 10
		// px above Start's top, Start is moved up so its bottom lines up with Album's bottom.
		if (btnAlbum_SP.getY() < btnStart_SP.getY() - 10) {
			btnStart_SP.setY(btnAlbum_SP.getY() + btnAlbum_SP.getHeight()
					- btnStart_SP.getHeight());
		}
	}

	/**
	 * Slides the current photo out to the left and the next one in from the right edge, 0.5 s
	 * each. It then waits 2 s, and the delay's finish calls this method again, giving a 2.5 s
	 * cycle. The index wraps from 2 back to 0.
	 */
	public void animationPhoto() {
		Sprite mSprite1 = listPhoto.get(indexPhoto);
		float time1 = 0.5f;
		MoveXModifier mXModifier1 = new MoveXModifier(time1, mSprite1.getX(),
				-mSprite1.getWidth());
		indexPhoto++;

		if (indexPhoto >= listPhoto.size()) {
			indexPhoto = 0;
		}
		Sprite mSprite2 = listPhoto.get(indexPhoto);
		mSprite2.setX(ConfigScreen.SCREENWIDTH);
		float time2 = 0.5f;
		MoveXModifier mXModifier2 = new MoveXModifier(time2, mSprite2.getX(), 0);

		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				mXModifier2, new DelayModifier(2.0f) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						animationPhoto();
					}
				});
		mSprite2.registerEntityModifier(mSequenceEntityModifier);
		mSprite1.registerEntityModifier(mXModifier1);
	}

	/**
	 * A 0.05 s scale tween used for button press (1.0 to 0.8) and release (0.8 to 1.0).
	 */
	public void animation(Sprite mSprite, float start, float end) {
		float pDuration = 0.05f;
		ScaleModifier mScaleModifier = new ScaleModifier(pDuration, start, end);
		mSprite.registerEntityModifier(mScaleModifier);
	}

	/**
	 * Waits 1 s, then fades the sprite in from fully transparent over 1 s.
	 */
	public void animationStartPhoto(Sprite mSprite) {
		float pDuration = 1.0f;
		AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, 0.0f, 1.0f);
		DelayModifier mDelayModifier = new DelayModifier(pDuration);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				mDelayModifier, mAlphaModifier);
		mSprite.registerEntityModifier(mSequenceEntityModifier);
	}

	/**
	 * The sprite argument is ignored; any photo tap opens the store page.
	 */
	public void animationClick(Sprite mSprite) {
		nextApplicationOther();
	}

	/**
	 * Moves the sprite back and forth between x 0 and the right edge minus its width, 1 s each
	 * way, looping forever.
	 */
	public void animationPhoto(Sprite txtArt_SP) {

		MoveXModifier modifier = new MoveXModifier(1, 0,
				ConfigScreen.SCREENWIDTH - txtArt_SP.getWidth());
		MoveXModifier modifier2 = new MoveXModifier(1,
				ConfigScreen.SCREENWIDTH - txtArt_SP.getWidth(), 0);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				modifier, modifier2);
        LoopEntityModifier mlEntityModifier=new LoopEntityModifier(mSequenceEntityModifier);
		txtArt_SP.registerEntityModifier(mlEntityModifier);
	}

	@Override
	public void showStickeeHandler(int timeDelay) {
		// The Runnable reschedules itself every 120 s and stops once the activity is finishing.
		final Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (!StartScene.this.isFinishing()) {
					showStickee();
					showStickeeHandler(120000);
				}
			}
		}, timeDelay);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clears the gate so the menu buttons respond again after another activity returns.
		isClickButton = false;
	}

	// ----------------------------------------------------------------------------------------
	// load tài nguyên ở đây
	// ----------------------------------------------------------------------------------------
	@Override
	public void createResources() {
		// Each loaded atlas is added to this list so unLoadResource can unload all of them;
		// createScene scales each region's width against 720, the width of bg.
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		bg = loadTextureRegion("menu/", "bg.png", 720, 1280,
				mListBitmapTextureAtlas);
		btnStart = loadTextureRegion("menu/", "btnStart.png", 204, 255,
				mListBitmapTextureAtlas);
		btnAlbum = loadTextureRegion("menu/", "btnAlbum.png", 208, 221,
				mListBitmapTextureAtlas);
		btnMore = loadTextureRegion("menu/", "btnMore.png", 208, 221,
				mListBitmapTextureAtlas);
		btnSetting = loadTextureRegion("menu/", "btnMenu.png", 22, 64,
				mListBitmapTextureAtlas);
		txtArt = loadTextureRegion("menu/", "txtArt.png", 720, 79,
				mListBitmapTextureAtlas);
		photo1 = loadTextureRegion("menu/", "photo1.png", 600, 600,
				mListBitmapTextureAtlas);
		photo2 = loadTextureRegion("menu/", "photo2.png", 600, 600,
				mListBitmapTextureAtlas);
		photo3 = loadTextureRegion("menu/", "photo3.png", 600, 600,
				mListBitmapTextureAtlas);
	}

	/**
	 * The dialog is built and shown through handlerDoWork; it can't be cancelled by the user and
	 * stays until dismissLoading runs.
	 */
	public void showLoading() {
		IHandler mIHandler = new IHandler() {

			@Override
			public void doWork() {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
				mProgressDialog = new ProgressDialog(StartScene.this);
				mProgressDialog.setCancelable(false);
				mProgressDialog.setMessage("Loading...");
				mProgressDialog.show();

			}
		};
		handlerDoWork(mIHandler);
	}

	public void dismissLoading() {
		IHandler mIHandler = new IHandler() {

			@Override
			public void doWork() {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}

			}
		};
		handlerDoWork(mIHandler);
	}

	// ----------------------------------------------------------------------------------------
	// HỦY ở đây now memory
	// ----------------------------------------------------------------------------------------

	public void unLoadResource() {
		// Unloads every atlas from createResources, empties the list and detaches the menu root.
		for (BitmapTextureAtlas mAtlas : mListBitmapTextureAtlas) {
			mAtlas.unload();
		}
		mListBitmapTextureAtlas.clear();
		removeEntity(mRectangle);
	}

	/**
	 * nextSelectFrame and nextMainGame both open MainGame.
	 */
	public void nextSelectFrame() {
		Intent mIntent = new Intent(StartScene.this, MainGame.class);
		startActivity(mIntent);
	}

	public void nextMainGame() {
		Intent mIntent = new Intent(StartScene.this, MainGame.class);
		startActivity(mIntent);
	}

	public void nextMyPhoto() {
		Intent mIntent = new Intent(StartScene.this, MyPhoto.class);
		startActivity(mIntent);
	}

	/**
	 * Opens the developer's store page with a view intent; any exception, such as having no app
	 * that can handle the link, is swallowed.
	 */
	public void nextApplicationOther() {

		try {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
			startActivity(marketIntent);
		} catch (Exception e) {

		}
	}

	@Override
	public void onBackPressed() {
		// Back never finishes the activity directly; the base behaviour is not called and the app
		// dialog is shown instead.
		mShowDialogApp.show();
	}

}
