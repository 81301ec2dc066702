/*
 * Rows of a filter popup that show titles in item_forum_category and color the selected row red_e9
 * and all others text_dark.
 */
package com.ralnevio.fuantongcheng.adapter.find;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.SimpleListAdapter;

import java.util.List;

/**
 * The rows of a merchant list's filter popup, the picked one marked.
 */
public class FindFilterAdapter extends SimpleListAdapter<String> {

	/**
	 * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;

	FindFilterAdapter(Context context, List<String> titles) {
		super(context, R.layout.item_forum_category, titles);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	protected void bind(View view, String title, int position) {
		TextView titleTv = (TextView) view.findViewById(R.id.forum_category_title);
		titleTv.setText(title);
		// Example: with selectedPosition 2, row 2 is red_e9 and every other row text_dark. The
		// color is set on every bind, so a recycled row loses an old highlight.
		titleTv.setTextColor(context.getResources().getColor(position == selectedPosition ? R.color.red_e9 : R.color.text_dark));
	}
}
