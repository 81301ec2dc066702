/*
 * Handles menu item clicks for IndexHomeFragment by item type. Type 1012 opens SearchActivity and
 * type 1013 opens ScanCaptureActivity, each only when the fragment reports a network. The returned
 * flag tells the menu whether this listener took the item.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;

import com.ralnevio.fuantongcheng.activity.ScanCaptureActivity;
import com.ralnevio.fuantongcheng.activity.SearchActivity;
import com.ralnevio.fuantongcheng.callback.MenuItemClickCallback;
import com.ralnevio.fuantongcheng.data.Menu.OMenuItem;

class IndexHomeMenuItemListener implements MenuItemClickCallback {

	private final IndexHomeFragment homeFragment;

	IndexHomeMenuItemListener(IndexHomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public boolean onMenuItemClick(OMenuItem menuItem, int index) {
		boolean isExec = true;
		if (menuItem.getType() == 1012) {
			// With no network nothing starts, but isExec stays true, so the click is still
			// reported as handled.
			if (homeFragment.isNetwork()) {
				Intent intent = new Intent(homeFragment.mContext, SearchActivity.class);
				homeFragment.mContext.startActivity(intent);
			}
		} else if (menuItem.getType() == 1013) {
			if (homeFragment.isNetwork()) {
				Intent it = new Intent(homeFragment.mContext, ScanCaptureActivity.class);
				homeFragment.mContext.startActivity(it);
			}
		} else {
			// Any other type returns false, so the item is left for the caller.
			isExec = false;
		}
		return isExec;
	}

}
