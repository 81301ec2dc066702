/*
 * Click handler that reloads the coupon data through refreshData, the same call a pull-down makes
 * in MineCouponPullListener.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;

class MineCouponRefreshListener implements View.OnClickListener {

	private final MineCouponFragment couponFragment;

	MineCouponRefreshListener(MineCouponFragment couponFragment) {
		this.couponFragment = couponFragment;
	}

	@Override
	public void onClick(View v) {
		couponFragment.refreshData();
	}

}
