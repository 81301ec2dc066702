package com.ralnevio.fuantongcheng.adapter.forum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.data.home.AppForumCategoryEntity;

import java.util.List;

public class ForumCategoryAdapter extends BaseAdapter {

	private final AbsListView listView;
	private final List<AppForumCategoryEntity> categoryList;

	public ForumCategoryAdapter(AbsListView listView, List<AppForumCategoryEntity> categoryList) {
		this.listView = listView;
		this.categoryList = categoryList;
	}

	@Override
	public int getCount() {
		return categoryList.size();
	}

	@Override
	public AppForumCategoryEntity getItem(int position) {
		return categoryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return categoryList.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(listView.getContext()).inflate(R.layout.item_forum_category, parent, false);
		}
		((TextView) convertView.findViewById(R.id.forum_category_title)).setText(getItem(position).getTitle());
		return convertView;
	}
}
