/*
 * Handles the menu for FindMerchantMainActivity by item type: 1001 dials the shop, 1002 shares and
 * 1003 opens chat. It returns true for those three types and false for any other.
 */
package com.ralnevio.fuantongcheng.activity.find;

import android.content.Intent;
import android.net.Uri;

import com.ralnevio.fuantongcheng.activity.im.ChatMsgMainActivity;
import com.ralnevio.fuantongcheng.callback.MenuItemClickCallback;
import com.ralnevio.fuantongcheng.data.Menu.OMenuItem;

class MenuItemClickListener implements MenuItemClickCallback {

	private final FindMerchantMainActivity activity;

	MenuItemClickListener(FindMerchantMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(OMenuItem menuItem, int index) {
		switch (menuItem.getType()) {
		case 1002:
			activity.share();
			return true;
		case 1003:
			ChatMsgMainActivity.launcher(activity);
			return true;
		case 1001:
			// Before the shop has loaded, the dial item does nothing, yet the click still counts
			// as handled.
			if (activity.findBusinessShop != null) {
				activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.findBusinessShop.telephone)));
			}
			return true;
		default:
			return false;
		}
	}
}
