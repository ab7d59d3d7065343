/*
 * Builds each page on demand. instantiateItem adds a new ImageView to the pager and returns that
 * same view as the page's key. That is why isViewFromObject compares by identity and destroyItem
 * removes the object it is given. An empty id array gives a pager with no pages.
 */
package vabo.newyear.frames.collage.photoframes.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pages of DialogIntructionDeletePhoto: one ImageView for each drawable id, in order.
 */
public class IntructionsAdapter extends PagerAdapter {
	Context mContext;
	int[] mImages;

	public IntructionsAdapter(Context context, int[] images) {
		mContext = context;
		mImages = images;
	}

	@Override
	public int getCount() {
		return mImages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView mImageView = new ImageView(mContext);
		// Each page shows one drawable id from the array, taken at the page's position.
		mImageView.setImageResource(mImages[position]);
		container.addView(mImageView);
		return mImageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
