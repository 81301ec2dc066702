/*
 * On confirming an update prompt, starts UpdateService with two extras: the app name from
 * resources and the download URL of the AppVersionEntity captured when the listener was built.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.callback.ConfirmCallback;
import com.ralnevio.fuantongcheng.data.home.AppVersionEntity;
import com.ralnevio.fuantongcheng.service.UpdateService;

class IndexHomeUpdateListener implements ConfirmCallback {

	private final IndexHomeFragment homeFragment;
	private final AppVersionEntity versionEntity;

	IndexHomeUpdateListener(IndexHomeFragment homeFragment, AppVersionEntity versionEntity) {
		this.homeFragment = homeFragment;
		this.versionEntity = versionEntity;
	}

	@Override
	public void onConfirm() {
		Intent intent = new Intent(homeFragment.mContext, UpdateService.class);
		// The service receives the name and URL under these two keys. getResources needs the
		// fragment to still be attached when the user confirms.
		intent.putExtra("Key_App_Name", homeFragment.getResources().getString(R.string.app_name));
		intent.putExtra("Key_Down_Url", versionEntity.getDownloadurl());
		homeFragment.mContext.startService(intent);
	}

}
