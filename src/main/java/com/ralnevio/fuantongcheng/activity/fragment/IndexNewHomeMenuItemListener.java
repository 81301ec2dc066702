/*
 * Handles menu item clicks for IndexNewHomeFragment by item type. Type 1012 opens SearchActivity
 * and type 1013 opens ScanCaptureActivity, each only when the fragment reports a network. The
 * returned flag tells the menu whether this listener took the item.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;

import com.ralnevio.fuantongcheng.activity.ScanCaptureActivity;
import com.ralnevio.fuantongcheng.activity.SearchActivity;
import com.ralnevio.fuantongcheng.callback.MenuItemClickCallback;
import com.ralnevio.fuantongcheng.data.Menu.OMenuItem;

class IndexNewHomeMenuItemListener implements MenuItemClickCallback {

	private final IndexNewHomeFragment newHomeFragment;

	IndexNewHomeMenuItemListener(IndexNewHomeFragment newHomeFragment) {
		this.newHomeFragment = newHomeFragment;
	}

	@Override
	public boolean onMenuItemClick(OMenuItem menuItem, int index) {
		boolean isExec = true;
		if (menuItem.getType() == 1012) {
			// With no network nothing starts, but the click is still reported as handled, because
			// isExec stays true.
			if (newHomeFragment.isNetwork()) {
				Intent intent = new Intent(newHomeFragment.mContext, SearchActivity.class);
				newHomeFragment.mContext.startActivity(intent);
			}
		} else if (menuItem.getType() == 1013) {
			if (newHomeFragment.isNetwork()) {
				Intent it = new Intent(newHomeFragment.mContext, ScanCaptureActivity.class);
				newHomeFragment.mContext.startActivity(it);
			}
		} else {
			// Types other than 1012 and 1013 return false, so the menu can deal with them
			// elsewhere.
			isExec = false;
		}
		return isExec;
	}

}
