/*
 * Shows dialog_intruction as a dialog without a title bar. The only view given this listener is
 * btnClose, so any click that reaches onClick dismisses the dialog.
 */
package vabo.newyear.frames.collage.photoframes.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import vabo.newyear.frames.collage.photoframes.R;

/**
 * How-to screen opened from the menu's instructions item; its close button dismisses it.
 */
public class DialogIntruction extends Dialog implements View.OnClickListener {

	public DialogIntruction(Context context) {
		super(context);
		// The title feature has to be requested before setContentView, which Android otherwise
		// rejects with an exception.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_intruction);

		Button btnClose = (Button) findViewById(R.id.btnClose);
		btnClose.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
