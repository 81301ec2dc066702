package com.ralnevio.fuantongcheng.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.core.manager.ImageLoaderManager;
import com.ralnevio.fuantongcheng.data.home.AppShopCategoryEntity;

import java.util.List;

/**
 * Category cells: picture and title.
 */
public class MainTypeGridAdapter extends BaseAdapter {

	private final Context context;
	private final List<?> typeList;
	private final int width;
	private final int height;
	private final ImageLoaderManager imageLoader = new ImageLoaderManager();

	public MainTypeGridAdapter(Context context, List<?> typeList, int width, int height) {
		this.context = context;
		this.typeList = typeList;
		this.width = width;
		this.height = height;
	}

	@Override
	public int getCount() {
		return typeList == null ? 0 : typeList.size();
	}

	@Override
	public Object getItem(int position) {
		return typeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_main_type_grid, parent, false);
			convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));
		}
		((TextView) convertView.findViewById(R.id.type_title)).setText(title(getItem(position)));
		imageLoader.displayImage((ImageView) convertView.findViewById(R.id.type_img), picture(getItem(position)));
		return convertView;
	}

	protected String title(Object item) {
		return ((AppShopCategoryEntity) item).getTitle();
	}

	protected String picture(Object item) {
		return ((AppShopCategoryEntity) item).getPicture();
	}
}
