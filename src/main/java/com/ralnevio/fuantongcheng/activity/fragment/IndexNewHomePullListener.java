/*
 * Pull-to-refresh callbacks for the new home RecyclerView. Pulling down resets mPageNo to 0 and
 * calls loadData. Pulling up asks loadRecommendProductData for page mPageNo.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IndexNewHomePullListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

	private final IndexNewHomeFragment newHomeFragment;

	IndexNewHomePullListener(IndexNewHomeFragment newHomeFragment) {
		this.newHomeFragment = newHomeFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		// 下拉刷新
		newHomeFragment.mPageNo = 0;
		// mPageNo is set to 0 before loadData runs.
		newHomeFragment.loadData();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<RecyclerView> refreshView) {
		// 底部加载
		if (!newHomeFragment.loadRecommendProductData(newHomeFragment.mPageNo)) {
			// When loadRecommendProductData returns false, the pull-up indicator is ended here at
			// once. When it returns true, the indicator is left running.
			newHomeFragment.pullToRefreshRecyclerView.onRefreshComplete();
		}
	}

}
