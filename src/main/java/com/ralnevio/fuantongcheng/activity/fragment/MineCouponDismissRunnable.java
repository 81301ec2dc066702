/*
 * Runnable that dismisses MineCouponFragment's noticePopupWindow when it runs, so that window must
 * exist by then.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

// 关闭PopWindow
class MineCouponDismissRunnable implements Runnable {

	private final MineCouponFragment couponFragment;

	MineCouponDismissRunnable(MineCouponFragment couponFragment) {
		this.couponFragment = couponFragment;
	}

	@Override
	public void run() {
		couponFragment.noticePopupWindow.dismiss();
	}

}
