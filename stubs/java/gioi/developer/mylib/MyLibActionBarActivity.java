/* Stand-in for the maker's library class gioi.developer.mylib.MyLibActionBarActivity (outside code that can't be had): UI-thread and background helpers and a loading dialog; ads are no-ops. */
package gioi.developer.mylib;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

public class MyLibActionBarActivity extends FragmentActivity {
	Handler mHandler = new Handler(Looper.getMainLooper());
	ProgressDialog mProgressDialog;

	public void handlerDoWork(IHandler iHandler) {
		mHandler.post(iHandler::doWork);
	}

	public void doBackGround(IDoBackGround iDoBackGround) {
		new Thread(() -> {
			iDoBackGround.onDoBackGround(false);
			handlerDoWork(iDoBackGround::onComplelted);
		}).start();
	}

	public void showLoading() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage("Loading...");
			mProgressDialog.setCancelable(false);
		}
		mProgressDialog.show();
	}

	public void hideLoading() {
		if (mProgressDialog != null)
			mProgressDialog.dismiss();
	}

	public void showOfferwall() {
		finish();
	}

	public void showOfferwallNotFinish() {
	}

	public void showOfferwallNotFinish(int type) {
	}

	public void setMobilecore(boolean isMobilecore) {
	}

	public void setAdmob(boolean isAdmob) {
	}

	public void setStartapp(boolean isStartapp) {
	}

	public void iniStartapp(String key) {
	}

	public void addBanner3DStartapp(int layoutId) {
	}

	public void addAdmob(int layoutId, String key) {
	}

	public void showStickee() {
	}

	public void showStickeeHandler(int delay) {
	}
}
