/*
 * Shows the fragment's mMoveToTop view once the bottom of the visible range passes the eighth
 * item. It judges this from visible row counts rather than from scroll distance.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.AbsListView;

class FindMerchantScrollListener implements AbsListView.OnScrollListener {

    final FindMerchantFragment fragment;

    FindMerchantScrollListener(FindMerchantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first 3 with 6 visible gives 9 and shows the view; first 0 with 8 visible
        // gives 8 and hides it; an empty list always hides it.
        if ((firstVisibleItem + visibleItemCount > 8) && totalItemCount > 0) {
            fragment.mMoveToTop.setVisibility(View.VISIBLE);
        } else {
            fragment.mMoveToTop.setVisibility(View.GONE);
        }
    }
}
