/*
 * Routes pull gestures on the order list to the fragment's getData and shares its page and status
 * fields. A pull down resets page to 0 first, and a pull up reuses the page the fragment holds.
 */
package com.ralnevio.fuantongcheng.activity.takeaway;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final TakeAwayOrderFragment fragment;

	OrderRefreshListener(TakeAwayOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The reset comes before the call, so a pull down always asks for the first page.
		fragment.page = 0;
		fragment.getData(fragment.page, fragment.status);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// page is passed as the fragment holds it; nothing here increments it.
		fragment.getData(fragment.page, fragment.status);
	}
}
