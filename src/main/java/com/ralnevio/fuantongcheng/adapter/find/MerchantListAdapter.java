package com.ralnevio.fuantongcheng.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.core.manager.ImageLoaderManager;
import com.ralnevio.fuantongcheng.data.find.FindMerchantBean;

import java.util.List;

public class MerchantListAdapter extends BaseAdapter {

	private final Context context;
	private List<FindMerchantBean> shopList;
	private final ImageLoaderManager imageLoader = new ImageLoaderManager();

	public MerchantListAdapter(Context context, ListView listView, List<FindMerchantBean> shopList) {
		this.context = context;
		this.shopList = shopList;
	}

	public void setData(List<FindMerchantBean> shopList) {
		this.shopList = shopList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return shopList.size();
	}

	@Override
	public FindMerchantBean getItem(int position) {
		return shopList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_find_merchant, parent, false);
		}
		FindMerchantBean shop = getItem(position);
		((TextView) convertView.findViewById(R.id.shop_name_tv)).setText(shop.shopname);
		((TextView) convertView.findViewById(R.id.shop_address_tv)).setText(shop.address);
		imageLoader.displayImage((ImageView) convertView.findViewById(R.id.shop_iv), shop.logoImage);
		return convertView;
	}
}
