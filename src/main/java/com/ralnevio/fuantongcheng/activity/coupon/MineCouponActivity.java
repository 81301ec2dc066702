/*
 * Shows the user's coupons by placing MineCouponFragment in the frame of the merchant layout,
 * which it reuses.
 */
package com.ralnevio.fuantongcheng.activity.coupon;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.fragment.MineCouponFragment;
import com.ralnevio.fuantongcheng.base.BaseActivity;

/**
 * 我的优惠券
 */
public class MineCouponActivity extends BaseActivity {

	@Override
	public void setRootView() {
		setContentView(R.layout.find_activity_merchant);
	}

	@Override
	public void initWidget() {
		changeFragment(R.id.flayout_merchant_frame, new MineCouponFragment());
	}
}
