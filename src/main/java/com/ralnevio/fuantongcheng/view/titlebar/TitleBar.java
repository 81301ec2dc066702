/*
 * Wires a home title bar layout: the icon, the search bar and a menu image. The images are chosen
 * by template, and each tap goes to the callback stored for that part. The badge shows a count
 * capped at "99+". The search and menu callbacks have no null check, so both must be set before
 * the user can tap those views.
 */
package com.ralnevio.fuantongcheng.view.titlebar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.utils.CommonUtils;

/**
 * The home title bar of the other templates: an icon, a search bar and a menu or chat button with
 * its badge. Template 1 and the fading one have scan and chat; the others chat and the menu.
 */
public class TitleBar implements View.OnClickListener {

	private final ImageView iconIv;
	private final TextView badgeTv;
	private OnTitleIconClickListener iconCallback;
	private OnSearchBarClickListener searchCallback;
	private OnTitleMenuClickListener menuCallback;

	public TitleBar(View layout, int template, int alphaMode) {
		// The scan layout is used when the template is 1 or equals alphaMode: template 1 gets the
		// scan icon and the message menu, while template 2 with alphaMode 3 gets the message icon
		// and the more menu.
		boolean scan = template == 1 || template == alphaMode;
		iconIv = (ImageView) layout.findViewById(R.id.title_icon);
		iconIv.setImageResource(scan ? R.drawable.home_scan : R.drawable.home_message);
		ImageView menuIv = (ImageView) layout.findViewById(R.id.title_menu);
		menuIv.setImageResource(scan ? R.drawable.home_message : R.drawable.top_more);
		badgeTv = (TextView) layout.findViewById(R.id.title_badge);
		iconIv.setOnClickListener(this);
		menuIv.setOnClickListener(this);
		layout.findViewById(R.id.search_view).setOnClickListener(this);
	}

	public void setTemplateCallback(OnTitleIconClickListener callback) {
		iconCallback = callback;
	}

	/**
	 * Despite its name, this stores the search bar's callback.
	 */
	public void setMenuCallback(OnSearchBarClickListener callback) {
		searchCallback = callback;
	}

	/**
	 * Stores the callback for taps on the menu image.
	 */
	public void setAlphaCallback(OnTitleMenuClickListener callback) {
		menuCallback = callback;
	}

	public void showBadge(boolean show, int count) {
		badgeTv.setVisibility(show ? View.VISIBLE : View.GONE);
		// Sets the text even when the badge is hidden; 150 shows as "99+".
		badgeTv.setText(CommonUtils.formatCount(count));
	}

	public void hideBadge() {
		badgeTv.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// The icon is matched by reference and the search bar by id; any other view reaching this
		// listener falls through to the menu callback.
		if (v == iconIv) {
			if (iconCallback != null) {
				iconCallback.onClick(v);
			}
		} else if (v.getId() == R.id.search_view) {
			searchCallback.onClick(v);
		} else {
			menuCallback.onClick(v);
		}
	}
}
