/*
 * Lets the user choose a background from an untitled dialog. The image row asks MainGame to start
 * image selection tagged "background". The color row opens a color picker that starts at the color
 * given to the constructor and forwards each reported color to the IChangeBackground listener.
 * Every row, cancel included, dismisses this dialog; the picker is a separate dialog, so it stays
 * on screen after this one closes.
 */
package vabo.newyear.frames.collage.photoframes.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import vabo.newyear.frames.collage.photoframes.MainGame;
import vabo.newyear.frames.collage.photoframes.R;
import vabo.newyear.frames.collage.photoframes.myinterface.IChangeBackground;

public class DialogChooseBackground extends Dialog implements View.OnClickListener {
	
	IChangeBackground mIChangeBackground;
	MainGame mMainGame;
	/**
	 * Starting color for the picker; picking a color never updates it.
	 */
	int color;
	public DialogChooseBackground(MainGame mainGame,IChangeBackground iChangeBackground,int	pColor) {
		super(mainGame);
		color=pColor;
		mIChangeBackground=iChangeBackground;
		mMainGame=mainGame;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_choosebackground);
		
		RelativeLayout btnIamge=(RelativeLayout)findViewById(R.id.btnIamge);
		btnIamge.setOnClickListener(this);
		
		RelativeLayout btnColor=(RelativeLayout)findViewById(R.id.btnColor);
		btnColor.setOnClickListener(this);
		
		RelativeLayout btnCancel=(RelativeLayout)findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnIamge:
			mMainGame.nextSelectImage("background");
			dismiss();
			break;
			
		case R.id.btnColor:
			showDialogSelectColor(mMainGame,mIChangeBackground,color);
			dismiss();
			break;

		case R.id.btnCancel:
			dismiss();
			break;
		}
	}
	
	/**
	 * hiển thị bảng chọn màu
	 * @param context
	 * @param pColor
	 */
	public void showDialogSelectColor(Context context,final IChangeBackground mIChangeBackground,int pColor)
	{
		// The parameter mIChangeBackground hides the field of the same name and is final so the
		// anonymous listener can capture it. With the alpha slider shown, the reported color may
		// carry transparency in its top byte.
		ColorPickerDialog mColorPickerDialog = new ColorPickerDialog(context, pColor);
		mColorPickerDialog.setAlphaSliderVisible(true);
		mColorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
			
			@Override
			public void onColorChanged(int color) {
				mIChangeBackground.onColorClick(color);
			}
		});
		mColorPickerDialog.show();
	}
}
