/*
 * Ties the commodity grid's pull-to-refresh to its two loads. A pull-down stamps the header with
 * the current time and runs getProdIndexThread, while a pull-up runs getProdListThread.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.support.v7.widget.RecyclerView;

import com.ralnevio.fuantongcheng.utils.DateUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FindCommodityRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    final FindCommodityFragment fragment;

    FindCommodityRefreshListener(FindCommodityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        String label = DateUtils.getCurrentTimeLabel(fragment.mContext);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The header label is set first, so it shows the moment of this pull.
        fragment.getProdIndexThread();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        fragment.getProdListThread();
    }
}
