/*
 * Maps the recommend scroll view's pull gestures to loadData. A pull-down sets the header's
 * last-updated label to the current time and calls loadData(true); a pull-up calls
 * loadData(false).
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.widget.ScrollView;

import com.ralnevio.fuantongcheng.utils.DateUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FindRecommendRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final FindRecommendFragment fragment;

    FindRecommendRefreshListener(FindRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        String label = DateUtils.getCurrentTimeLabel(fragment.mContext);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The flag is the only difference between the two loads, and true is passed only for a
        // pull-down.
        fragment.loadData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.loadData(false);

    }
}
