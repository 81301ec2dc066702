package com.ralnevio.fuantongcheng.activity.fragment;

/**
 * Runnable that calls m() on the fragment's pull-to-refresh view.
 */
class FindMerchantStopRefreshTask implements Runnable {

    final FindMerchantFragment fragment;

    FindMerchantStopRefreshTask(FindMerchantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mPullToRefreshView.m();
    }
}
