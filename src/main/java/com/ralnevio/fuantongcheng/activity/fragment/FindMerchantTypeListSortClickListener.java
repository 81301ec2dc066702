/*
 * Applies a sort choice from the popup. The tapped position becomes orderType, marks the adapter's
 * selection and picks the label text from conType. Then a progress dialog shows, the list reloads
 * and the popup closes.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.ralnevio.fuantongcheng.adapter.find.FindMerchantSortAdapter;

class FindMerchantTypeListSortClickListener implements AdapterView.OnItemClickListener {


    private FindMerchantSortAdapter adapter;
    private PopupWindow popupWindow;

    final FindMerchantTypeListFragment fragment;

    public FindMerchantTypeListSortClickListener(FindMerchantTypeListFragment fragment, FindMerchantSortAdapter
            shopTypeAdapter, PopupWindow pop) {
        this.fragment = fragment;
        this.adapter = shopTypeAdapter;
        this.popupWindow = pop;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position serves both as the sort code and as the conType index, so the popup rows
        // must stay in conType order.
        fragment.orderType = position;
        adapter.setSelectedPosition(position);
        fragment.shopSoftItem.setText(fragment.conType[position]);
        fragment.showProgressDialog();
        fragment.onPullToDownRefresh();
        popupWindow.dismiss();
        popupWindow = null;
    }

}
