/*
 * Shows an untitled about dialog with four tappable rows, and onClick sends each tap to an outside
 * action. The update and like rows both pass this app's own package name to UtilLib.showDetailApp.
 * The feedback row opens an email composer through a system chooser, and the more row opens the
 * developer's store listing with a view intent. The context given to the constructor is kept and
 * used to start each of these.
 */
package vabo.newyear.frames.collage.photoframes.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import gioi.developer.util.UtilLib;

import vabo.newyear.frames.collage.photoframes.R;

public class DialogAbout extends Dialog implements View.OnClickListener {
	
	Context mContext;
	
	public DialogAbout(Context context) {
		super(context);
		mContext=context;
		// The no-title feature has to be requested before setContentView; requesting a window
		// feature after content is set throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_about);
		
		RelativeLayout btnFeedback=(RelativeLayout)findViewById(R.id.btnFeedback);
		btnFeedback.setOnClickListener(this);
		
		RelativeLayout btnUpdate=(RelativeLayout)findViewById(R.id.btnUpdate);
		btnUpdate.setOnClickListener(this);
		
		RelativeLayout btnMore=(RelativeLayout)findViewById(R.id.btnMore);
		btnMore.setOnClickListener(this);
		
		RelativeLayout btnLike=(RelativeLayout)findViewById(R.id.btnLike);
		btnLike.setOnClickListener(this);
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnUpdate:
			UtilLib.showDetailApp(mContext, mContext.getPackageName());
			break;

		case R.id.btnLike:
			UtilLib.showDetailApp(mContext, mContext.getPackageName());
			break;
			
		case R.id.btnFeedback:
			// ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email. The
			// subject is "Feedback " followed by the package name.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO,Uri.parse("mailto:feedback@developer.example"));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback "+mContext.getPackageName());
			mContext.startActivity(Intent.createChooser(emailIntent, "Chooser App"));
			break;
			
		case R.id.btnMore:
			nextApplicationOther();	
			break;
		}
	}
	
	/**
	 * next Application Other
	 */
	public void nextApplicationOther()
	{
		// A failure to start the view intent, such as no app able to open it, is caught and
		// ignored, so the tap does nothing instead of crashing.
		try {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper"));   
			mContext.startActivity(marketIntent);
		} catch (Exception e) {
		}
	}
}
