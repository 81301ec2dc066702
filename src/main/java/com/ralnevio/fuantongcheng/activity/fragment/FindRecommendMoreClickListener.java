/*
 * Opens the full recommended-shop list from the recommend screen, starting it through the
 * fragment's context with no extras.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.ralnevio.fuantongcheng.activity.RecommendShopListActivity;

class FindRecommendMoreClickListener implements View.OnClickListener {


    final FindRecommendFragment fragment;

    FindRecommendMoreClickListener(FindRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.mContext, RecommendShopListActivity.class);
        fragment.mContext.startActivity(i);
    }
}
