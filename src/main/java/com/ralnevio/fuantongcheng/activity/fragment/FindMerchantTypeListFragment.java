/*
 * Shows a paged list of merchants narrowed by three drop-down filters: shop category, sort order
 * and area type. The category ids come from the arguments, and a picked category in orderId takes
 * their place in every request. Every load goes through onPullUpToRefresh with the current mPage;
 * a pull-down or the first load first resets mPage to 0. dispatchNetResponse clears the list on
 * page 0, advances mPage and enables pull-up only after a full page of 10, and hands the shared
 * list back to the adapter.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.find.FindFilterAdapter;
import com.ralnevio.fuantongcheng.adapter.find.FindMerchantSortAdapter;
import com.ralnevio.fuantongcheng.adapter.find.FindShopSqTypeAdapter;
import com.ralnevio.fuantongcheng.adapter.find.FindShopTypeAdapter;
import com.ralnevio.fuantongcheng.adapter.find.MerchantListAdapter;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.data.find.FindMerchantBean;
import com.ralnevio.fuantongcheng.data.helper.FindRequestHelper;
import com.ralnevio.fuantongcheng.data.home.AppShopCategoryEntity;
import com.ralnevio.fuantongcheng.enums.TakeAwayTypeBySort;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchants of some categories, filtered by shop type and area and sorted, 10 a page.
 */
public class FindMerchantTypeListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

	@BindView(id = R.id.merchant_type_lv)
	private PullToRefreshListView mPullToRefreshView;
	@BindView(id = R.id.mean_up, click = true)
	ImageView mMoveToTop;
	@BindView(id = R.id.shop_type_tv, click = true)
	TextView shopTypeItem;
	@BindView(id = R.id.shop_sort_tv, click = true)
	TextView shopSoftItem;
	@BindView(id = R.id.shop_sq_tv, click = true)
	TextView shopSqTypeTv;

	/**
	 * Shared with the adapter, which receives this same list at construction and again through
	 * setData.
	 */
	final List<FindMerchantBean> mFindMearchantList = new ArrayList<FindMerchantBean>();
	private MerchantListAdapter mMearchantListAdapter;
	List<AppShopCategoryEntity> mShopCategoryList;
	List<AppShopCategoryEntity> shopSqTypeList;
	/**
	 * The sort names; orderType is used as a position in this array when the sort popup marks its
	 * selection.
	 */
	final String[] conType = TakeAwayTypeBySort.getNames();

	private String categoryIds = "";
	String orderId;// 选中的商家分类
	int orderType;
	/**
	 * Sent as is with every request; starts empty.
	 */
	String sqTypeId = "";
	/**
	 * The page the next request asks for; it only advances after a full page arrives.
	 */
	private int mPage = 0;

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.find_fragment_merchant_type_list, container, false);
	}

	@Override
	protected void initWidget(View parentView) {
		mShopCategoryList = mAppcation.getHomeResult().getmShopCategoryList();
		shopSqTypeList = mAppcation.getHomeResult().getmShopSqTypeList();
		int[] parentId = getArguments().getIntArray("intent.parentId");
		// Joins the parent ids with commas, so {3, 7, 12} gives "3,7,12"; a missing array leaves
		// categoryIds empty.
		for (int i = 0; parentId != null && i < parentId.length; i++) {
			categoryIds += (i == 0 ? "" : ",") + parentId[i];
		}
		mPullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mPullToRefreshView.setOnRefreshListener(this);
		ListView listView = mPullToRefreshView.getRefreshableView();
		mMearchantListAdapter = new MerchantListAdapter(mContext, listView, mFindMearchantList);
		listView.setAdapter(mMearchantListAdapter);
		listView.setOnItemClickListener(new FindMerchantTypeListItemClickListener(this));
		listView.setOnScrollListener(new FindMerchantTypeListScrollListener(this));
		// The first load takes the pull-down path directly, without showing the refresh header.
		onPullToDownRefresh();
	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.mean_up:
			mPullToRefreshView.getRefreshableView().smoothScrollToPosition(0);
			break;
		case R.id.shop_type_tv:
			FindShopTypeAdapter typeAdapter = new FindShopTypeAdapter(mContext, mShopCategoryList);
			typeAdapter.setSelectedId(orderId);
			PopupWindow typePop = showFilter(typeAdapter);
			// The current category is marked before the popup's list gets its click listener,
			// which receives the adapter and the popup.
			listOf(typePop).setOnItemClickListener(new FindMerchantTypeListShopTypeClickListener(this, typeAdapter, typePop));
			break;
		case R.id.shop_sort_tv:
			FindMerchantSortAdapter sortAdapter = new FindMerchantSortAdapter(mContext, conType);
			sortAdapter.setSelectedPosition(orderType);
			PopupWindow sortPop = showFilter(sortAdapter);
			listOf(sortPop).setOnItemClickListener(new FindMerchantTypeListSortClickListener(this, sortAdapter, sortPop));
			break;
		case R.id.shop_sq_tv:
			FindShopSqTypeAdapter sqAdapter = new FindShopSqTypeAdapter(mContext, shopSqTypeList);
			// Unlike the other two filters, no current selection is passed to the area adapter.
			PopupWindow sqPop = showFilter(sqAdapter);
			listOf(sqPop).setOnItemClickListener(new FindMerchantTypeListSqTypeClickListener(this, sqAdapter, sqPop));
			break;
		default:
			break;
		}
	}

	private PopupWindow showFilter(FindFilterAdapter adapter) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.popup_find_filter, null);
		// Full-screen and focusable; a tap on the content view goes to a dismiss listener, and all
		// three filters anchor below shopTypeItem.
		PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		view.setOnClickListener(new FindMerchantTypeListPopupDismissListener(this, pop));
		listOf(pop).setAdapter(adapter);
		pop.showAsDropDown(shopTypeItem);
		return pop;
	}

	private static ListView listOf(PopupWindow pop) {
		return (ListView) pop.getContentView().findViewById(R.id.filter_lv);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		onPullToDownRefresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// orderId, when set, takes the place of the category ids from the arguments.
		FindRequestHelper.getShopList(this, orderId != null ? orderId : categoryIds, sqTypeId, orderType, mPage);
	}

	final void onPullToDownRefresh() {
		// Resetting mPage first makes the reply clear the list instead of appending to it.
		mPage = 0;
		onPullUpToRefresh(mPullToRefreshView);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void dispatchNetResponse(String state, int requestCode, String msg, Object data) {
		if (requestCode != 4137) {
			return;
		}
		// Any 4137 reply, failed or not, ends the refresh animation and the progress dialog.
		mPullToRefreshView.onRefreshComplete();
		cancelProgressDialog();
		if ("500".equals(state) && data != null) {
			List<FindMerchantBean> shopList = (List<FindMerchantBean>) data;
			if (mPage == 0) {
				mFindMearchantList.clear();
			}
			// Example: a first page of 10 moves mPage to 1 and allows pull-up; a following page of
			// 4 is appended, leaves mPage at 1 and limits pulling to pull-down.
			if (shopList.size() >= 10) {
				mPage++;
				mPullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				mPullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			mFindMearchantList.addAll(shopList);
			mMearchantListAdapter.setData(mFindMearchantList);
		}
	}
}
