/*
 * Subclasses supply the type, the parser bean, each item's id, the row binding and the empty
 * state; this class owns the item list, its adapter and the paging. loadPage and deleteItem send
 * requests through UserItemRequestHelper. dispatchNetResponse handles the list reply (6001) and
 * the delete reply (6002), then refreshes the adapter and toggles the empty view. A delete
 * remembers its id and position so the reply knows what to remove.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.SimpleListAdapter;
import com.ralnevio.fuantongcheng.base.BaseApplication;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.core.ui.ViewInject;
import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.data.helper.UserItemRequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The shape the collection tabs and the coupons share: the signed-in user's items of one type, 10
 * a page, each row with a delete button, and a way out when there are none.
 */
public abstract class UserItemListFragment<T> extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

	@BindView(id = R.id.collect_lv)
	PullToRefreshListView mPullView;
	@BindView(id = R.id.collect_empty)
	private View emptyView;

	/**
	 * The adapter and the subclasses both read this one list, which the replies change in place.
	 */
	final List<T> items = new ArrayList<T>();
	AlertDialog mComfirmDialog;
	int mCurrentDeletePos = -1;
	/**
	 * The page the next request asks for; advanced only by a full page of 10.
	 */
	private int page = 0;
	private String deletingId;
	private int deletingPos;
	/**
	 * Built at construction with the BaseApplication instance as its context and backed by items.
	 */
	private final SimpleListAdapter<T> adapter = new SimpleListAdapter<T>(BaseApplication.getInstance(), R.layout.item_collect, items) {

		@Override
		protected void bind(View view, T item, int position) {
			// deleteClick is asked on each bind, and the row's item rides on the button's tag.
			View.OnClickListener deleteClick = deleteClick();
			View delete = view.findViewById(R.id.collect_delete);
			delete.setTag(item);
			delete.setOnClickListener(deleteClick);
			delete.setVisibility(deleteClick == null ? View.GONE : View.VISIBLE);
			bindRow(view, item);
		}
	};

	/**
	 * yellowpage, used, bbs or coupon
	 */
	protected abstract String type();

	protected abstract BaseBean parserBean();

	protected abstract String idOf(T item);

	protected abstract void bindRow(View row, T item);

	/**
	 * The rows' delete button; none when null.
	 */
	protected View.OnClickListener deleteClick() {
		return null;
	}

	protected abstract String emptyText();

	/**
	 * The way out of an empty list; none when null.
	 */
	protected View.OnClickListener emptyClick() {
		return null;
	}

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_collect, container, false);
	}

	@Override
	protected void initWidget(View parentView) {
		((TextView) parentView.findViewById(R.id.collect_empty_tv)).setText(emptyText());
		Button emptyBtn = (Button) parentView.findViewById(R.id.collect_empty_btn);
		View.OnClickListener emptyClick = emptyClick();
		emptyBtn.setOnClickListener(emptyClick);
		emptyBtn.setVisibility(emptyClick == null ? View.GONE : View.VISIBLE);
		mPullView.getRefreshableView().setAdapter(adapter);
		mPullView.setOnRefreshListener(this);
		loadPage(true);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadPage(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadPage(false);
	}

	/**
	 * The first page, or the next one.
	 */
	final void loadPage(boolean fromStart) {
		if (fromStart) {
			page = 0;
		}
		// The user id comes from the application, so the list is always the signed-in user's.
		UserItemRequestHelper.getItemList(this, type(), mAppcation.getLoginUserId(), page, parserBean());
	}

	/**
	 * Asks the server to drop the item; on success it leaves the list, from the position when that
	 * holds the item.
	 */
	final void deleteItem(String id, int position) {
		deletingId = id;
		deletingPos = position;
		UserItemRequestHelper.deleteItem(this, type(), mAppcation.getLoginUserId(), id);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void dispatchNetResponse(String state, int requestCode, String msg, Object data) {
		if (requestCode == 6001) {
			mPullView.onRefreshComplete();
			if ("500".equals(state)) {
				List<T> pageItems = (List<T>) data;
				if (page == 0) {
					// Page 0 replaces the list and later pages append. For example, 10 then 4
					// items leave 14 rows, with page at 1 and pull-up turned off.
					items.clear();
				}
				items.addAll(pageItems);
				page += pageItems.size() >= 10 ? 1 : 0;
				mPullView.setMode(pageItems.size() >= 10 ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
			}
		} else if (requestCode == 6002) {
			if (!"500".equals(state)) {
				// A failed delete shows the server message and returns before the adapter refresh.
				ViewInject.toast(msg);
				return;
			}
			// The remembered position is used only when it is in range and still holds the id.
			// Otherwise every item with that id is removed, scanning from the end so a removal
			// does not shift indexes still to be visited. For example, with ids [a, b, a],
			// deleting a at position 2 leaves [a, b], and at -1 leaves [b].
			boolean atPosition = deletingPos >= 0 && deletingPos < items.size() && idOf(items.get(deletingPos)).equals(deletingId);
			for (int i = items.size() - 1; !atPosition && i >= 0; i--) {
				if (idOf(items.get(i)).equals(deletingId)) {
					items.remove(i);
				}
			}
			if (atPosition) {
				items.remove(deletingPos);
			}
		}
		// Reached by every reply except a failed delete, including list failures and other request
		// codes.
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
