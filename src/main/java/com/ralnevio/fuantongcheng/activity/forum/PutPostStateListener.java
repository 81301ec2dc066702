/*
 * Reacts to a category picked in the classify popup. It dismisses the popup first, then opens
 * ForumMainActivity with the chosen category under the "appForumCategory" extra.
 */
package com.ralnevio.fuantongcheng.activity.forum;

import android.content.Intent;

import com.ralnevio.fuantongcheng.data.home.AppForumCategoryEntity;
import com.ralnevio.fuantongcheng.view.popwindow.ClassifyPopupWindow;

class PutPostStateListener implements ClassifyPopupWindow.StateListener {

	private final ForumMainAllTypeActivity activity;
	private final ClassifyPopupWindow classifyPopupWindow;
	final int selectIndex;

	PutPostStateListener(ForumMainAllTypeActivity activity, ClassifyPopupWindow classifyPopupWindow, int selectIndex) {
		this.activity = activity;
		this.classifyPopupWindow = classifyPopupWindow;
		this.selectIndex = selectIndex;
	}

	@Override
	public void onStateChanged(AppForumCategoryEntity category) {
		classifyPopupWindow.dismiss();
		Intent intent = new Intent(activity, ForumMainActivity.class);
		intent.putExtra("appForumCategory", category);
		activity.startActivity(intent);
	}
}
