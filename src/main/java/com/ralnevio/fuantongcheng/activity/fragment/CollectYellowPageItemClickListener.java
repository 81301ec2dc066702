/*
 * Opens the detail screen for a tapped directory row, passing the shop id as a string under
 * "shop_id". The entry read is one behind the row position, so row 1 opens mDataList index 0.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnevio.fuantongcheng.activity.YellowPageDetailActivity;

class CollectYellowPageItemClickListener implements AdapterView.OnItemClickListener {

    final CollectYellowPageFragment fragment;

    CollectYellowPageItemClickListener(CollectYellowPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent mIntent = new Intent(fragment.mContext, YellowPageDetailActivity.class);
        mIntent.putExtra("shop_id", fragment.mDataList.get(position - 1).getShopid() + "");
        fragment.mActivity.startActivity(mIntent);
    }
}
