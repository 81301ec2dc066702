/*
 * Passes a click on to the fragment's addToCart with the product and its list bean fixed at
 * construction, so each listener instance always adds the same pair.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;

import com.ralnevio.fuantongcheng.data.takeaway.TakeawayShopProdBean;
import com.ralnevio.fuantongcheng.data.takeaway.TakeawayShopProdListBean;

class ProdAddClickListener implements View.OnClickListener {

	private final FindMerchantMenuFragment fragment;
	private final TakeawayShopProdListBean type;
	private final TakeawayShopProdBean prod;

	ProdAddClickListener(FindMerchantMenuFragment fragment, TakeawayShopProdListBean type, TakeawayShopProdBean prod) {
		this.fragment = fragment;
		this.type = type;
		this.prod = prod;
	}

	@Override
	public void onClick(View v) {
		fragment.addToCart(type, prod);
	}
}
