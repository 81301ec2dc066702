/*
 * Opens the main screen of the merchant tapped in the category merchant list, putting its shop id
 * into a bundle under "shop_id".
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralnevio.fuantongcheng.activity.find.FindMerchantMainActivity;
import com.ralnevio.fuantongcheng.utils.IntentUtils;

class FindMerchantTypeListItemClickListener implements AdapterView.OnItemClickListener {

    final FindMerchantTypeListFragment fragment;

    FindMerchantTypeListItemClickListener(FindMerchantTypeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Entries sit one behind the row position, so row 1 reads mFindMearchantList index 0,
        // whereas FindMerchantItemClickListener subtracts two.
        bundle.putSerializable("shop_id", fragment.mFindMearchantList.get(position-1).shopid);
        IntentUtils.startActivity(fragment.getContext(), FindMerchantMainActivity.class, bundle);
    }
}
