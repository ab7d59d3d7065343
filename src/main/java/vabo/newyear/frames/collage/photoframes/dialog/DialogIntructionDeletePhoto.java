/*
 * A title-less dialog that pages through three instruction images in a ViewPager and closes from
 * its close button. A page-change listener keeps a "current / total" counter in step with the
 * visible page. The pager and its container are sized to five sixths of the screen width, with the
 * height following the images' aspect ratio.
 */
package vabo.newyear.frames.collage.photoframes.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baselib.myconfig.ConfigScreen;

import vabo.newyear.frames.collage.photoframes.R;
import vabo.newyear.frames.collage.photoframes.adapter.IntructionsAdapter;
import vabo.newyear.frames.collage.photoframes.myinterface.IDialogDelete;

public class DialogIntructionDeletePhoto extends Dialog implements
		View.OnClickListener {

	IDialogDelete mIDialogDelete;
	Context mContext;
	/**
	 * Drawables shown by the pager, in order; its length is also the total shown in the counter.
	 */
	int[] imgArra = { R.drawable.album1, R.drawable.album2, R.drawable.album3 };

	ViewPager mViewPager;

	/**
	 * Nominal image size, used only for its aspect ratio when sizing the pager.
	 */
	int widhtImage = 400, heightIamge = 378;
	TextView txtIndex;

	public DialogIntructionDeletePhoto(Context context) {
		super(context);
		mContext = context;
		// The no-title feature has to be requested before setContentView, because Android rejects
		// feature requests once content has been added.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_intruction_deleteimage);

		txtIndex = (TextView) findViewById(R.id.txtIndex);
		// Starts at 1 because the pager opens on its first page and onPageSelected is not called
		// for that initial page.
		txtIndex.setText(1 + " / " + imgArra.length);

		mViewPager = (ViewPager) findViewById(R.id.mViewPager);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Positions are zero-based, so page index 2 reads "3 / 3".
				txtIndex.setText((position + 1) + " / " + imgArra.length);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// The integer division happens before the multiply, e.g. a width of 1080 gives 180 * 5 =
		// 900, and 1081 also gives 900; the height is then 378 * 900 / 400 = 850.5, cast down to
		// 850.
		float newW = (ConfigScreen.SCREENWIDTH / 6) * 5;
		float newH = (heightIamge * newW / widhtImage);
		mViewPager.getLayoutParams().width = (int) newW;
		mViewPager.getLayoutParams().height = (int) newH;
		LinearLayout layoutMainIntruction = (LinearLayout) findViewById(R.id.layoutMainIntruction);
		// The container is narrowed to the same width so the counter and button line up with the
		// pager.
		layoutMainIntruction.getLayoutParams().width = (int) newW;

		IntructionsAdapter mIntructionsAdapter = new IntructionsAdapter(
				mContext, imgArra);
		mViewPager.setAdapter(mIntructionsAdapter);
		Button btnClose = (Button) findViewById(R.id.btnClose);

		btnClose.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnClose:
			dismiss();
			break;

		default:
			break;
		}
	}

}
