package com.ralnevio.fuantongcheng.adapter.takeaway;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.core.manager.ImageLoaderManager;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayOutShopBean;

import java.util.List;

public class TakeAwayShopListAdapter extends BaseAdapter {

	private final Activity activity;
	private final List<TakeAwayOutShopBean> shopList;
	private final ImageLoaderManager imageLoader = new ImageLoaderManager();

	public TakeAwayShopListAdapter(Activity activity, ListView listView, List<TakeAwayOutShopBean> shopList) {
		this.activity = activity;
		this.shopList = shopList;
	}

	@Override
	public int getCount() {
		return shopList.size();
	}

	@Override
	public TakeAwayOutShopBean getItem(int position) {
		return shopList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_takeaway_shop, parent, false);
		}
		TakeAwayOutShopBean shop = getItem(position);
		((TextView) convertView.findViewById(R.id.shop_name_tv)).setText(shop.name);
		((TextView) convertView.findViewById(R.id.shop_address_tv)).setText(
				"起送¥" + shop.least_money + "  配送费¥" + shop.shipping_fee + "  " + shop.score + "分");
		imageLoader.displayImage((ImageView) convertView.findViewById(R.id.iv_commodity_head), shop.picture);
		return convertView;
	}
}
