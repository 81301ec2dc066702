/*
 * Long-press handler for the coupon list: an expired coupon is kept in selbean, and a confirm
 * dialog wired to MineCouponDeleteListener is shown and stored in mDelDialog.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ralnevio.fuantongcheng.data.coupon.MineCouponBean;
import com.ralnevio.fuantongcheng.utils.AppVersionUpdater;

class MineCouponLongClickListener implements AdapterView.OnItemLongClickListener {

	private final MineCouponFragment couponFragment;

	MineCouponLongClickListener(MineCouponFragment couponFragment) {
		this.couponFragment = couponFragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The pull-to-refresh header is row 0; only an expired coupon can be dropped.
		MineCouponBean coupon = couponFragment.items.get(position - 1);
		if (coupon.expired) {
			couponFragment.selbean = coupon;
			couponFragment.mDelDialog = AppVersionUpdater.showConfirmDialog(couponFragment.mContext, new MineCouponDeleteListener(couponFragment));
		}
		// True consumes the press even when the coupon was not expired.
		return true;
	}
}
