/* Stand-in for the maker's library class gioi.developer.mylib.ShowDialogApp (outside code that can't be had): the exit prompt. */
package gioi.developer.mylib;

import android.app.Activity;
import android.app.AlertDialog;

public class ShowDialogApp {
	Activity mActivity;

	public ShowDialogApp(Activity activity) {
		mActivity = activity;
	}

	public void show() {
		new AlertDialog.Builder(mActivity).setMessage("Do you want to exit?")
				.setPositiveButton("Yes", (dialog, which) -> mActivity.finish())
				.setNegativeButton("No", (dialog, which) -> dialog.dismiss()).show();
	}
}
