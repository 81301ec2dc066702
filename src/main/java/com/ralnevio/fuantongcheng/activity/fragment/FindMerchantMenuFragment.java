/*
 * Loads the shop's products with FindRequestHelper and builds the list by hand: one header per
 * category, then a row per product with an add button. Each tap goes through ProdAddClickListener
 * into addToCart. addToCart keeps an in-memory cart with one line per product id and reports the
 * total quantity to the host through MerchantMainCallback.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.find.MerchantMainCallback;
import com.ralnevio.fuantongcheng.adapter.find.FindMerchantDetailsAdapter;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.core.manager.ImageLoaderManager;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.data.find.FindBusinessShop;
import com.ralnevio.fuantongcheng.data.helper.FindRequestHelper;
import com.ralnevio.fuantongcheng.data.takeaway.TakeawayShopCartEntity;
import com.ralnevio.fuantongcheng.data.takeaway.TakeawayShopProdBean;
import com.ralnevio.fuantongcheng.data.takeaway.TakeawayShopProdListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家菜单: the shop's products by category, each with a button that adds one to the cart.
 */
public class FindMerchantMenuFragment extends BaseFragment {

	@BindView(id = R.id.shop_list_layout)
	private LinearLayout listLayout;

	private FindBusinessShop shop;

	private final ImageLoaderManager imageLoader = new ImageLoaderManager();

	/**
	 * The cart exists only in this list, one line per product, and is not saved anywhere.
	 */
	final List<TakeawayShopCartEntity> cartList = new ArrayList<TakeawayShopCartEntity>();

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.find_fragment_shop_list, container, false);
	}

	@Override
	protected void initWidget(View parentView) {
		shop = (FindBusinessShop) getArguments().getSerializable(FindMerchantDetailsAdapter.KEY_SHOP);
		// Without a shop in the arguments, nothing is requested and the list stays empty.
		if (shop != null) {
			FindRequestHelper.getShopProdList(this, shop.shopid);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void dispatchNetResponse(String state, int requestCode, String msg, Object data) {
		// Only a 4114 reply with state "500" and data builds rows; every other reply is ignored.
		if (requestCode != 4114 || !"500".equals(state) || data == null) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(mContext);
		for (TakeawayShopProdListBean type : (List<TakeawayShopProdListBean>) data) {
			TextView header = (TextView) inflater.inflate(R.layout.item_shop_prod_type, listLayout, false);
			header.setText(type.getN());
			// Views are appended as they arrive, so each category's header comes before its
			// products.
			listLayout.addView(header);
			for (TakeawayShopProdBean prod : type.getP()) {
				View row = inflater.inflate(R.layout.item_find_product, listLayout, false);
				((TextView) row.findViewById(R.id.prod_name)).setText(prod.name);
				((TextView) row.findViewById(R.id.prod_price)).setText("¥" + prod.price);
				imageLoader.displayImage((ImageView) row.findViewById(R.id.recommend_img), prod.picture);
				View add = row.findViewById(R.id.prod_add);
				add.setVisibility(View.VISIBLE);
				add.setOnClickListener(new ProdAddClickListener(this, type, prod));
				listLayout.addView(row);
			}
		}
	}

	/**
	 * initWidget sends the product request only when shop is non-null, so shop is already set by
	 * the time a row's button calls this.
	 */
	final void addToCart(TakeawayShopProdListBean type, TakeawayShopProdBean prod) {
		TakeawayShopCartEntity line = null;
		// The loop has no break, so if two lines shared an id, the last one would be used.
		for (TakeawayShopCartEntity cart : cartList) {
			if (prod.id.equals(cart.getProdId())) {
				line = cart;
			}
		}
		// The first tap on a product creates a line holding its shop, product and category
		// details; later taps reuse that line.
		if (line == null) {
			line = new TakeawayShopCartEntity();
			line.setShopId(shop.shopid);
			line.setProdId(prod.id);
			line.setProdName(prod.name);
			line.setProdPrice(prod.price);
			line.setProdPic(prod.picture);
			line.setProdCategoryId(String.valueOf(type.getI()));
			line.setProdCategoryName(type.getN());
			cartList.add(line);
		}
		line.setShopCarCount(line.getShopCarCount() + 1);
		// The total is recounted over all lines on every tap. For example, tapping A twice and B
		// once gives lines A:2 and B:1, and 3 is reported.
		int count = 0;
		for (TakeawayShopCartEntity cart : cartList) {
			count += cart.getShopCarCount();
		}
		((MerchantMainCallback) mActivity).onCartNumberListener(count);
	}
}
