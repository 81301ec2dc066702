/*
 * Opens the red-packet screen for the merchant tagged on the tapped view, passing its shop id
 * under "KEY_SHOPID". It does so only when the merchant's lucky count is above zero; a count of
 * zero does nothing.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.ralnevio.fuantongcheng.activity.RedPacketMainActivity;
import com.ralnevio.fuantongcheng.data.find.FindGZMerchantBean;

class FindRecommendLuckyClickListener implements View.OnClickListener {

    final FindRecommendFragment fragment;

    FindRecommendLuckyClickListener(FindRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // "跳转到红包返现"
        FindGZMerchantBean bean = (FindGZMerchantBean) v.getTag();
        if (bean.getLucky() > 0) {
            Intent intent = new Intent(fragment.mContext, RedPacketMainActivity.class);
            intent.putExtra("KEY_SHOPID", bean.getShopid());
            // This is started from the fragment's context, unlike the coupon listener, which
            // starts its activity from the fragment itself.
            fragment.mContext.startActivity(intent);
        }
    }
}
