/*
 * Uses the new home RecyclerView's scroll to drive IndexNewHomeFragment's top controls. It passes
 * each scroll state to the adapter and sums the vertical offset in scrollHeight. It shows the
 * move-to-top view past mMaxHeight. When the top template equals alphaMode, it fades the title bar
 * in over alphaDistance.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class IndexNewHomeScrollListener extends RecyclerView.OnScrollListener {

	private final IndexNewHomeFragment newHomeFragment;
	private final float alphaDistance;

	IndexNewHomeScrollListener(IndexNewHomeFragment newHomeFragment, float alphaDistance) {
		this.newHomeFragment = newHomeFragment;
		this.alphaDistance = alphaDistance;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		// The adapter receives every state change, such as idle or dragging.
		newHomeFragment.mHomeAdapter.setScrollState(newState);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// scrollHeight is a running sum of dy, not a value read from the view. It therefore
		// depends on every scroll step arriving through this callback.
		newHomeFragment.scrollHeight += dy;
		if (newHomeFragment.scrollHeight > newHomeFragment.mMaxHeight) {
			newHomeFragment.mMoveToTop.setVisibility(View.VISIBLE);
		} else {
			newHomeFragment.mMoveToTop.setVisibility(View.GONE);
		}
		if (newHomeFragment.mHomeData.getTop_template() == newHomeFragment.alphaMode) {
			if (newHomeFragment.scrollHeight <= alphaDistance) {
				// Alpha grows linearly with the offset. With alphaDistance 400 and scrollHeight
				// 200 it is 0.5; above 0.95, which is past 380, it snaps to 1. The search view
				// stays at 0.7 throughout the fade.
				float alpha = newHomeFragment.scrollHeight / alphaDistance;
				newHomeFragment.titleView.setAlpha(alpha > 0.95 ? 1 : alpha);
				newHomeFragment.searchView.setAlpha(0.7f);
			} else {
				// Past the fade distance, both views are fully opaque.
				newHomeFragment.titleView.setAlpha(1.0f);
				newHomeFragment.searchView.setAlpha(1.0f);
			}
		}
	}

}
