/*
 * Toggles the fragment's mMoveToTop view from the visible row range. The view is shown once
 * firstVisibleItem plus visibleItemCount exceeds 8 and the list has items, and hidden otherwise.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.AbsListView;

class FindMerchantTypeListScrollListener implements AbsListView.OnScrollListener {

    final FindMerchantTypeListFragment fragment;

    FindMerchantTypeListScrollListener(FindMerchantTypeListFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first 5 with 4 visible gives 9 and shows the view; first 4 with 4 visible
        // gives 8 and hides it.
        if ((firstVisibleItem + visibleItemCount > 8) && totalItemCount > 0) {
            fragment.mMoveToTop.setVisibility(View.VISIBLE);
        } else {
            fragment.mMoveToTop.setVisibility(View.GONE);
        }
    }
}
