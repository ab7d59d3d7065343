/*
 * Grid fragment that lists saved photos through an AdapterMyPhoto built with the owning MyPhoto;
 * MyPhoto reads the adapter back through getmAdapterMyPhoto to get the files selected for
 * deletion.
 */
package vabo.newyear.frames.collage.photoframes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import vabo.newyear.frames.collage.photoframes.adapter.AdapterMyPhoto;

public class FragmentMyPhoto extends Fragment implements View.OnClickListener {
	GridView gridView;
	AdapterMyPhoto mAdapterMyPhoto;
	MyPhoto mMyPhoto;

	public FragmentMyPhoto() {
	}

	public FragmentMyPhoto(MyPhoto mPhoto) {
		mMyPhoto = mPhoto;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mMyPhoto = (MyPhoto) getActivity();
		// Reuses the fragment_image layout, so it relies on the same gridView id as FragmentImage.
		View v = inflater.inflate(R.layout.fragment_image, null);
		gridView = (GridView) v.findViewById(R.id.gridView);
		mAdapterMyPhoto = new AdapterMyPhoto(mMyPhoto);
		gridView.setAdapter(mAdapterMyPhoto);
		return v;
	}

	@Override
	public void onClick(View v) {
	}
	public AdapterMyPhoto getmAdapterMyPhoto() {
		return mAdapterMyPhoto;
	}
	public void setmAdapterMyPhoto(AdapterMyPhoto mAdapterMyPhoto) {
		this.mAdapterMyPhoto = mAdapterMyPhoto;
	}

}
