/*
 * Shows a pull-to-refresh merchant list whose header holds an ad carousel and a paged grid of shop
 * categories. initWidget builds the header and adapter, then posts FindMerchantStartRefreshTask
 * after 200 ms. Each pull calls FindRequestHelper.getShopIndex with mPage, and dispatchNetResponse
 * routes the reply for request 4136 to displayAdData and displayShopListData. mPage is the shared
 * state: it is reset to 0 on pull-down and advanced after a full page, and both display methods
 * read it to choose between rebuilding and appending. Hiding and showing the fragment pauses and
 * resumes the ad timer and the images in the visible rows.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.SearchActivity;
import com.ralnevio.fuantongcheng.activity.find.FindMerchantMainTypeAdapter;
import com.ralnevio.fuantongcheng.adapter.find.MerchantListAdapter;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.core.util.DisplayUtils;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.core.ui.ViewInject;
import com.ralnevio.fuantongcheng.data.find.FindMerchantBean;
import com.ralnevio.fuantongcheng.data.find.FindMerchantIndexBean;
import com.ralnevio.fuantongcheng.data.helper.FindRequestHelper;
import com.ralnevio.fuantongcheng.data.home.AppAdvEntity;
import com.ralnevio.fuantongcheng.data.home.AppShopCategoryEntity;
import com.ralnevio.fuantongcheng.utils.DateUtils;
import com.ralnevio.fuantongcheng.view.imageviewpager.indicator.CirclePageIndicator;
import com.ralnevio.fuantongcheng.view.imageviewpager.indicator.HackyViewPager;
import com.ralnevio.fuantongcheng.widget.MyImgScroll;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FindMerchantFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @BindView(id = R.id.find_info_lv)
    PullToRefreshListView mPullToRefreshView;

    private ListView findInfoLv;
    @BindView(id = R.id.iv_search, click = true)
    private ImageView searchIv;

    /**
     * Backing list handed to MerchantListAdapter in initWidget; displayShopListData clears it on
     * page 0 and appends later pages to it.
     */
    List<FindMerchantBean> mFindMearchantList;//列表数据
    private MerchantListAdapter mMearchantListAdapter;//列表适应器


    @BindView(id = R.id.mean_up, click = true)
    ImageView mMoveToTop;

    /**
     * Page index sent with each request; 0 marks a first page, which makes displayAdData rebuild
     * the ads and displayShopListData replace the list.
     */
    private int mPage = 0;//列表页码

    private Handler mHandler = new Handler();
    private int scrollHeight = 0;
    private int mMaxHeight = 0;


    private View adView;
    private MyImgScroll mAdViewPager;
    private LinearLayout mAdPointLayout;//广告点
    private View headView;
    private View recommendTitleView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, before initWidget runs, so the adapter always receives a non-null list.
        mFindMearchantList = new ArrayList<>();

    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        return inflater.inflate(R.layout.csl_find_merchant_main, container,
                false);
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);

        // Pull-up starts disabled; displayShopListData enables it only after a full page of 10
        // arrives.
        mPullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshView.setOnRefreshListener(this);
        findInfoLv = mPullToRefreshView.getRefreshableView();

        // The header is added before setAdapter, since on older Android versions ListView rejects
        // addHeaderView once an adapter is set.
        addHeaderView(findInfoLv);

        mMearchantListAdapter = new MerchantListAdapter(mContext, findInfoLv, mFindMearchantList);
        findInfoLv.setAdapter(mMearchantListAdapter);

        findInfoLv.setOnItemClickListener(new FindMerchantItemClickListener(this));
        findInfoLv.setOnScrollListener(new FindMerchantScrollListener(this));

        // Posting through the handler runs the first load after this setup has finished, rather
        // than inside it.
        mHandler.postDelayed(new FindMerchantStartRefreshTask(this),200);
    }

    /**
     * Inflates a new header on every call and reassigns headView, adView, mAdViewPager,
     * mAdPointLayout and recommendTitleView, so after displayAdData rebuilds the header these
     * fields point at the new views.
     */
    private void addHeaderView(ListView listView) {
        headView = LayoutInflater.from(mContext).inflate(R.layout.header_takeaway_home_main, null);
        listView.addHeaderView(headView);
        adView = headView.findViewById(R.id.myvp_main);
        mAdViewPager = (MyImgScroll) headView.findViewById(R.id.myvp);
        mAdPointLayout = (LinearLayout) headView.findViewById(R.id.vb);
        // 广告高度为屏幕宽度的 0.375 倍
        int pagerHeight = (int) (((Activity)mContext).getWindowManager().getDefaultDisplay().getWidth()*0.375);
        // For a 1080 px wide screen this gives 405 px; the cast requires the pager's parent to be
        // a RelativeLayout.
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mAdViewPager.getLayoutParams();
        rl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl.height = pagerHeight;
        mAdViewPager.setLayoutParams(rl);

        // Stays hidden until displayAdData receives a non-empty ad list.
        adView.setVisibility(View.GONE);

        recommendTitleView = headView.findViewById(R.id.header_recommend_title_ly);
        //类别
        CirclePageIndicator categoryPagerIndicator = (CirclePageIndicator)headView.findViewById(R.id.takeaway_main_category_pager_indicator);
        HackyViewPager categroyPager = (HackyViewPager)headView.findViewById(R.id.takeaway_main_category_pager);

        List<ArrayList<AppShopCategoryEntity>> pageTypeList = new ArrayList<>();
        // Categories come from the application's home result, so getHomeResult must be non-null
        // when the header is built.
        List<AppShopCategoryEntity> mShopCategoryList = mAppcation.getHomeResult().getmShopCategoryList();
        if (null != mShopCategoryList && !mShopCategoryList.isEmpty()) {
            ArrayList<AppShopCategoryEntity> tempList = new ArrayList<>();
            // Splits the categories into pages of 10, skipping entries whose id is 0; with 23
            // entries and one id-0 entry, 22 are kept and the pages hold 10, 10 and 2.
            for (int i = 0; i < mShopCategoryList.size(); i++) {
                if (mShopCategoryList.get(i).getId() != 0) {
                    tempList.add(mShopCategoryList.get(i));
                }
                if (tempList.size() == 10) {
                    pageTypeList.add(tempList);
                    tempList = new ArrayList<>();
                }
            }
            if (!tempList.isEmpty()) {
                pageTypeList.add(tempList);
            }
        }

        // One grid row is half of a fifth of the screen width plus 45 dp; at 1080 px and density 3
        // that is 108 + 135 = 243 px, and it is doubled to 486 when the raw list, id-0 entries
        // included, has more than 5 items.
        int categoryPageHeight = (int) (DisplayUtils.getScreenWidth(mContext) / 5.0f / 2 + DisplayUtils.dip2px(mContext, 45.0f));
        if (null != mShopCategoryList && mShopCategoryList.size() > 5) {
            categoryPageHeight = categoryPageHeight * 2;
        }
        categroyPager.getLayoutParams().height = categoryPageHeight;
        categroyPager.setAdapter(new FindMerchantMainTypeAdapter(getChildFragmentManager(), pageTypeList));
        categroyPager.setCurrentItem(0);
        categoryPagerIndicator.setViewPager(categroyPager);
        // With one page or none there is nothing to swipe, so the dots are hidden.
        if (pageTypeList.size() > 1)
            categoryPagerIndicator.setVisibility(View.VISIBLE);
        else
            categoryPagerIndicator.setVisibility(View.GONE);

        categoryPagerIndicator.setOnPageChangeListener(new CategoryPageChangeListener(this));
    }

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId())
        {
            case R.id.mean_up:
                movieToTop();
                break;
            case R.id.iv_search://搜索
                SearchActivity.launchActivity(mContext,1);
                break;
        }
    }

    // 返回顶部
    private void movieToTop() {
        findInfoLv.smoothScrollToPosition(0);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.getCurrentTimeLabel(mContext));
        onPullToDownRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        onPullToUpRefresh();
    }

    private void onPullToDownRefresh() {
        // Restarting at page 0 makes the response replace the list and rebuild the ads.
        mPage=0;
        getShopIndexData();

    }

    /**
     * Requests the page that displayShopListData advanced to after the last full page.
     */
    private void onPullToUpRefresh() {
        getShopIndexData();
    }


    private void getShopIndexData() {

        // The reply comes back through dispatchNetResponse under request code 4136.
        FindRequestHelper.getShopIndex(this, mPage);

    }

    @Override
    protected void dispatchNetResponse(String state, int requestCode, String msg, Object data) {

        switch (requestCode) {
            // Only this request is handled. For others, the refresh indicator and the progress
            // dialog are left as they are.
            case 4136:
                // The refresh animation and the progress dialog are stopped before the state is
                // checked, so they stop on failure as well.
                mPullToRefreshView.onRefreshComplete();
                cancelProgressDialog();
                // Only state "500" shows data; any other state toasts the text of data, or a fixed
                // message when data is null.
                if (state.equals("500")) {

                    // The cast requires data to be a FindMerchantIndexBean whenever the state is
                    // "500".
                    FindMerchantIndexBean indexData = (FindMerchantIndexBean) data;

                    if (null != indexData) {
                        displayAdData(indexData.getAd());
                        displayShopListData(indexData.getShoplist());
                    }

                } else {
                    if (data != null) {
                        ViewInject.toast(data.toString());
                    } else {
                        ViewInject.toast("接口异常!");
                    }
                }
                break;

            default:
                break;
        }
    }

    private void displayAdData(List<AppAdvEntity> mAds) {

        // Ads are handled only for the first page, so loading later pages leaves the carousel as
        // it is.
        if (mPage == 0) {

            if(mAdViewPager!=null){
                // The current carousel timer is stopped before the carousel is started again or
                // hidden.
                mAdViewPager.stopTimer();
            }

            if (null != mAds && mAds.size() > 0) {
                // Replaces the header with a freshly inflated one, which also rebuilds the
                // category pager; the new adView starts out GONE, so the next step makes it
                // visible.
                if(findInfoLv.getHeaderViewsCount()>0){
                    findInfoLv.removeHeaderView(headView);
                    addHeaderView(findInfoLv);
                }

                adView.setVisibility(View.VISIBLE);

                // Ads rotate every 5000 ms, with the focused and normal dot drawables marking the
                // current ad.
                mAdViewPager.start(mContext, mAds,
                        5000, mAdPointLayout, R.layout.csl_ad_bottom_item, R.id.ad_item_v,
                        R.drawable.dot_focused, R.drawable.dot_normal);


            } else {
                adView.setVisibility(View.GONE);
            }

        }
    }

    private void displayShopListData(List<FindMerchantBean> shopList) {
        if (null != shopList) {
            if (0 == mPage) {
                mFindMearchantList.clear();
            }

            // A full page of 10 suggests more may follow: page 0 with 10 items gives mPage 1 and
            // both pull modes, then page 1 with 4 items leaves mPage at 1 and only pull-down.
            if (shopList.size() == 10) {
                mPage++;
                mPullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                mPullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            mFindMearchantList.addAll(shopList);
            // The adapter is handed the same accumulated list it already holds.
            mMearchantListAdapter.setData(mFindMearchantList);
        }

        // Visibility follows the accumulated list, so the title keeps its state when shopList is
        // null but earlier pages exist.
        if (null != mFindMearchantList && !mFindMearchantList.isEmpty())
            recommendTitleView.setVisibility(View.VISIBLE);
        else
            recommendTitleView.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        relaseResours();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding releases the images and stops the carousel timer; showing the fragment again
        // restores them.
        if (hidden) {
            relaseResours();
        } else {
            reloadResours();
        }
    }

    @Override
    public void relaseResours() {
        super.relaseResours();

        if (null != mAdViewPager) {
            mAdViewPager.stopTimer();
        }

        if (null != findInfoLv) {
            // For each visible row, tags the shop and level images with imgview_cancel and drops
            // the bitmaps of all five images, freeing memory while the fragment is hidden or
            // destroyed.
            for (int i = 0; i < findInfoLv.getChildCount(); i++) {
                View childView = findInfoLv.getChildAt(i);
                ImageView shopIv = (ImageView) childView.findViewById(R.id.shop_iv);
                if (null != shopIv) {
                    shopIv.setTag(R.id.imgview_cancel, true);
                    shopIv.setImageBitmap(null);
                }
                ImageView shopLevelIv = (ImageView) childView.findViewById(R.id.shop_level_iv);
                if (null != shopLevelIv) {
                    shopLevelIv.setTag(R.id.imgview_cancel, true);
                    shopLevelIv.setImageBitmap(null);
                }
                ImageView reduce_icon = (ImageView) childView.findViewById(R.id.reduce_icon);
                if (null != reduce_icon) {
                    reduce_icon.setImageBitmap(null);
                }
                ImageView give_icon = (ImageView) childView.findViewById(R.id.give_icon);
                if (null != give_icon) {
                    give_icon.setImageBitmap(null);
                }
                ImageView back_icon = (ImageView) childView.findViewById(R.id.back_icon);
                if (null != back_icon) {
                    back_icon.setImageBitmap(null);
                }
            }
        }

    }

    @Override
    public void reloadResours() {
        super.reloadResours();

        if (null != mAdViewPager) {
            mAdViewPager.startTimer();
        }

        if (null != findInfoLv) {
            //刷新显示当前显示的Item
            for (int i = 0; i < findInfoLv.getChildCount(); i++) {
                View childView = findInfoLv.getChildAt(i);
                ImageView shopIv = (ImageView) childView.findViewById(R.id.shop_iv);
                if (null != shopIv) {
                    shopIv.setTag(R.id.imgview_cancel, null);
                }
                ImageView shopLevelIv = (ImageView) childView.findViewById(R.id.shop_level_iv);
                if (null != shopLevelIv) {
                    shopLevelIv.setTag(R.id.imgview_cancel, null);
                }
            }
            if (null != mMearchantListAdapter) {
                // Makes the adapter rebind the visible rows whose bitmaps were cleared while the
                // fragment was hidden.
                mMearchantListAdapter.notifyDataSetChanged();
            }
        }
    }

}
