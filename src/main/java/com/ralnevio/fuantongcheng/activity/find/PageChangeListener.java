/*
 * Forwards each newly selected pager position to FindMerchantMainActivity.changeTabFragment.
 * Scroll and state callbacks keep their inherited empty behaviour.
 */
package com.ralnevio.fuantongcheng.activity.find;

import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final FindMerchantMainActivity activity;

	PageChangeListener(FindMerchantMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.changeTabFragment(position);
	}
}
