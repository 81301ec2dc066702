/*
 * Opens the merchant list for a tapped shop category. The category at the tapped position, taken
 * with no offset, supplies its id, which is sent to the list screen's launcher as a one-element
 * int array.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ralnevio.fuantongcheng.activity.find.FindMerchantTypeListActivity;
import com.ralnevio.fuantongcheng.data.home.AppShopCategoryEntity;

class FindMerchantMainTypeItemClickListener implements AdapterView.OnItemClickListener {

    final FindMerchantMainTypeItemFragment fragment;

    FindMerchantMainTypeItemClickListener(FindMerchantMainTypeItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppShopCategoryEntity entity = fragment.mPageForumCategoryList.get(position);
        FindMerchantTypeListActivity.launcher(fragment.mContext, new int[]{entity.getId()});
    }
}
