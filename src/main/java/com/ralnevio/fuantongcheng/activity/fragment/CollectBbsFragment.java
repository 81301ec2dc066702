/*
 * Lists the user's collected forum posts through UserItemListFragment, supplying the type key
 * "bbs", the bean parser, the id, the row title and the empty text. Taps go to
 * CollectBbsItemClickListener. Long presses go to ForumListHolder, which calls back into
 * deteteDataInfoThread with the id and row position.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.data.forum.ForumBean;

import java.util.List;

/**
 * 收藏的帖子: a long press asks to drop one.
 */
public class CollectBbsFragment extends UserItemListFragment<ForumBean> {

	/**
	 * This points at the same list object as items when the fragment is built, so the listeners
	 * read the rows the base class holds.
	 */
	final List<ForumBean> entityList = items;

	@Override
	protected void initWidget(View parentView) {
		super.initWidget(parentView);
		ListView listView = mPullView.getRefreshableView();
		listView.setOnItemClickListener(new CollectBbsItemClickListener(this));
		listView.setOnItemLongClickListener(new ForumListHolder(this));
	}

	@Override
	protected String type() {
		return "bbs";
	}

	@Override
	protected BaseBean parserBean() {
		return new ForumBean();
	}

	@Override
	protected String idOf(ForumBean item) {
		return String.valueOf(item.getId());
	}

	@Override
	protected void bindRow(View row, ForumBean item) {
		((TextView) row.findViewById(R.id.collect_title)).setText(item.title);
	}

	@Override
	protected String emptyText() {
		return "还没有收藏帖子";
	}

	final void deteteDataInfoThread(String id, int position) {
		deleteItem(id, position);
	}
}
