/*
 * Keeps IndexMineFragment in step with login changes and finished uploads. A login-state broadcast
 * reloads the LoginBean from mUserPreference. It then switches the header between the user's info
 * and the login prompt, sets the sign-in label and calls locactionPostServiceIsAlive with the
 * login result. An upload-task broadcast with status 2 reloads the upload task view for that
 * item's user.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.data.LoginBean;
import com.ralnevio.fuantongcheng.data.entity.UploadItem;

class IndexMineLoginReceiver extends BroadcastReceiver {

	private final IndexMineFragment mineFragment;

	IndexMineLoginReceiver(IndexMineFragment mineFragment) {
		this.mineFragment = mineFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if ("csl.loginchangstate.broadcast".equals(action)) {
			// The broadcast carries no user. The current login is read back from preferences, and
			// null counts as logged out.
			mineFragment.mLoginBean = (LoginBean) mineFragment.mUserPreference.getObject("APP_USER_KEY");
			if (mineFragment.mLoginBean != null) {
				mineFragment.mySelfInfo.setVisibility(View.VISIBLE);
				mineFragment.myLoginTv.setVisibility(View.GONE);
				mineFragment.setPersonInfo(mineFragment.mLoginBean);
				mineFragment.locactionPostServiceIsAlive(true);
			} else {
				mineFragment.mySelfInfo.setVisibility(View.GONE);
				mineFragment.myLoginTv.setVisibility(View.VISIBLE);
				// Logged out: the avatar goes back to the default icon, and setMyCountVisibility
				// gets false with no data.
				mineFragment.myHeadImg.setImageDrawable(mineFragment.getResources().getDrawable(R.drawable.cs_my_head_default_icon));
				mineFragment.setMyCountVisibility(false, null);
				mineFragment.locactionPostServiceIsAlive(false);
			}
			// This check runs after the branch, so a logged-out user also gets a label. Only
			// signed == 1 shows the already-signed-today text; any other value, or no user, shows
			// the sign-in prompt.
			if (mineFragment.mLoginBean != null && mineFragment.mLoginBean.signed == 1) {
				mineFragment.mySignTv.setText("今日已签到");
			} else {
				mineFragment.mySignTv.setText("我要签到");
			}
		} else if ("com.ralnevio.fuantongcheng.UploadImgService.ACTION_UPLOAD_TASK".equals(action)) {
			final UploadItem item = (UploadItem) intent.getSerializableExtra("com.ralnevio.fuantongcheng.UploadImgService.ACTION_UPLOAD_TASK_DATA");
			// Only status 2 triggers a reload; other statuses are ignored. A missing item extra
			// makes getStatus throw.
			if (item.getStatus() == 2) {
				mineFragment.initUploadTaskView(item.getUserId());
			}
		}
	}

}
