/*
 * Opens a merchant's main screen for a tapped row, putting its shop id in a bundle under
 * "shop_id".
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralnevio.fuantongcheng.activity.find.FindMerchantMainActivity;
import com.ralnevio.fuantongcheng.utils.IntentUtils;

class FindMerchantItemClickListener implements AdapterView.OnItemClickListener {

    final FindMerchantFragment fragment;

    FindMerchantItemClickListener(FindMerchantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The merchant sits two behind the row position, so row 2 reads mFindMearchantList index
        // 0; other lists in this package offset by one.
        bundle.putSerializable("shop_id", fragment.mFindMearchantList.get(position - 2).shopid);
        IntentUtils.startActivity(fragment.getContext(), FindMerchantMainActivity.class, bundle);
    }
}
