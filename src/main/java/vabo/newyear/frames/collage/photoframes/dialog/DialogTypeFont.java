/*
 * A dialog that lists every font file under the assets "fonts" folder as a row rendered in that
 * typeface. Tapping a row applies the typeface to the given EditText and closes the dialog. Rows
 * are built through MainGame's doBackGround helper into a detached temporary layout, which is
 * attached to the visible list in the completion callback. MainGame's loading indicator is shown
 * from the start until then.
 */
package vabo.newyear.frames.collage.photoframes.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IDoBackGround;

import java.io.IOException;

import vabo.newyear.frames.collage.photoframes.MainGame;
import vabo.newyear.frames.collage.photoframes.R;

public class DialogTypeFont extends Dialog {

	MainGame mMainGame;
	LinearLayout mLayoutTMP;
	EditText mEditText;

	LinearLayout listFonts;

	public DialogTypeFont(MainGame mainGame, EditText editText) {
		super(mainGame);
		mMainGame = mainGame;
		mEditText = editText;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_typeface);

		listFonts = (LinearLayout) findViewById(R.id.listFonts);
		ScrollView scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		// The list is limited to three fifths of the screen height, e.g. 1920 / 5 * 3 = 1152.
		scrollView1.getLayoutParams().height = (ConfigScreen.SCREENHEIGHT / 5) * 3;

		mainGame.showLoading();
		mainGame.doBackGround(new IDoBackGround() {

			@Override
			public void onDoBackGround(boolean isCancelled) {
				// Inflated with no parent, so rows can be added before anything is attached to the
				// dialog's views.
				mLayoutTMP = (LinearLayout) View.inflate(mMainGame,
						R.layout.layout_tmp, null);

				addFonts();
			}

			@Override
			public void onComplelted() {
				// The whole set of rows is attached in one step, and only after addFonts has
				// finished.
				listFonts.addView(mLayoutTMP);
				mMainGame.dismissLoading();
			}
		});
	}

	public void addFonts() {
		try {
			String[] mList = mMainGame.getAssets().list("fonts");

			// With an empty folder, no rows are added, but the empty temporary layout is still
			// attached.
			if (mList.length > 0) {
				for (int i = 0; i < mList.length; i++) {
					final String name = mList[i];

					// Each row's listener captures its own final Typeface, so a tap applies the
					// font that row was drawn with.
					final Typeface mTypeface = Typeface.createFromAsset(
							mMainGame.getAssets(), "fonts/" + name);
					View view = View.inflate(mMainGame, R.layout.row_typeface,
							null);
					TextView txt_name = (TextView) view
							.findViewById(R.id.txt_name);
					txt_name.setTypeface(mTypeface);
					mLayoutTMP.addView(view);

					view.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							mEditText.setTypeface(mTypeface);
							dismiss();
						}
					});
				}
			}
		} catch (IOException e) {
			// If listing the folder fails, the error is only printed and no rows are added.
			e.printStackTrace();
		}
	}

}
