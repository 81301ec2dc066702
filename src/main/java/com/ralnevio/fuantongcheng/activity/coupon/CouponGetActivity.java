package com.ralnevio.fuantongcheng.activity.coupon;

import android.app.Activity;

/**
 * A plain destination: its screen is not part of this app yet.
 */
public class CouponGetActivity extends Activity {
}
