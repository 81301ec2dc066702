/*
 * Opens product details for the tapped search row, passing the product id and the entry marker
 * "normal_come".
 */
package com.ralnevio.fuantongcheng.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnevio.fuantongcheng.activity.ProdDetailsActivity;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	private final FindMerchantShopSearchActivity activity;

	SearchItemClickListener(FindMerchantShopSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The pull-to-refresh header is row 0.
		Intent intent = new Intent(activity, ProdDetailsActivity.class);
		// Tapping position 3 opens the product at mProdList index 2.
		intent.putExtra("prod_id_key", activity.mProdList.get(position - 1).id);
		intent.putExtra("come_in", "normal_come");
		activity.startActivity(intent);
	}
}
