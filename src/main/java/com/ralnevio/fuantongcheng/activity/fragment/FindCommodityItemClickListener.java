/*
 * Opens the product detail screen for a tapped product, passing its id under "prod_id_key" and the
 * value "normal_come" under "come_in".
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.ralnevio.fuantongcheng.activity.ProdDetailsActivity;
import com.ralnevio.fuantongcheng.adapter.find.FindProductItemClickListener;

class FindCommodityItemClickListener implements FindProductItemClickListener {

    final FindCommodityFragment fragment;

    FindCommodityItemClickListener(FindCommodityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
         Intent intent = new Intent(fragment.mContext, ProdDetailsActivity.class);
         // The product sits one behind the reported position, so position 1 reads mFindProdList
         // index 0.
         intent.putExtra("prod_id_key", fragment.mFindProdList.get(position - 1).id);
         intent.putExtra("come_in", "normal_come");
         fragment.startActivity(intent);
    }
}
