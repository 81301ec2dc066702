/*
 * Opens SearchActivity when the home search bar is clicked, starting it through the fragment's
 * mContext.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.ralnevio.fuantongcheng.activity.SearchActivity;
import com.ralnevio.fuantongcheng.view.titlebar.OnSearchBarClickListener;

class IndexHomeSearchClickListener implements OnSearchBarClickListener {

	private final IndexHomeFragment homeFragment;

	IndexHomeSearchClickListener(IndexHomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onClick(View widget, Object... param) {
		// Without a network the click does nothing. The widget and param values from the search
		// bar are not read.
		if (homeFragment.isNetwork()) {
			Intent intent = new Intent(homeFragment.mContext, SearchActivity.class);
			homeFragment.mContext.startActivity(intent);
		}
	}

}
