/*
 * Keeps a reference to its fragment; every page callback is inherited unchanged from
 * SimpleOnPageChangeListener.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.support.v4.view.ViewPager;

class CategoryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final FindMerchantFragment fragment;

	CategoryPageChangeListener(FindMerchantFragment fragment) {
		this.fragment = fragment;
	}
}
