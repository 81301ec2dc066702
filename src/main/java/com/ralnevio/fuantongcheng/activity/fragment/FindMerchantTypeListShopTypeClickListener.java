/*
 * Applies a shop-type choice from the filter popup. The chosen category's title goes on the
 * shop-type label, and its id becomes orderId and the adapter's selection. Then a progress dialog
 * shows, the list reloads from the top and the popup closes.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.ralnevio.fuantongcheng.adapter.find.FindShopTypeAdapter;

class FindMerchantTypeListShopTypeClickListener implements AdapterView.OnItemClickListener {

    final FindMerchantTypeListFragment fragment;

    private FindShopTypeAdapter adapter;
    private PopupWindow popupWindow;

    public FindMerchantTypeListShopTypeClickListener(FindMerchantTypeListFragment fragment, FindShopTypeAdapter shopTypeAdapter, PopupWindow pop) {
        this.fragment = fragment;
        this.adapter = shopTypeAdapter;
        this.popupWindow = pop;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.shopTypeItem.setText(fragment.mShopCategoryList.get(position).getTitle());
        fragment.orderId = fragment.mShopCategoryList.get(position).getId() + "";
        adapter.setSelectedId(fragment.orderId);
        // The progress dialog is shown before the reload starts, so loading is visible while the
        // list is fetched again.
        fragment.showProgressDialog();
        fragment.onPullToDownRefresh();
        popupWindow.dismiss();
        popupWindow = null;

    }

}
