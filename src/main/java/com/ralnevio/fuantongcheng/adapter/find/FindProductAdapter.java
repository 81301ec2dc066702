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
import com.ralnevio.fuantongcheng.data.find.FindProdListBean;

import java.util.List;

public class FindProductAdapter extends BaseAdapter {

	private final Context context;
	private final List<FindProdListBean> prodList;
	private final ImageLoaderManager imageLoader = new ImageLoaderManager();

	public FindProductAdapter(Context context, ListView listView, List<FindProdListBean> prodList, int type, int from) {
		this.context = context;
		this.prodList = prodList;
	}

	@Override
	public int getCount() {
		return prodList.size();
	}

	@Override
	public FindProdListBean getItem(int position) {
		return prodList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_find_product, parent, false);
		}
		FindProdListBean prod = prodList.get(position);
		((TextView) convertView.findViewById(R.id.prod_name)).setText(prod.name);
		((TextView) convertView.findViewById(R.id.prod_price)).setText("¥" + prod.price);
		imageLoader.displayImage((ImageView) convertView.findViewById(R.id.recommend_img), prod.picture);
		return convertView;
	}
}
