/* Stand-in for the colour picker library's ColorPickerDialog (outside code that can't be had): red, green, blue and alpha SeekBars, a preview and an OK button, built in code. */
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour comes from red, green and blue SeekBars and an alpha bar hidden until
 * setAlphaSliderVisible(true), not from the library's hue bar and saturation-value square.
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {
	public interface OnColorChangedListener {
		void onColorChanged(int color);
	}

	/** Red, green, blue, alpha. */
	SeekBar[] mSeekBars = new SeekBar[4];
	View mPreview;
	OnColorChangedListener mListener;

	public ColorPickerDialog(Context context, int initialColor) {
		super(context);
		setTitle("Color");
		LinearLayout mLayout = new LinearLayout(context);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		mPreview = new View(context);
		mLayout.addView(mPreview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
		int[] mShifts = { 16, 8, 0, 24 };
		for (int i = 0; i < 4; i++) {
			mSeekBars[i] = new SeekBar(context);
			mSeekBars[i].setMax(255);
			mSeekBars[i].setProgress(initialColor >>> mShifts[i] & 0xff);
			mSeekBars[i].setOnSeekBarChangeListener(this);
			mLayout.addView(mSeekBars[i]);
		}
		mSeekBars[3].setVisibility(View.GONE);
		Button mButton = new Button(context);
		mButton.setText("OK");
		mButton.setOnClickListener(v -> {
			mListener.onColorChanged(getColor());
			dismiss();
		});
		mLayout.addView(mButton);
		setContentView(mLayout);
		mPreview.setBackgroundColor(getColor());
	}

	int getColor() {
		return Color.argb(mSeekBars[3].getProgress(), mSeekBars[0].getProgress(),
				mSeekBars[1].getProgress(), mSeekBars[2].getProgress());
	}

	public void setAlphaSliderVisible(boolean visible) {
		mSeekBars[3].setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		mListener = listener;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		mPreview.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
