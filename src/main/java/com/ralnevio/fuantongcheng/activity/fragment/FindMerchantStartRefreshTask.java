package com.ralnevio.fuantongcheng.activity.fragment;

/**
 * Shows the fragment's pull-to-refresh view refreshing and loads the first page, as a pull-down
 * would.
 */
class FindMerchantStartRefreshTask implements Runnable {

    final FindMerchantFragment fragment;

    FindMerchantStartRefreshTask(FindMerchantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mPullToRefreshView.setRefreshing();
        fragment.onPullDownToRefresh(fragment.mPullToRefreshView);
    }
}
