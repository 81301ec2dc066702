/*
 * Sends both pull-down and pull-up to the same setProdSearch, so whether the list restarts or
 * loads more depends on the activity's own state.
 */
package com.ralnevio.fuantongcheng.activity.find;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final FindMerchantShopSearchActivity activity;

	SearchRefreshListener(FindMerchantShopSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.setProdSearch();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.setProdSearch();
	}
}
