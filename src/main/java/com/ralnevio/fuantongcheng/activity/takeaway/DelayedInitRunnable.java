package com.ralnevio.fuantongcheng.activity.takeaway;

/**
 * Shows the list refreshing and loads the first page, as a pull-down would.
 */
class DelayedInitRunnable implements Runnable {

	private final TakeAwayMainActivity activity;

	DelayedInitRunnable(TakeAwayMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.takeAwayInfoLsv.setRefreshing();
		activity.onPullDownToRefresh(activity.takeAwayInfoLsv);
	}
}
