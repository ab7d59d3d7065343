/*
 * Asks for a yes or no answer in an untitled dialog and reports it to an IDialogDelete listener. A
 * tap calls OnYesClick or OnNoClieck and then dismisses. The title and message come from
 * setTitleAndMessage; without that call they stay as the layout defines them.
 */
package vabo.newyear.frames.collage.photoframes.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import vabo.newyear.frames.collage.photoframes.R;
import vabo.newyear.frames.collage.photoframes.myinterface.IDialogDelete;

/**
 * màn hình confirm xóa ,có cả (Yes,No)
 */
public class DialogConfirmDelete extends Dialog implements View.OnClickListener {
	
	IDialogDelete mIDialogDelete;
	public DialogConfirmDelete(Context context,IDialogDelete idialog) {
		super(context);
		mIDialogDelete=idialog;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm_delete);
		Button btnyes=(Button)findViewById(R.id.btnYes);
		btnyes.setOnClickListener(this);
		
		Button btnNo=(Button)findViewById(R.id.btnNo);
		btnNo.setOnClickListener(this);
	}
	
	/**
	 * The views exist once the constructor has called setContentView, so this can be called before
	 * or after show.
	 */
	public void setTitleAndMessage(String pTitle,String pMsg)
	{
		TextView txtTitle=(TextView)findViewById(R.id.txtTitle);
		txtTitle.setText(pTitle);
		
		TextView txtMessage=(TextView)findViewById(R.id.txtMessage);
		txtMessage.setText(pMsg);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//nút yes click
		case R.id.btnYes:
			// The listener runs before dismiss, while the dialog is still showing.
			mIDialogDelete.OnYesClick();
			dismiss();
			break;

		//nút no click
		case R.id.btnNo:
			mIDialogDelete.OnNoClieck();
			dismiss();
			break;
		}
	}

}
