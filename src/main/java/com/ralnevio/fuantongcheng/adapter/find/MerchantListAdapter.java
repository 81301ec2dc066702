/*
 * Merchant list rows showing shop name, address and logo; each bind sets all three.
 */
package com.ralnevio.fuantongcheng.adapter.find;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.SimpleListAdapter;
import com.ralnevio.fuantongcheng.core.manager.ImageLoaderManager;
import com.ralnevio.fuantongcheng.data.find.FindMerchantBean;

import java.util.List;

public class MerchantListAdapter extends SimpleListAdapter<FindMerchantBean> {

	private final ImageLoaderManager imageLoader = new ImageLoaderManager();

	public MerchantListAdapter(Context context, ListView listView, List<FindMerchantBean> shopList) {
		super(context, R.layout.item_find_merchant, shopList);
	}

	@Override
	protected void bind(View view, FindMerchantBean shop, int position) {
		((TextView) view.findViewById(R.id.shop_name_tv)).setText(shop.shopname);
		((TextView) view.findViewById(R.id.shop_address_tv)).setText(shop.address);
		// The logo is loaded into shop_iv from logoImage each time the row binds.
		imageLoader.displayImage((ImageView) view.findViewById(R.id.shop_iv), shop.logoImage);
	}
}
