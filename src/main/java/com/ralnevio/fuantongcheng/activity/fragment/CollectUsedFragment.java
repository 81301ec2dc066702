/*
 * Lists the user's collected second-hand items, each row showing the title and the price with a ¥
 * prefix. Deleting is started by the delete click listener rather than by a long press. The empty
 * view's click goes to CollectUsedSortClickListener.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.data.used.UsedListItemBean;

/**
 * 收藏的二手
 */
public class CollectUsedFragment extends UserItemListFragment<UsedListItemBean> {

	UsedListItemBean deleteItem;

	@Override
	protected String type() {
		return "used";
	}

	@Override
	protected BaseBean parserBean() {
		return new UsedListItemBean();
	}

	@Override
	protected String idOf(UsedListItemBean item) {
		return String.valueOf(item.getId());
	}

	@Override
	protected void bindRow(View row, UsedListItemBean item) {
		((TextView) row.findViewById(R.id.collect_title)).setText(item.title);
		((TextView) row.findViewById(R.id.collect_sub)).setText("¥" + item.price);
	}

	@Override
	protected View.OnClickListener deleteClick() {
		return new CollectUsedDeleteClickListener(this);
	}

	@Override
	protected String emptyText() {
		return "还没有收藏二手物品";
	}

	@Override
	protected View.OnClickListener emptyClick() {
		return new CollectUsedSortClickListener(this);
	}

	final void deteteDataInfoThread(String id) {
		// Only the id is known here, so -1 is passed as the position, whereas the yellow-page and
		// forum fragments pass a row position.
		deleteItem(id, -1);
	}
}
