/*
 * Searches the products of one shop. The shop id comes from the intent, and a tap on the search
 * label reads the keyword and requests page mPage through SearchRequestHelper. The reply arrives
 * in dispatchNetResponse under request code 4105, which appends the page to mProdList for the
 * FindProductAdapter and decides whether pulling from the list's end stays enabled.
 * SearchRefreshListener and SearchItemClickListener are given this activity for pull-ups and item
 * taps.
 */
package com.ralnevio.fuantongcheng.activity.find;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.find.FindProductAdapter;
import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.config.ThemeConfig;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.core.ui.ViewInject;
import com.ralnevio.fuantongcheng.core.util.DisplayUtils;
import com.ralnevio.fuantongcheng.data.find.FindProdListBean;
import com.ralnevio.fuantongcheng.data.helper.SearchRequestHelper;
import com.ralnevio.fuantongcheng.utils.CommonUtils;
import com.ralnevio.fuantongcheng.view.EmptyLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FindMerchantShopSearchActivity extends BaseActivity {

	/**
	 * Holds the same "shop_id" value as FindMerchantMainActivity.MERCHANT_SHOPID; the main
	 * activity uses this key when it opens the search.
	 */
	public final static String MERCHANT_SHOP_SEARCH = "shop_id";
	/**
	 * 列表数据
	 */
	private PullToRefreshListView mPullLv;

	private ListView mListView;

	/**
	 * 商铺的Id
	 */
	private String shopId;

	private TextView mSearchNameTv;

	private FindProductAdapter mFindAdapter;

	/**
	 * Passed to the adapter once, then changed in place with clear and addAll, each time followed
	 * by notifyDataSetChanged.
	 */
	List<FindProdListBean> mProdList;

	/**
	 * Zero-based page index: reset to 0 for each new search and advanced only after a full page
	 * arrives.
	 */
	private int mPage = 0;

	private EditText mSearchEt;
	
	private RelativeLayout mTitleBarLayout;
	/**
	 * 返回按钮
	 */
	private ImageView mBackIv;
	
	/**数据异常*/
	@BindView(id = R.id.empty_layout)
	private EmptyLayout emptyLayout;

	@Override
	public void setRootView() {
		setContentView(R.layout.find_activity_merchant_shop_search);
	}

	@Override
	public void initWidget() {
		shopId = getIntent().getStringExtra(MERCHANT_SHOP_SEARCH);
		mTitleBarLayout = (RelativeLayout) findViewById(R.id.rl_title_bar);
		mPullLv = (PullToRefreshListView) findViewById(R.id.plv_search_data);

		mBackIv = (ImageView) findViewById(R.id.iv_back);
		mSearchNameTv = (TextView) findViewById(R.id.tv_search_name);
		mSearchEt = (EditText) findViewById(R.id.et_search);
		if(ThemeConfig.themeStyle == 2){
			mTitleBarLayout.setBackgroundColor(getResources().getColor(R.color.gray_40));
			mBackIv.setImageResource(R.drawable.top_return);
			mSearchNameTv.setTextColor(getResources().getColor(android.R.color.white));
			Drawable drawable = getResources().getDrawable(R.drawable.top_search_2);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			mSearchEt.setCompoundDrawables(drawable, null, null, null);
			mSearchEt.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 10));
			mSearchEt.setBackgroundResource(R.drawable.forum_search_post_shape);
			mSearchEt.setTextColor(getResources().getColor(android.R.color.white));
			mSearchEt.setHintTextColor(getResources().getColor(android.R.color.white));
		}
		mListView = mPullLv.getRefreshableView();
		// Only pulling from the end is allowed, which loads more results; there is no
		// pull-to-refresh from the top.
		mPullLv.setMode(Mode.PULL_FROM_END);
		mBackIv.setOnClickListener(this);
		mSearchNameTv.setOnClickListener(this);
		mProdList = new ArrayList<FindProdListBean>();
		mFindAdapter = new FindProductAdapter(mContext, mListView,
				mProdList, 2, 0);
		mListView.setAdapter(mFindAdapter);
		mPullLv.setOnRefreshListener(new SearchRefreshListener(this));
		mListView.setOnItemClickListener(new SearchItemClickListener(this));
	}
	
	
	@Override
	protected void onDestroy() {
		// Recycles the recommend_img images held by the list rows before the activity is torn
		// down.
		CommonUtils.recycleImageViews(mListView, R.id.recommend_img);
		super.onDestroy();
	}
	/**
	 * 商铺商品搜索
	 */
	final void setProdSearch() {
		// Sends the keyword kept from the last search with the current mPage, so later pages reuse
		// the same keyword.
		SearchRequestHelper.getSearchProList(this, shopId, searchKey, mPage, mAppcation.getLoginUserId());
	}

	@Override
	protected void dispatchNetResponse(String responseState, int requestCode, String message, Object responseObj) {

		switch (requestCode) {
		case 4105:
			cancelProgressDialog();
			// The refresh indicator and dialog are cleared whatever the reply state.
			mPullLv.onRefreshComplete();
			// On any state other than "500", the list, the page and the paging mode stay
			// unchanged.
			if ("500".equals(responseState)) {
				List<FindProdListBean> prodList = (List<FindProdListBean>) responseObj;
				if (prodList != null) {
					// Page 0 means a new search, so the old results are dropped before the new
					// ones are appended.
					if (mPage == 0) {
						mProdList.clear();
					}
					// A page of 10 or more means more results may exist. For example, 10 items on
					// page 0 set mPage to 1 and keep pull-up on; then 4 items on page 1 disable
					// paging, leaving 14 items shown.
					if (prodList.size() >= 10) {
						mPullLv.setMode(Mode.PULL_FROM_END);
						mPage++;
					} else {
						mPullLv.setMode(Mode.DISABLED);
					}
					mProdList.addAll(prodList);
					// The empty layout shows its message only when the whole list is empty, not
					// when a later page comes back short.
					if (mProdList.size() == 0) {
						emptyLayout.setVisibility(View.VISIBLE);
						emptyLayout.setErrorMessage("抱歉,没有搜索到该商品!");
					}else{
						emptyLayout.setVisibility(View.GONE);
					}
					mFindAdapter.notifyDataSetChanged();
				}
			}

			break;
		default:
			break;
		}
	}
	
	/**
	 * Kept between requests so that loading a further page repeats the keyword of the last search.
	 */
	private String searchKey;

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_search_name:
			// The keyword is trimmed, so input made only of spaces counts as empty and shows a
			// toast instead of a request.
			searchKey = mSearchEt.getText().toString().trim();
			if (TextUtils.isEmpty(searchKey)) {
				ViewInject.toast("请输入要搜索的商品");
			} else {
				showProgressDialog("正在为您努力搜索中...");
				// 新的搜索从第一页开始
				mPage = 0;
				setProdSearch();
			}
			break;
		default:
			break;
		}
	}
}
