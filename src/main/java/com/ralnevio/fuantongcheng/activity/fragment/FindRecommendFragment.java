/*
 * Lists the shops the signed-in user follows, 10 a page, as rows inflated into a LinearLayout
 * inside a pull-to-refresh ScrollView. loadData requests a page for the user id.
 * dispatchNetResponse replaces the rows on page 0 and appends them otherwise, and it advances page
 * and enables pull-up only after a full page of 10. Each row shows a notice when the shop has one,
 * plus coupon and lucky buttons whose counts are above 0.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.data.find.FindGZMerchantBean;
import com.ralnevio.fuantongcheng.data.helper.FindRequestHelper;

import java.util.List;

/**
 * 关注: the shops the user follows, with their notices, coupons and red packets.
 */
public class FindRecommendFragment extends BaseFragment {

	@BindView(id = R.id.recommend_scroll)
	PullToRefreshScrollView mPullView;
	@BindView(id = R.id.recommend_list)
	LinearLayout shopList;
	@BindView(id = R.id.recommend_more)
	private View moreTv;

	private int page;

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.find_fragment_recommend, container, false);
	}

	@Override
	protected void initWidget(View parentView) {
		moreTv.setOnClickListener(new FindRecommendMoreClickListener(this));
		mPullView.setOnRefreshListener(new FindRecommendRefreshListener(this));
		loadData(true);
	}

	/**
	 * The first page of the followed shops, or the next one.
	 */
	final void loadData(boolean fromStart) {
		if (fromStart) {
			page = 0;
		}
		// Without fromStart the page is whatever the last full reply advanced it to, so a pull-up
		// asks for the next one.
		FindRequestHelper.getFollowShops(this, mAppcation.getLoginUserId(), page);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void dispatchNetResponse(String state, int requestCode, String msg, Object data) {
		// Every reply stops the refresh animation, whatever its request code or state.
		mPullView.onRefreshComplete();
		if (!"500".equals(state)) {
			return;
		}
		List<FindGZMerchantBean> shops = (List<FindGZMerchantBean>) data;
		if (page == 0) {
			shopList.removeAllViews();
		}
		// A full page of 10 moves page on by one and keeps pull-up on; fewer leaves page as it is
		// and turns pull-up off.
		page += shops.size() >= 10 ? 1 : 0;
		mPullView.setMode(shops.size() >= 10 ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
		for (FindGZMerchantBean shop : shops) {
			View row = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_shop, shopList, false);
			((TextView) row.findViewById(R.id.recommend_name)).setText(shop.shopname);
			View notice = row.findViewById(R.id.recommend_notice);
			notice.setVisibility(shop.getNotice() == null ? View.GONE : View.VISIBLE);
			((TextView) row.findViewById(R.id.recommend_notice_tv)).setText(shop.getNotice());
			// The close listener gets the shop together with this row's notice view.
			row.findViewById(R.id.recommend_notice_close).setOnClickListener(new FindRecommendCloseClickListener(this, shop, notice));
			showButton(row.findViewById(R.id.recommend_coupon), shop, shop.getCoupon(), new FindRecommendCouponClickListener(this));
			showButton(row.findViewById(R.id.recommend_lucky), shop, shop.getLucky(), new FindRecommendLuckyClickListener(this));
			shopList.addView(row);
		}
	}

	private static void showButton(View button, FindGZMerchantBean shop, int count, View.OnClickListener listener) {
		// A count of 0 or below hides the button; the shop rides on the tag for the listener.
		button.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		button.setTag(shop);
		button.setOnClickListener(listener);
	}
}
