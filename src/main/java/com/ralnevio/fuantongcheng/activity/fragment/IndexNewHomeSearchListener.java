/*
 * Handles a click on the new home title bar's search bar by opening SearchActivity through the
 * fragment's mContext.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.ralnevio.fuantongcheng.activity.SearchActivity;
import com.ralnevio.fuantongcheng.view.titlebar.OnSearchBarClickListener;

class IndexNewHomeSearchListener implements OnSearchBarClickListener {

	private final IndexNewHomeFragment newHomeFragment;

	IndexNewHomeSearchListener(IndexNewHomeFragment newHomeFragment) {
		this.newHomeFragment = newHomeFragment;
	}

	@Override
	public void onClick(View widget, Object... param) {
		// Only starts when the fragment reports a network. The widget and param values are not
		// read.
		if (newHomeFragment.isNetwork()) {
			Intent intent = new Intent(newHomeFragment.mContext, SearchActivity.class);
			newHomeFragment.mContext.startActivity(intent);
		}
	}

}
