/*
 * Fetches the system info once the splash layout is shown, then always continues to MainActivity,
 * whether or not the reply carried data. dispatchNetResponse reacts only to request code 3. It
 * caches the result in the application and in the platform preference only when the state is "500"
 * and data is non-null. Any extras from the launching intent are passed on, so MainActivity can
 * read its push keys.
 */
package com.ralnevio.fuantongcheng;

import android.content.Intent;

import com.ralnevio.fuantongcheng.activity.MainActivity;
import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.base.BaseApplication;
import com.ralnevio.fuantongcheng.data.HomeResultBean;
import com.ralnevio.fuantongcheng.data.helper.RemoteRequestHelper;

/**
 * Loads the system info, then opens the tabs, handing on a push's extras.
 */
public class SplashActivity extends BaseActivity {

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_splash);
	}

	@Override
	public void initWidget() {
		RemoteRequestHelper.getSystemInfo(this);
	}

	@Override
	protected void dispatchNetResponse(String state, int requestCode, String msg, Object data) {
		if (requestCode != 3) {
			return;
		}
		if ("500".equals(state) && data != null) {
			mAppcation.setHomeResult((HomeResultBean) data);
			mAppcation.getPlateformPreference(this).saveObject(data, BaseApplication.PLATEFORM_HOME_KEY);
		}
		Intent intent = new Intent(this, MainActivity.class);
		if (getIntent().getExtras() != null) {
			intent.putExtras(getIntent().getExtras());
		}
		startActivity(intent);
		// Closing the splash keeps it out of the back stack, so Back from the tabs does not return
		// here.
		finish();
	}
}
