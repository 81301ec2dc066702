/*
 * Opens the coupon screen for the merchant tagged on the tapped view, passing its shop id under
 * "shop_id_coupons". It does so only when that merchant's coupon count is above zero.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.ralnevio.fuantongcheng.activity.coupon.CouponGetActivity;
import com.ralnevio.fuantongcheng.data.find.FindGZMerchantBean;

// 领取优惠券
class FindRecommendCouponClickListener implements View.OnClickListener {

    final FindRecommendFragment fragment;

    FindRecommendCouponClickListener(FindRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // "跳转到优惠券列表"
        FindGZMerchantBean bean = (FindGZMerchantBean) v.getTag();
        // A count of zero or less leaves the tap without effect.
        if (bean.getCoupon() > 0) {
            Intent intent = new Intent(fragment.mContext, CouponGetActivity.class);
            intent.putExtra("shop_id_coupons", bean.getShopid());
            fragment.startActivity(intent);
        }
    }
}
