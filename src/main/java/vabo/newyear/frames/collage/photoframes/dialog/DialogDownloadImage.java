/*
 * Downloads one image by URL through the universal image loader while the dialog shows progress as
 * percent text and a progress bar. The constructor starts the load through MainGame.doBackGround.
 * The loader's progress callback feeds setPercent, which posts each update to the UI thread. A
 * finished load hands the bitmap to IBitmap.onCompleted, a failed one shows a toast, and both
 * close the dialog.
 */
package vabo.newyear.frames.collage.photoframes.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IDoBackGround;
import com.baselib.myinterface.IHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import gioi.developer.util.UtilDialog;
import gioi.developer.util.UtilLib;
import gioi.developer.util.UtilLibImageLoader;

import vabo.newyear.frames.collage.photoframes.MainGame;
import vabo.newyear.frames.collage.photoframes.R;
import vabo.newyear.frames.collage.photoframes.myinterface.IBitmap;

public class DialogDownloadImage extends Dialog {
	
	TextView txtPercent;
	ProgressBar progressBar;
	MainGame mMainGame;
	IBitmap mDownloadImage;
	public DialogDownloadImage(final MainGame mainGame,final String url,final IBitmap downloadImage) {
		super(mainGame);
		UtilDialog.setBackGroundTras(this);
		mMainGame=mainGame;
		mDownloadImage=downloadImage;
		setContentView(R.layout.dialog_download);
		
		txtPercent=(TextView)findViewById(R.id.txtPercent);
		progressBar=(ProgressBar)findViewById(R.id.progressBar);
		// Three quarters of the screen width with integer division: 1080 gives 810.
		progressBar.getLayoutParams().width=(ConfigScreen.SCREENWIDTH/4)*3;
		
		mainGame.doBackGround(new IDoBackGround() {
			
			@Override
			public void onDoBackGround(boolean isCancelled) {
				downloadImgByUrl(url);
			}
			
			@Override
			public void onComplelted() {
				
			}
		});
	}
	
	/**
	 * download img by url
	 * @param url
	 */
	public void downloadImgByUrl(String url)
	{
		ImageLoader imageLoader=UtilLibImageLoader.getImageLoader(mMainGame);
		// No target view or display options are passed, so only the listener receives the bitmap.
		// A cancelled load has an empty handler and leaves the dialog open.
		imageLoader.loadImage(url, null, null, new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
		
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason) {
				mMainGame.handlerDoWork(new IHandler() {
					@Override
					public void doWork() {
						UtilLib.showToast(mMainGame, "Download image not success!");
					}
				});
				dismiss();
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				mDownloadImage.onCompleted(loadedImage);
				dismiss();
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		},new ImageLoadingProgressListener() {
			
			@Override
			public void onProgressUpdate(String imageUri, View view, int current,
					int total) {
				// Float division keeps the ratio from truncating to 0 before scaling: 512 of 2048
				// gives 25. A total of 0 with current 0 yields NaN, which casts to 0.
				int percent=(int) (((float)current/(float)total)*100);
				setPercent(txtPercent, percent);
			}
		});
	}
	
	 /**
     * set percent for textview and progressBar
     * @param txtPercent
     * @param percent
     */
    public void setPercent(final TextView txtPercent,final int percent)
    {
    	mMainGame.handlerDoWork(new IHandler() {
			@Override
			public void doWork() {
				// View.post runs the update on the UI thread, where views may be changed. The bar
				// shows the value as its secondary progress, and 25 is shown as "25/100%".
				txtPercent.post(new Runnable() {
					public void run() {
						txtPercent.setText(percent+"/100%");
						progressBar.setSecondaryProgress(percent);
					}
				});
			}
		});
    }
}
