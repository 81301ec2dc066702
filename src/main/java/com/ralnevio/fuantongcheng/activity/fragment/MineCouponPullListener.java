/*
 * Pull-to-refresh callbacks for the coupon ListView. Pulling down stamps the current time as the
 * last-updated label and calls refreshData. Pulling up calls getCouponListData with false.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.widget.ListView;

import com.ralnevio.fuantongcheng.utils.DateUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MineCouponPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final MineCouponFragment couponFragment;

	MineCouponPullListener(MineCouponFragment couponFragment) {
		this.couponFragment = couponFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The label is set before refreshData runs, so it shows when the pull began.
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.getCurrentTimeLabel(couponFragment.mContext));
		couponFragment.refreshData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pulling up does not reset anything; it only requests more data with false.
		couponFragment.getCouponListData(false);
	}

}
