/*
 * Gives each grid position a span count based on the product adapter's view type. With a span
 * count of 2, a type-0 position takes both columns, while any other type takes one, so two such
 * cells sit side by side.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.support.v7.widget.GridLayoutManager;

class FindCommoditySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final FindCommodityFragment fragment;

    final GridLayoutManager layoutManager;

    FindCommoditySpanSizeLookup(FindCommodityFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    // View type 0 spans the whole row
    @Override
    public int getSpanSize(int position) {
        return fragment.mProductListAdapter.getItemViewType(position) == 0 ? layoutManager.getSpanCount() : 1;
    }
}
