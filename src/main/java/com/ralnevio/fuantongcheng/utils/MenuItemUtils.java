package com.ralnevio.fuantongcheng.utils;

import com.ralnevio.fuantongcheng.data.Menu.OMenuItem;

public class MenuItemUtils {

	/**
	 * Null for a type that is not a menu entry.
	 */
	public static OMenuItem getMenuItem(int type) {
		switch (type) {
		case 1001:
			return new OMenuItem(type, "拨打电话");
		case 1002:
			return new OMenuItem(type, "分享");
		case 1003:
			return new OMenuItem(type, "消息");
		case 1012:
			return new OMenuItem(type, "搜索");
		case 1013:
			return new OMenuItem(type, "扫一扫");
		default:
			return null;
		}
	}
}
