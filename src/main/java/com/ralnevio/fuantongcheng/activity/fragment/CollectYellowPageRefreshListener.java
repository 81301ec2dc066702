/*
 * Connects the fragment's pull-to-refresh list to its loading. A pull-down stamps the header with
 * the current time and reloads the list through getYelloPageListData, while a pull-up calls
 * refreshData.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.widget.ListView;

import com.ralnevio.fuantongcheng.utils.DateUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CollectYellowPageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final CollectYellowPageFragment fragment;

    CollectYellowPageRefreshListener(CollectYellowPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label is set before loading begins, so the header shows the time of this pull.
        String label = DateUtils.getCurrentTimeLabel(fragment.mContext);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        fragment.getYelloPageListData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.refreshData();
    }
}
