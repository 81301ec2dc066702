/*
 * Shows product categories and a two-column product grid, loaded 10 a page. The categories (code
 * 4138) and the product page (code 4139) arrive as separate replies, and both feed one adapter.
 * page starts at 0, and each full reply of 10 or more moves it on by one. The pull mode allows
 * pull-up only while pages keep coming back full. Scroll and span logic live in sibling classes
 * that read this fragment's package-private fields.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.find.FindProductListAdapter;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.core.util.DisplayUtils;
import com.ralnevio.fuantongcheng.data.find.FindCategoryBean;
import com.ralnevio.fuantongcheng.data.find.FindProdListBean;
import com.ralnevio.fuantongcheng.data.helper.FindRequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品: the product categories, then the products two a row, 10 a page.
 */
public class FindCommodityFragment extends BaseFragment {

	@BindView(id = R.id.commodity_rv)
	PullToRefreshRecyclerView mPullView;
	@BindView(id = R.id.mean_up, click = true)
	ImageView mMoveToTop;

	final List<FindCategoryBean> usedSortList = new ArrayList<FindCategoryBean>();
	final List<FindProdListBean> mFindProdList = new ArrayList<FindProdListBean>();
	FindProductListAdapter mProductListAdapter;
	int scrollHeight;
	int mMaxHeight;
	private int page;

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.find_fragment_commodity, container, false);
	}

	@Override
	protected void initWidget(View parentView) {
		// The limit is 1.5 times the screen height; for example, 1920 gives 2880.
		mMaxHeight = (int) (DisplayUtils.getScreenHeight(mContext) * 1.5);
		RecyclerView recyclerView = mPullView.getRefreshableView();
		GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
		recyclerView.setLayoutManager(layoutManager);
		mProductListAdapter = new FindProductListAdapter(mContext, usedSortList, mFindProdList,
				new FindCommodityCategoryItemClickListener(this), new FindCommodityItemClickListener(this));
		// The span lookup gets the layout manager so it can let some rows fill both columns.
		layoutManager.setSpanSizeLookup(new FindCommoditySpanSizeLookup(this, layoutManager));
		recyclerView.setAdapter(mProductListAdapter);
		recyclerView.addOnScrollListener(new FindCommodityScrollListener(this));
		mPullView.setOnRefreshListener(new FindCommodityRefreshListener(this));
		getProdIndexThread();
	}

	/**
	 * mMoveToTop is the only click-bound view, so any click here returns to the top, resets the
	 * scroll count and hides the button.
	 */
	@Override
	protected void widgetClick(View v) {
		mPullView.getRefreshableView().scrollToPosition(0);
		scrollHeight = 0;
		mMoveToTop.setVisibility(View.GONE);
	}

	/**
	 * The categories and the first page of products.
	 */
	final void getProdIndexThread() {
		// page is reset before the request goes out, so the first reply clears any old products
		// instead of appending to them.
		page = 0;
		FindRequestHelper.getProdCategories(this);
		getProdListThread();
	}

	final void getProdListThread() {
		FindRequestHelper.getProdList(this, page);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void dispatchNetResponse(String state, int requestCode, String msg, Object data) {
		// A reply in any state other than "500" only ends the refresh; the lists and the page stay
		// as they were.
		if (!"500".equals(state)) {
			mPullView.onRefreshComplete();
			return;
		}
		if (requestCode == 4138) {
			usedSortList.clear();
			usedSortList.addAll((List<FindCategoryBean>) data);
		} else if (requestCode == 4139) {
			mPullView.onRefreshComplete();
			List<FindProdListBean> products = (List<FindProdListBean>) data;
			// page is read when the reply arrives, not when the request was sent.
			if (page == 0) {
				mFindProdList.clear();
			}
			mFindProdList.addAll(products);
			// Tracing a sequence: a first reply of 10 sets page to 1 and the mode to BOTH. A next
			// reply of 4 is appended, leaves page at 1 and allows pulling from the start only.
			page += products.size() >= 10 ? 1 : 0;
			mPullView.setMode(products.size() >= 10 ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
		}
		mProductListAdapter.notifyDataSetChanged();
	}
}
