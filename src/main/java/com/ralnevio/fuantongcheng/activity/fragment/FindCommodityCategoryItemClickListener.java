/*
 * Routes a tap on a commodity category. The category whose id is the string "0" opens the full
 * menu-type screen; any other category opens the shop list for its first subcategory, titled with
 * the category's title.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ralnevio.fuantongcheng.activity.find.FindShopListActivity;
import com.ralnevio.fuantongcheng.activity.find.FindShopMenuTypeActivity;
import com.ralnevio.fuantongcheng.utils.IntentUtils;

class FindCommodityCategoryItemClickListener implements AdapterView.OnItemClickListener {

    final FindCommodityFragment fragment;

    FindCommodityCategoryItemClickListener(FindCommodityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes usedSortList directly, with no offset, unlike the list listeners that
        // subtract one.
        if (fragment.usedSortList.get(position).getId().equals("0")) {
            IntentUtils.startActivity(fragment.mContext, FindShopMenuTypeActivity.class);
        } else {
            // A category whose sub list is null or empty does nothing when tapped.
            if (fragment.usedSortList.get(position).getSub() != null && fragment.usedSortList.get(position).getSub()
                    .size() > 0) {
                FindShopListActivity.launchActivity(fragment.mContext, fragment.usedSortList.get(position)
                        .getSub().get(0), fragment.usedSortList.get(position).getTitle());
            }
        }
    }
}
