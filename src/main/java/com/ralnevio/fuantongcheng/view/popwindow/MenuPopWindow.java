/*
 * Builds a vertical menu in a focusable pop-up window, with one text row for each item in list
 * order. A row shows its unread count when that count is above zero. A tap dismisses the window
 * and then passes the tapped item and its index to the callback.
 */
package com.ralnevio.fuantongcheng.view.popwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.callback.MenuItemClickCallback;
import com.ralnevio.fuantongcheng.core.util.DisplayUtils;
import com.ralnevio.fuantongcheng.data.Menu.OMenuItem;

import java.util.List;

/**
 * A title bar's menu: one row an item, with its unread number.
 */
public class MenuPopWindow extends PopupWindow implements View.OnClickListener {

	private final List<OMenuItem> items;
	private final MenuItemClickCallback callback;

	public MenuPopWindow(Activity activity, List<OMenuItem> items, MenuItemClickCallback callback) {
		// The content is a fresh LinearLayout, sized to its rows.
		super(new LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.items = items;
		this.callback = callback;
		LinearLayout layout = (LinearLayout) getContentView();
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundResource(R.color.white);
		int padding = DisplayUtils.dip2px(activity, 12);
		for (int i = 0; i < items.size(); i++) {
			TextView row = new TextView(activity);
			OMenuItem item = items.get(i);
			// Title "消息" with message number 1 reads "消息 (1)"; a number of zero or less shows the
			// title alone.
			row.setText(item.getMsgNumber() > 0 ? item.getTitle() + " (" + item.getMsgNumber() + ")" : item.getTitle());
			row.setPadding(padding, padding, padding * 2, padding);
			// The tag keeps the row's index, so one click listener serves every row.
			row.setTag(i);
			row.setOnClickListener(this);
			layout.addView(row);
		}
	}

	public void show(View anchor) {
		showAsDropDown(anchor);
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		// The window closes before the callback runs, so whatever the callback opens starts with
		// the menu gone.
		dismiss();
		callback.onMenuItemClick(items.get(index), index);
	}
}
