/* Stand-in for the maker's library class gioi.developer.util.UtilDialog (outside code that can't be had): untitled dialog with a transparent window. */
package gioi.developer.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class UtilDialog {
	/** Call before setContentView. */
	public static void setBackGroundTras(Dialog dialog) {
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
