/*
 * Keeps the takeaway activity for the ad pager's page events, but overrides no callback, so those
 * events do nothing.
 */
package com.ralnevio.fuantongcheng.activity.takeaway;

import android.support.v4.view.ViewPager;

class AdPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final TakeAwayMainActivity activity;

	AdPageChangeListener(TakeAwayMainActivity activity) {
		this.activity = activity;
	}
}
