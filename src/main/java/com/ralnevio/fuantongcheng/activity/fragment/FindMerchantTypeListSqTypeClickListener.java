/*
 * Applies a choice from the shopSqTypeList popup. The entry's id, as a string, becomes sqTypeId
 * and its title becomes the label text. Then a progress dialog shows, the list reloads from the
 * top and the popup closes.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.ralnevio.fuantongcheng.adapter.find.FindShopSqTypeAdapter;

class FindMerchantTypeListSqTypeClickListener implements AdapterView.OnItemClickListener {


    private FindShopSqTypeAdapter adapter;


    private PopupWindow popupWindow;

    final FindMerchantTypeListFragment fragment;

    public FindMerchantTypeListSqTypeClickListener(FindMerchantTypeListFragment fragment, FindShopSqTypeAdapter
            shopTypeAdapter, PopupWindow
                                               pop) {
        this.fragment = fragment;
        this.adapter = shopTypeAdapter;
        this.popupWindow = pop;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The value is set before the reload is triggered, so a reload that reads sqTypeId sees
        // the new choice.
        fragment.sqTypeId = fragment.shopSqTypeList.get(position).getId() + "";
        fragment.shopSqTypeTv.setText(fragment.shopSqTypeList.get(position).getTitle());
        fragment.showProgressDialog();
        fragment.onPullToDownRefresh();
        popupWindow.dismiss();
        popupWindow = null;

    }

}
