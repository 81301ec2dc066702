package com.ralnevio.fuantongcheng.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;

import java.util.List;

/**
 * The rows of a merchant list's filter popup, the picked one marked.
 */
public class FindFilterAdapter extends BaseAdapter {

	private final Context context;
	private final List<String> titles;
	private int selectedPosition = -1;

	FindFilterAdapter(Context context, List<String> titles) {
		this.context = context;
		this.titles = titles;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public String getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_category, parent, false);
		}
		TextView titleTv = (TextView) convertView.findViewById(R.id.forum_category_title);
		titleTv.setText(titles.get(position));
		titleTv.setTextColor(context.getResources().getColor(position == selectedPosition ? R.color.red_e9 : R.color.text_dark));
		return convertView;
	}
}
