/*
 * Takes a BaseActivity but adds nothing of its own: the rows, the drop-down and the click callback
 * all come from MenuPopWindow.
 */
package com.ralnevio.fuantongcheng.view.dialog;

import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.callback.MenuItemClickCallback;
import com.ralnevio.fuantongcheng.data.Menu.OMenuItem;
import com.ralnevio.fuantongcheng.view.popwindow.MenuPopWindow;

import java.util.List;

/**
 * The home title bar's menu, shown under its button.
 */
public class MenuDialog extends MenuPopWindow {

	public MenuDialog(BaseActivity activity, List<OMenuItem> items, MenuItemClickCallback callback) {
		super(activity, items, callback);
	}
}
