/*
 * Fills each row of the takeaway shop list with the shop name, one line of order terms and the
 * shop picture, using the item_takeaway_shop layout.
 */
package com.ralnevio.fuantongcheng.adapter.takeaway;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.SimpleListAdapter;
import com.ralnevio.fuantongcheng.core.manager.ImageLoaderManager;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayOutShopBean;

import java.util.List;

public class TakeAwayShopListAdapter extends SimpleListAdapter<TakeAwayOutShopBean> {

	/**
	 * One loader per adapter; its displayImage skips views tagged imgview_cancel, so a recycled or
	 * released row is not filled by a late picture.
	 */
	private final ImageLoaderManager imageLoader = new ImageLoaderManager();

	public TakeAwayShopListAdapter(Activity activity, ListView listView, List<TakeAwayOutShopBean> shopList) {
		super(activity, R.layout.item_takeaway_shop, shopList);
	}

	@Override
	protected void bind(View view, TakeAwayOutShopBean shop, int position) {
		((TextView) view.findViewById(R.id.shop_name_tv)).setText(shop.name);
		((TextView) view.findViewById(R.id.shop_address_tv)).setText(
				"起送¥" + shop.least_money + "  配送费¥" + shop.shipping_fee + "  " + shop.score + "分");
		imageLoader.displayImage((ImageView) view.findViewById(R.id.iv_commodity_head), shop.picture);
	}
}
