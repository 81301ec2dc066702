/*
 * Closes the filter popup it was built with when its view is clicked, then drops the reference so
 * this listener no longer holds the popup.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.PopupWindow;

class FindMerchantTypeListPopupDismissListener implements View.OnClickListener {


    final FindMerchantTypeListFragment fragment;

    private PopupWindow popupWindow;

    public FindMerchantTypeListPopupDismissListener(FindMerchantTypeListFragment fragment, PopupWindow pop) {
        this.fragment = fragment;
        this.popupWindow = pop;

    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        popupWindow = null;

    }

}
