/*
 * Tracks how far the commodity list has scrolled vertically and shows the fragment's mMoveToTop
 * view only while that running total exceeds mMaxHeight.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FindCommodityScrollListener extends RecyclerView.OnScrollListener {

    final FindCommodityFragment fragment;

    FindCommodityScrollListener(FindCommodityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Each vertical delta is added to a total kept on the fragment. With mMaxHeight 600,
        // scrolls of 400 then 300 give 700 and show the view; scrolling back up 200 leaves 500 and
        // hides it.
        fragment.scrollHeight = fragment.scrollHeight + dy;
        if (fragment.scrollHeight > fragment.mMaxHeight) {
            fragment.mMoveToTop.setVisibility(View.VISIBLE);
        } else {
            fragment.mMoveToTop.setVisibility(View.GONE);
        }

    }

}
