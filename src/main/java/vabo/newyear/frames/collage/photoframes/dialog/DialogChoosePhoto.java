/*
 * Offers two photo sources in an untitled dialog, delegating to MainGame.pickCamera or
 * MainGame.pickFile. It closes itself after any row is tapped, cancel included.
 */
package vabo.newyear.frames.collage.photoframes.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import vabo.newyear.frames.collage.photoframes.MainGame;
import vabo.newyear.frames.collage.photoframes.R;

public class DialogChoosePhoto extends Dialog implements View.OnClickListener {

	/**
	 * MainGame serves both as the dialog's context and as the receiver of the pick calls, so only
	 * a MainGame can host this dialog.
	 */
	MainGame mMainGame;
	public DialogChoosePhoto(MainGame mainGame) {
		super(mainGame);
		mMainGame=mainGame;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_chooseimage);
		RelativeLayout btnCamera=(RelativeLayout)findViewById(R.id.btnCamera);
		btnCamera.setOnClickListener(this);
		RelativeLayout btnFile=(RelativeLayout)findViewById(R.id.btnFile);
		btnFile.setOnClickListener(this);
		RelativeLayout btnCancel=(RelativeLayout)findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCancel:
			dismiss();
			break;
			
		case R.id.btnFile:
			mMainGame.pickFile();
			dismiss();
			break;

		case R.id.btnCamera:
			mMainGame.pickCamera();
			dismiss();
			break;
		}
	}

}
