package com.ralnevio.fuantongcheng.callback;

import com.ralnevio.fuantongcheng.data.Menu.OMenuItem;

public interface MenuItemClickCallback {

	/**
	 * True when the item was handled.
	 */
	boolean onMenuItemClick(OMenuItem menuItem, int index);
}
