/*
 * The collage editor, an engine activity like StartScene. The tool buttons beside the engine's
 * view add a cropped photo, a background colour or picture, downloaded frames and stickers and
 * typed text; every item is a draggable ItemEditor with a thumbnail in the layer strip, where a tap
 * asks to delete it. Save draws the background and the items in order into a PNG under
 * Config.PATH_FILE_ROOT. A bitmap becomes a texture through the temp download file.
 */
package vabo.newyear.frames.collage.photoframes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baselib.base.BaseGame;
import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.util.StreamUtils;

import vabo.newyear.frames.collage.photoframes.dialog.DialogChooseBackground;
import vabo.newyear.frames.collage.photoframes.dialog.DialogChoosePhoto;
import vabo.newyear.frames.collage.photoframes.dialog.DialogConfirmDelete;
import vabo.newyear.frames.collage.photoframes.dialog.DialogCropImage;
import vabo.newyear.frames.collage.photoframes.dialog.DialogDownloadImage;
import vabo.newyear.frames.collage.photoframes.dialog.DialogSave;
import vabo.newyear.frames.collage.photoframes.dialog.DialogTypeFont;
import vabo.newyear.frames.collage.photoframes.myinterface.IBitmap;
import vabo.newyear.frames.collage.photoframes.myinterface.IChangeBackground;
import vabo.newyear.frames.collage.photoframes.myinterface.IDialogDelete;
import vabo.newyear.frames.collage.photoframes.myinterface.ISaveCrop;

/**
 * The collage lives in two entities under the main scene: the background layer holds at most one
 * picture and the item layer holds everything else. listItem mirrors the item layer in adding
 * order. Adding or deleting an item has to update the layer, the touch areas, listItem and the
 * thumbnail strip together, or saving and dragging fall out of step.
 */
public class MainGame extends BaseGame implements View.OnClickListener,
		IChangeBackground, IOnAreaTouchListener {
	/** Side of a thumbnail in the layer strip. */
	public static int PW = 0;
	/**
	 * Request codes are told apart in onActivityResult; each one decides how the returned Intent
	 * is read.
	 */
	static final int REQUEST_FILE = 1;
	static final int REQUEST_CAMERA = 2;
	static final int REQUEST_SELECT_IMAGE = 3;

	EditText edtText;
	LinearLayout layoutListLayer;
	Entity mLayerBackground;
	Entity mLayerItem;
	/**
	 * Holds the background picture, or null when only mColorBackground shows. It is never a touch
	 * area and never in listItem, so it cannot be dragged or deleted from the strip.
	 */
	ItemEditor mBackground;
	/**
	 * Painted first by saveCollage and kept equal to the render view's colour by onColorClick.
	 */
	int mColorBackground = Color.WHITE;
	/**
	 * Holds items in the order they were added, which is also the draw order on save, so later
	 * items cover earlier ones.
	 */
	ArrayList<ItemEditor> listItem = new ArrayList<ItemEditor>();
	/**
	 * This counter only grows, and each created item takes its new value as its id. Ids therefore
	 * start at "1" and are not reused after a deletion.
	 */
	int countItem = 0;
	/**
	 * Holds the touch point inside the dragged item, in the item's own coordinates, taken on
	 * ACTION_DOWN.
	 */
	float mDownX, mDownY;

	@Override
	public EngineOptions onCreateEngineOptions() {
		ConfigScreen.ini(this);
		// Gives six thumbnails per screen width, e.g. 120 px on a 720 px screen.
		PW = ConfigScreen.SCREENWIDTH / 6;
		// The collage is a square as wide as the screen.
		mCamera = new Camera(0f, 0f, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENWIDTH);
		mEngineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENWIDTH),
				mCamera);
		return mEngineOptions;
	}

	@Override
	protected void onSetContentView() {
		setContentView(R.layout.activity_main_game);
		mRenderSurfaceView = (RenderSurfaceView) findViewById(R.id.renderSurfaceView);
		// The surface is sized to the camera's square, so the collage shown on screen has the same
		// pixel size as the bitmap saveCollage draws.
		mRenderSurfaceView.getLayoutParams().width = (int) mCamera.getWidth();
		mRenderSurfaceView.getLayoutParams().height = (int) mCamera.getHeight();
		mRenderSurfaceView.setBackgroundColor(mColorBackground);
		edtText = (EditText) findViewById(R.id.edtText);
		layoutListLayer = (LinearLayout) findViewById(R.id.layoutListLayer);
		int[] listButton = { R.id.btnPhoto, R.id.btnBackground, R.id.btnFrame,
				R.id.btnPaint, R.id.btnHat, R.id.btnTroll, R.id.btnFont,
				R.id.btnText, R.id.btnSaveCollage };
		for (int id : listButton) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void createResources() {
	}

	@Override
	public void createScene() {
		// Binding on down keeps a drag with the item it started on even if the finger slips off
		// it. Front-to-back traversal gives the touch to the item drawn on top where items
		// overlap.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		mainScene.setOnAreaTouchTraversalFrontToBack();
		mainScene.setOnAreaTouchListener(this);
		// The background layer is attached first so that it stays behind every item.
		mLayerBackground = new Entity();
		mainScene.attachChild(mLayerBackground);
		mLayerItem = new Entity();
		mainScene.attachChild(mLayerItem);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPhoto:
			new DialogChoosePhoto(this).show();
			break;
		case R.id.btnBackground:
			new DialogChooseBackground(this, this, mColorBackground).show();
			break;
		case R.id.btnFrame:
			nextSelectImage(Constant.TYPE_FRAME);
			break;
		case R.id.btnPaint:
			nextSelectImage(Constant.TYPE_PAINT);
			break;
		case R.id.btnHat:
			nextSelectImage(Constant.TYPE_HAT);
			break;
		case R.id.btnTroll:
			nextSelectImage(Constant.TYPE_TROLL);
			break;
		case R.id.btnFont:
			new DialogTypeFont(this, edtText).show();
			break;
		case R.id.btnText:
			addText();
			break;
		case R.id.btnSaveCollage:
			saveCollage();
			break;
		}
	}

	/**
	 * The type sent here comes back in the result, so the reply can be routed without remembering
	 * which button was pressed.
	 */
	public void nextSelectImage(String type) {
		Intent mIntent = new Intent(this, SelectImage.class);
		mIntent.putExtra("type", type);
		startActivityForResult(mIntent, REQUEST_SELECT_IMAGE);
	}

	public void pickFile() {
		Intent mIntent = new Intent(Intent.ACTION_GET_CONTENT);
		mIntent.setType("image/*");
		startActivityForResult(mIntent, REQUEST_FILE);
	}

	/**
	 * With no output file given, the camera answers with a small bitmap in the "data" extra, which
	 * is what onActivityResult reads.
	 */
	public void pickCamera() {
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
				REQUEST_CAMERA);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a result with no data changes nothing; no dialog opens.
		if (resultCode != RESULT_OK || data == null)
			return;
		if (requestCode == REQUEST_SELECT_IMAGE) {
			final String type = data.getStringExtra("type");
			new DialogDownloadImage(this, data.getStringExtra("link"),
					new IBitmap() {

						@Override
						public void onCompleted(final Bitmap bitmap) {
							// The loader may call back on its own thread.
							handlerDoWork(new IHandler() {

								@Override
								public void doWork() {
									// A background download is written to the temp file first,
									// because onImageClick loads the picture from a path.
									if (type.equals(Constant.TYPE_BACKGROUND)) {
										onImageClick(saveFileTmp(bitmap));
									} else {
										addItem(bitmap, type);
									}
								}
							});
						}
					}).show();
			return;
		}
		Bitmap mBitmap = null;
		if (requestCode == REQUEST_CAMERA) {
			mBitmap = (Bitmap) data.getExtras().get("data");
		} else if (requestCode == REQUEST_FILE) {
			try {
				// decodeStream gives null for data that is not an image; mBitmap then stays null
				// and no crop dialog opens.
				mBitmap = BitmapFactory.decodeStream(getContentResolver()
						.openInputStream(data.getData()));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (mBitmap != null) {
			new DialogCropImage(this, mBitmap, false, new ISaveCrop() {

				@Override
				public void onSave(Bitmap bitmap, String path) {
					// The path given by the cropper is not used; addItem writes its own temp file.
					addItem(bitmap, "photo");
				}
			}).show();
		}
	}

	@Override
	public void onColorClick(int color) {
		// Removing the picture first makes a chosen colour replace the whole background, not hide
		// behind a picture.
		removeBackground();
		mColorBackground = color;
		mRenderSurfaceView.setBackgroundColor(color);
	}

	@Override
	public void onImageClick(String path) {
		removeBackground();
		// The same file feeds both the bitmap kept for saving and the texture createItem loads.
		mBackground = createItem(BitmapFactory.decodeFile(path), path,
				Constant.TYPE_BACKGROUND);
		// Stretches the picture over the whole square whatever its aspect, e.g. a 40 x 20 download
		// becomes SCREENWIDTH by SCREENWIDTH.
		mBackground.setSize(mCamera.getWidth(), mCamera.getHeight());
		// The background is not registered as a touch area, which keeps it fixed and keeps
		// onAreaTouched's cast valid.
		mLayerBackground.attachChild(mBackground);
	}

	/** Takes the background picture off the collage, leaving its colour. */
	void removeBackground() {
		if (mBackground != null) {
			// It is detached from the scene before unload runs, and the field is cleared so
			// saveCollage skips it.
			mBackground.detachSelf();
			mBackground.unload();
			mBackground = null;
		}
	}

	/** Writes the bitmap to the temp download file and returns that file's path. */
	public String saveFileTmp(Bitmap bitmap) {
		// Every call writes the same file, so the returned path only holds this bitmap until the
		// next call; createItem reads it straight away.
		String path = Config.PATH_FILE_TMP + Config.NAME_FILE_TMP_DOWNLOAD;
		saveFile(bitmap, path);
		return path;
	}

	public void saveFile(Bitmap bitmap, String path) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			// PNG is lossless, so the quality 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		StreamUtils.flushCloseStream(out);
	}

	public ItemEditor createItem(Bitmap bitmap, String path, String type) {
		// The atlas is exactly the file's size and the region covers it from its corner. The
		// entity therefore starts at the picture's own pixel size, and callers resize and place
		// it.
		FileBitmapTextureAtlasSource mSource = FileBitmapTextureAtlasSource
				.create(new File(path));
		BitmapTextureAtlas mAtlas = new BitmapTextureAtlas(getTextureManager(),
				mSource.getTextureWidth(), mSource.getTextureHeight());
		ITextureRegion mRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromSource(mAtlas, mSource, 0, 0);
		mAtlas.load();
		countItem++;
		return new ItemEditor(this, bitmap, type, String.valueOf(countItem),
				0, 0, mAtlas, mRegion, getVertexBufferObjectManager());
	}

	/**
	 * Puts the bitmap on the collage as an item, centred; a frame covers the whole collage and any
	 * other item larger than the collage is shrunk to fit, keeping its aspect.
	 */
	public void addItem(Bitmap bitmap, String type) {
		// The texture is built from a file, so even a bitmap already in memory goes through the
		// temp file.
		final ItemEditor mItemEditor = createItem(bitmap, saveFileTmp(bitmap), type);
		float pW = mCamera.getWidth();
		// The scale fits the item inside the square. With a 720 px camera, a 1000 x 500 troll gets
		// min(0.72, 1.44) = 0.72 and becomes 720 x 360. A 40 x 20 frame gets 18 and becomes 720 x
		// 360 too. A 20 x 10 hat gets 36, which is neither below one nor a frame, so it keeps its
		// size.
		float ratio = Math.min(pW / mItemEditor.getWidth(), pW / mItemEditor.getHeight());
		if (ratio < 1 || type.equals(Constant.TYPE_FRAME)) {
			mItemEditor.setSize(mItemEditor.getWidth() * ratio, mItemEditor.getHeight() * ratio);
		}
		// This centres the item, e.g. 720 x 360 ends up at (0, 180).
		mItemEditor.setPosition((pW - mItemEditor.getWidth()) / 2,
				(pW - mItemEditor.getHeight()) / 2);
		mLayerItem.attachChild(mItemEditor);
		// Registering makes the item draggable through onAreaTouched.
		mainScene.registerTouchArea(mItemEditor);
		listItem.add(mItemEditor);

		ItemLayerListView mItemLayerListView = new ItemLayerListView(bitmap,
				type, mItemEditor.getId());
		final ImageView mImageView = new ImageView(this);
		mImageView.setImageBitmap(mItemLayerListView.getmBitmap());
		// The thumbnail is added at PW by PW and keeps this item and its ImageView in the delete
		// listener below.
		layoutListLayer.addView(mImageView, PW, PW);
		mImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogConfirmDelete mDialogConfirmDelete = new DialogConfirmDelete(
						MainGame.this, new IDialogDelete() {

							@Override
							public void OnYesClick() {
								// The item is taken out of touch handling, the scene, the save
								// list and the strip, so afterwards nothing draws, drags or saves
								// it.
								mainScene.unregisterTouchArea(mItemEditor);
								mItemEditor.detachSelf();
								mItemEditor.unload();
								listItem.remove(mItemEditor);
								layoutListLayer.removeView(mImageView);
							}

							@Override
							public void OnNoClieck() {
							}
						});
				mDialogConfirmDelete.setTitleAndMessage("Delete",
						"Do you want delete this item?");
				mDialogConfirmDelete.show();
			}
		});
	}

	/** Draws the typed text with the EditText's typeface, size and colour and adds it as an item. */
	public void addText() {
		String text = edtText.getText().toString();
		// Empty text adds nothing.
		if (text.length() == 0)
			return;
		Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setTypeface(edtText.getTypeface());
		mPaint.setTextSize(edtText.getTextSize());
		mPaint.setColor(edtText.getCurrentTextColor());
		Paint.FontMetrics mFontMetrics = mPaint.getFontMetrics();
		// Ascent is negative, so descent minus ascent is the full line height, e.g. ascent -30.2
		// and descent 7.9 give 39 px. Drawing at y = -ascent puts the baseline 30.2 px down, so
		// the tallest glyphs start at the top edge. The extra pixel of width keeps the last glyph
		// from being cut off.
		Bitmap mBitmap = Bitmap.createBitmap(
				(int) Math.ceil(mPaint.measureText(text)) + 1,
				(int) Math.ceil(mFontMetrics.descent - mFontMetrics.ascent),
				Bitmap.Config.ARGB_8888);
		new Canvas(mBitmap).drawText(text, 0, -mFontMetrics.ascent, mPaint);
		addItem(mBitmap, "text");
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only items are touch areas; a drag keeps the point first touched under the finger.
		ItemEditor mItemEditor = (ItemEditor) pTouchArea;
		// Example: down at local (2, 2), then a move to scene (x + 32, y + 12), puts the item at
		// (x + 30, y + 10), so the grabbed point stays under the finger.
		if (pSceneTouchEvent.isActionDown()) {
			mDownX = pTouchAreaLocalX;
			mDownY = pTouchAreaLocalY;
		} else if (pSceneTouchEvent.isActionMove()) {
			mItemEditor.setPosition(pSceneTouchEvent.getX() - mDownX,
					pSceneTouchEvent.getY() - mDownY);
		}
		// Every event on an item is consumed, including up.
		return true;
	}

	/** Writes the collage as a PNG: background colour, background picture, then every item. */
	public void saveCollage() {
		// The output is the camera's square in pixels; anything placed outside it is clipped.
		Bitmap mBitmap = Bitmap.createBitmap((int) mCamera.getWidth(),
				(int) mCamera.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mBitmap);
		canvas.drawColor(mColorBackground);
		if (mBackground != null)
			drawItem(canvas, mBackground);
		for (ItemEditor mItemEditor : listItem) {
			drawItem(canvas, mItemEditor);
		}
		// The millisecond stamp keeps each save from overwriting an earlier one.
		String path = Config.PATH_FILE_ROOT + Config.NAME_PHOTO_SAVE
				+ System.currentTimeMillis() + ".png";
		saveFile(mBitmap, path);
		new DialogSave(this, path, "SAVE").show();
	}

	/**
	 * Only the item's position and size are used. The whole bitmap, given a null source, is scaled
	 * into that box, e.g. a 1000 x 500 picture shown 720 x 360 at (0, 180) fills exactly that area
	 * of the PNG.
	 */
	void drawItem(Canvas canvas, ItemEditor item) {
		canvas.drawBitmap(item.getmBitmap(), null, new RectF(item.getX(),
				item.getY(), item.getX() + item.getWidth(), item.getY()
						+ item.getHeight()), null);
	}
}
