/*
 * Lists the user's collected yellow pages, each keyed by its shop id. Each row gets a call button
 * tagged with its own bean. The refresh, item click and long-press listeners are sibling classes
 * that call back through the package-private methods to reload or delete. deleteBean is shared
 * state that those listeners can set.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.data.YellowPageBean;

import java.util.List;

/**
 * 收藏的黄页
 */
public class CollectYellowPageFragment extends UserItemListFragment<YellowPageBean> {

	final List<YellowPageBean> mDataList = items;
	YellowPageBean deleteBean;

	@Override
	protected void initWidget(View parentView) {
		super.initWidget(parentView);
		// This replaces whatever refresh listener super.initWidget set, so pulls go through
		// CollectYellowPageRefreshListener.
		mPullView.setOnRefreshListener(new CollectYellowPageRefreshListener(this));
		ListView listView = mPullView.getRefreshableView();
		listView.setOnItemClickListener(new CollectYellowPageItemClickListener(this));
		listView.setOnItemLongClickListener(new CollectYellowPageItemLongClickListener(this));
	}

	@Override
	protected String type() {
		return "yellowpage";
	}

	@Override
	protected BaseBean parserBean() {
		return new YellowPageBean();
	}

	@Override
	protected String idOf(YellowPageBean item) {
		return item.getShopid();
	}

	@Override
	protected void bindRow(View row, YellowPageBean item) {
		((TextView) row.findViewById(R.id.collect_title)).setText(item.name);
		((TextView) row.findViewById(R.id.collect_sub)).setText(item.getTelephone());
		View call = row.findViewById(R.id.collect_call);
		call.setVisibility(View.VISIBLE);
		// The tag lets one shared listener class know which entry's number to call.
		call.setTag(item);
		call.setOnClickListener(new CollectYellowPageCallClickListener(this));
	}

	@Override
	protected View.OnClickListener deleteClick() {
		return new CollectYellowPageDeleteClickListener(this);
	}

	@Override
	protected String emptyText() {
		return "还没有收藏黄页";
	}

	@Override
	protected View.OnClickListener emptyClick() {
		return new CollectYellowPageMainClickListener(this);
	}

	final void deteteDataInfoThread(String shopId, int position) {
		deleteItem(shopId, position);
	}

	/**
	 * Both loaders go through loadPage and differ only in the flag, true here and false in
	 * refreshData.
	 */
	final void getYelloPageListData() {
		loadPage(true);
	}

	final void refreshData() {
		loadPage(false);
	}
}
