/*
 * Base for single-layout lists: a view is inflated only when none is recycled, and the view, item
 * and position are then handed to the subclass's bind. A null list counts as empty, and setData
 * swaps the list and notifies.
 */
package com.ralnevio.fuantongcheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list's rows, one layout each, filled by bind.
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {

	protected final Context context;
	private final int layout;
	private List<T> list;

	protected SimpleListAdapter(Context context, int layout, List<T> list) {
		this.context = context;
		this.layout = layout;
		this.list = list;
	}

	public void setData(List<T> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can be attached before data arrives.
		return list == null ? 0 : list.size();
	}

	@Override
	public T getItem(int position) {
		// No bounds or null check is made here; callers stay within getCount.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids change when setData replaces the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are passed back to bind as they are, so bind must set every field it
		// touches or the old row's values show.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		}
		bind(convertView, getItem(position), position);
		return convertView;
	}

	protected abstract void bind(View view, T item, int position);
}
