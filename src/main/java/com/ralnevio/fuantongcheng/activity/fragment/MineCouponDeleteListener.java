/*
 * On confirmation, asks MineCouponFragment to delete the selected past coupon, then dismisses and
 * clears the delete dialog.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import com.ralnevio.fuantongcheng.callback.ConfirmCallback;

class MineCouponDeleteListener implements ConfirmCallback {

	private final MineCouponFragment couponFragment;

	MineCouponDeleteListener(MineCouponFragment couponFragment) {
		this.couponFragment = couponFragment;
	}

	@Override
	public void onConfirm() {
		// With no selected bean, the id passed is 0. mDelDialog must still be set here, because it
		// is dismissed after the call.
		int couponId = couponFragment.selbean != null ? couponFragment.selbean.getId() : 0;
		couponFragment.delPastCoupon(couponId);
		couponFragment.mDelDialog.dismiss();
		couponFragment.mDelDialog = null;
	}

}
