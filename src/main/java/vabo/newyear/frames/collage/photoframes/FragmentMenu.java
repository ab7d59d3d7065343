/*
 * Main menu screen whose three buttons forward taps to the owning MyMenu, which starts the editor,
 * the saved-photo list or an external store page.
 */
package vabo.newyear.frames.collage.photoframes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baselib.myconfig.ConfigScreen;

public class FragmentMenu extends Fragment implements View.OnClickListener {

	MyMenu mMenu;
	public FragmentMenu() {
	}

	public FragmentMenu(MyMenu mMenu) {
		this.mMenu = mMenu;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mMenu = (MyMenu) getActivity();
		View v = inflater.inflate(R.layout.fragment_menu, null);

     	ImageView imgPhoto = (ImageView)v.findViewById(R.id.imgPhoto);
		// Sizes the photo as a square of four fifths of the screen width; the division runs first,
		// so a width of 1080 gives 1080/5*4 = 864.
		imgPhoto.getLayoutParams().width = ConfigScreen.SCREENWIDTH / 5 * 4;
		imgPhoto.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 5 * 4;
		
		RelativeLayout btnStart = (RelativeLayout)v.findViewById(R.id.btnStart);
		btnStart.setOnClickListener(this);
		
		RelativeLayout btnMyPhoto = (RelativeLayout)v.findViewById(R.id.btnMyPhoto);
		btnMyPhoto.setOnClickListener(this);
		
		RelativeLayout btnMoreApp = (RelativeLayout)v.findViewById(R.id.btnMoreApp);
		btnMoreApp.setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		// Unknown ids fall through to default and do nothing.
		switch (v.getId()) {
		case R.id.btnStart:
			mMenu.nextMainGame();
			break;
		case R.id.btnMyPhoto:
			mMenu.nextMyPhoto();
			break;
		case R.id.btnMoreApp:
			mMenu.nextApplicationOther();
			break;
		default:
			break;
		}

	}

}
