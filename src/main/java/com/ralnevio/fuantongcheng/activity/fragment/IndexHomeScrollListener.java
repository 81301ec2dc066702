/*
 * Shows IndexHomeFragment's move-to-top view once the vertical scroll passes mHeight, and hides it
 * again at or above that line.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;

class IndexHomeScrollListener implements View.OnScrollChangeListener {

	private final IndexHomeFragment homeFragment;

	IndexHomeScrollListener(IndexHomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onScrollChange(View scrollView, int x, int y, int oldx, int oldy) {
		// Visibility changes only when the state flips. With mHeight 800, y 801 shows a gone
		// button and y 800 hides a visible one. Other scrolls leave it as it is.
		if (y - homeFragment.mHeight > 0 && homeFragment.mMoveToTop.getVisibility() == View.GONE) {
			homeFragment.mMoveToTop.setVisibility(View.VISIBLE);
		} else if (y - homeFragment.mHeight <= 0 && homeFragment.mMoveToTop.getVisibility() == View.VISIBLE) {
			homeFragment.mMoveToTop.setVisibility(View.GONE);
		}
	}

}
