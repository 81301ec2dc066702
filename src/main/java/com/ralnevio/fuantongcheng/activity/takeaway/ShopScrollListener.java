package com.ralnevio.fuantongcheng.activity.takeaway;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the activity's move-to-top button once the list has scrolled far enough, and hides it
 * otherwise.
 */
class ShopScrollListener implements AbsListView.OnScrollListener {

	private final TakeAwayMainActivity activity;

	ShopScrollListener(TakeAwayMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: first visible row 3 with 6 rows visible gives 9 > 8, so the button shows; row 2
		// with 6 visible gives 8, so it is hidden. An empty list always hides it.
		activity.mMoveToTop.setVisibility(firstVisibleItem + visibleItemCount > 8 && totalItemCount > 0 ? View.VISIBLE : View.GONE);
	}
}
