/*
 * Runs the same yes or no flow as the delete confirmation, but on MyMenu with the exit layout. A
 * tap on yes or no calls OnYesClick or OnNoClieck on the IDialogDelete listener, then dismisses.
 */
package vabo.newyear.frames.collage.photoframes.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import vabo.newyear.frames.collage.photoframes.MyMenu;
import vabo.newyear.frames.collage.photoframes.R;
import vabo.newyear.frames.collage.photoframes.myinterface.IDialogDelete;

public class DialogExit extends Dialog implements View.OnClickListener {

	MyMenu mMenu;
	IDialogDelete mIDialogDelete;
	public DialogExit(MyMenu myMenu,IDialogDelete iDialogDelete) {
		super(myMenu);
		mMenu=myMenu;
		mIDialogDelete=iDialogDelete;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_exit);

		Button btnyes=(Button)findViewById(R.id.btnYes);
		btnyes.setOnClickListener(this);

		Button btnNo=(Button)findViewById(R.id.btnNo);
		btnNo.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//nút yes click

		case R.id.btnYes:
			// The listener is called before dismiss, while the dialog is still showing.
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
