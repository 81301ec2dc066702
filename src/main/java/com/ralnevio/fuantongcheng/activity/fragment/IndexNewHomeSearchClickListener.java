/*
 * Click handler that opens SearchActivity through the new home fragment's mContext.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.ralnevio.fuantongcheng.activity.SearchActivity;

class IndexNewHomeSearchClickListener implements View.OnClickListener {

	private final IndexNewHomeFragment newHomeFragment;

	IndexNewHomeSearchClickListener(IndexNewHomeFragment newHomeFragment) {
		this.newHomeFragment = newHomeFragment;
	}

	@Override
	public void onClick(View v) {
		// Without a network the click does nothing.
		if (newHomeFragment.isNetwork()) {
			Intent it = new Intent(newHomeFragment.mContext, SearchActivity.class);
			newHomeFragment.mContext.startActivity(it);
		}
	}
}
