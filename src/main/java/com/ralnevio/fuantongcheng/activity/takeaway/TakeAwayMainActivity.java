/*
 * Shows the takeaway home screen: a pull-to-refresh list of shops under a header that holds an ad
 * carousel, a paged grid of category menus and a recommend title. initWidget builds the header and
 * the adapter, and each pull-down or pull-up calls getOutShopIndex with the current location and
 * mPage. Responses with request code 5637 go through dispatchNetResponse to displayAdData and then
 * displayShopListData. These two share mPage: page 0 replaces the list and refreshes the ads, and
 * a full batch of 10 advances mPage and enables pull-up. onDestroy stops the ad timer and releases
 * the row images.
 */
package com.ralnevio.fuantongcheng.activity.takeaway;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.takeaway.TakeAwayMainTypeAdapter;
import com.ralnevio.fuantongcheng.adapter.takeaway.TakeAwayShopListAdapter;
import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.core.util.DisplayUtils;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.location.CurrentLocation;
import com.ralnevio.fuantongcheng.data.helper.TakeAwayRequestHelper;
import com.ralnevio.fuantongcheng.data.home.AppAdvEntity;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayMainMenuBean;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayOutShopBean;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayOutShopIndexBean;
import com.ralnevio.fuantongcheng.utils.ActivityUtils;
import com.ralnevio.fuantongcheng.utils.DateUtils;
import com.ralnevio.fuantongcheng.view.imageviewpager.indicator.CirclePageIndicator;
import com.ralnevio.fuantongcheng.view.imageviewpager.indicator.HackyViewPager;
import com.ralnevio.fuantongcheng.widget.MyImgScroll;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class:外卖主页
 */
public class TakeAwayMainActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * The plain ListView inside this wrapper is kept in mListView, which receives the header, the
     * adapter and the listeners.
     */
    @BindView(id = R.id.lsv_takeaway_info)
    PullToRefreshListView takeAwayInfoLsv; //商品信息

    private ListView mListView;
    private View headView;
    private View adView;
    private MyImgScroll mAdViewPager;// 广告
    private LinearLayout mAdPointLayout;// 广告展示图片点的布局
    private View recommendTitleView;
    @BindView(id = R.id.mean_up, click = true)
    ImageView mMoveToTop; //到顶部

    private TakeAwayShopListAdapter mTakeAwayAdapter; //适配器
    /**
     * The adapter is given this list, which is cleared and refilled in place and never replaced,
     * so the adapter always sees the same object.
     */
    List<TakeAwayOutShopBean> outShopBeanList;
    /**
     * Next page to request: pull-down resets it to 0, and it advances only after a full batch, so
     * it sits one past the last full page shown.
     */
    private int  mPage = 0;//页码


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_takeaway_home_main);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ActivityUtils.getLocationHelper(this).requestLocation(new LocationCallback(this));

        mListView = takeAwayInfoLsv.getRefreshableView();
        //添加头部
        addHeaderView(mListView);

        // Pull-up starts disabled; displayShopListData enables it only once a full page has
        // arrived.
        takeAwayInfoLsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setPullToRefreshLable();

        outShopBeanList = new ArrayList<TakeAwayOutShopBean>();
        mTakeAwayAdapter = new TakeAwayShopListAdapter(this,mListView, outShopBeanList);
        mListView.setAdapter(mTakeAwayAdapter);

        takeAwayInfoLsv.setOnRefreshListener(this);
        mListView.setOnItemClickListener(new ShopItemClickListener(this));
        mListView.setOnScrollListener(new ShopScrollListener(this));
        // The remaining start-up step runs on the main-loop handler 200 ms later, after the
        // widgets above are wired.
        mMainLoopHandler.postDelayed(new DelayedInitRunnable(this), 200);
    }

    @Override
    protected void dispatchNetResponse(String state,int requestCode, String msg, Object data) {
        super.dispatchNetResponse(state, requestCode, msg, data);

        switch (requestCode){
            // Only response state "500" with non-null data changes the screen.
            case 5637:
                cancelProgressDialog();
                // This runs whatever the state, so for this request the dialog and the refresh
                // header are closed even when the state is not "500".
                takeAwayInfoLsv.onRefreshComplete();
                if ("500".equals(state) && data != null){
                    TakeAwayOutShopIndexBean indexBean = (TakeAwayOutShopIndexBean)data;
                    if(indexBean != null) {
                        // Ads go first because displayAdData checks mPage == 0 before
                        // displayShopListData may advance mPage; swapping these calls would skip
                        // the ad refresh whenever the first page is full.
                        displayAdData(indexBean.getAd());
                        displayShopListData(indexBean.getShoplist());
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdViewPager != null){
            mAdViewPager.stopTimer();
        }
        // Each row currently attached as a child has its shop image tagged with imgview_cancel and
        // its bitmap cleared; rows off screen are not children and are not visited.
        if (mListView != null) {
            for (int i = 0; i < mListView.getChildCount(); i++) {
                ImageView iv = (ImageView) mListView.getChildAt(i).findViewById(R.id.iv_commodity_head);
                if (iv != null) {
                    iv.setTag(R.id.imgview_cancel, true);
                    iv.setImageBitmap(null);
                }
            }
        }
    }

    /**
     * Inflates the header, sizes the ad carousel and pages the category menu. It also refetches
     * headView, adView, mAdViewPager, mAdPointLayout and recommendTitleView, so after a re-add
     * these fields point at the new header.
     */
    private void  addHeaderView(ListView listView){
        headView = LayoutInflater.from(mContext).inflate(R.layout.header_takeaway_home_main,null);
        listView.addHeaderView(headView);

        adView =  headView.findViewById(R.id.myvp_main);
        mAdViewPager = (MyImgScroll) headView.findViewById(R.id.myvp);
        mAdPointLayout = (LinearLayout) headView.findViewById(R.id.vb);

        //广告栏的图片
        int imgHeight = (int)(((Activity)mContext).getWindowManager().getDefaultDisplay().getWidth() * 0.375);
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) mAdViewPager .getLayoutParams();
        ll.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ll.height = imgHeight;
        mAdViewPager.setLayoutParams(ll);
        // Stays hidden until displayAdData receives a non-empty ad list.
        adView.setVisibility(View.GONE);

        recommendTitleView = headView.findViewById(R.id.header_recommend_title_ly);


        CirclePageIndicator mCirclePageIndicator = (CirclePageIndicator) headView.findViewById(R.id.takeaway_main_category_pager_indicator);
        HackyViewPager mPager = (HackyViewPager) headView.findViewById(R.id.takeaway_main_category_pager);
        List<ArrayList<TakeAwayMainMenuBean>> pageList = new ArrayList<ArrayList<TakeAwayMainMenuBean>>();

        List<TakeAwayMainMenuBean> mTypeList = mAppcation.getHomeResult().mTakeAwayMainMenuList;
        //分页
        if (mTypeList != null && !mTypeList.isEmpty()) {
            ArrayList<TakeAwayMainMenuBean> pageTypeList = new ArrayList<TakeAwayMainMenuBean>();
            for (int i = 0; i < mTypeList.size(); i++) {
                if (mTypeList.get(i).id != 0) {
                    pageTypeList.add(mTypeList.get(i));
                }
                if (pageTypeList.size() == 10) {
                    pageList.add(pageTypeList);
                    pageTypeList = new ArrayList<TakeAwayMainMenuBean>();
                }
            }
            if(!pageTypeList.isEmpty()){
                pageList.add(pageTypeList);
            }
        }
        // One grid row is a fifth of the screen width, halved, plus 45dp in pixels; e.g. a 1080 px
        // screen gives 108 px plus the 45dp part.
        int mItemLayoutHeight = (int) (DisplayUtils.getScreenWidth(mContext) / 5f / 2f + DisplayUtils.dip2px(this, 45f));
        // The height is doubled for two rows when there are more than 5 items; this count includes
        // id-0 items, because it uses mTypeList rather than the filtered pages.
        if (mTypeList != null && mTypeList.size() > 5) {
            mItemLayoutHeight = mItemLayoutHeight * 2;
        }
        mPager.getLayoutParams().height = mItemLayoutHeight;
        TakeAwayMainTypeAdapter typeAdapter = new TakeAwayMainTypeAdapter(getSupportFragmentManager(), pageList);
        mPager.setAdapter(typeAdapter);

        mPager.setCurrentItem(0);
        mCirclePageIndicator.setViewPager(mPager);

        // The dots show only when there is more than one page to swipe.
        if (pageList.size() > 1) {
            mCirclePageIndicator.setVisibility(View.VISIBLE);
        } else {
            mCirclePageIndicator.setVisibility(View.GONE);
        }
        mCirclePageIndicator.setOnPageChangeListener(new AdPageChangeListener(this));

    }

    /**
     * 显示广告栏栏数据
     */
    private void displayAdData(List<AppAdvEntity> adList){
        // Ads change only on the first page, so loading more shops leaves the carousel as it is.
        if (mPage == 0) {
            if(null != mAdViewPager){
                mAdViewPager.stopTimer();
            }
            if(adList == null || adList.size() <= 0){
                adView.setVisibility(View.GONE);
            }else{
                //先移除头部再重新添加
                if (mListView.getHeaderViewsCount() > 0) {
                    mListView.removeHeaderView(headView);
                    addHeaderView(mListView);
                }
                adView.setVisibility(View.VISIBLE);
                mAdViewPager.start(mContext, adList, 5000,mAdPointLayout , R.layout.csl_ad_bottom_item,R.id.ad_item_v, R.drawable.dot_focused,R.drawable.dot_normal);
            }
        }
    }

    /**
     * 显示外卖商家数据
     * @param outShopInfoBeanlist
     */
    private void displayShopListData(List<TakeAwayOutShopBean> outShopInfoBeanlist){
        //商家列表展示
        if(null != outShopInfoBeanlist){
            // Page 0 replaces the rows; later pages append to them.
            if(mPage == 0){
                outShopBeanList.clear();
            }
            outShopBeanList.addAll(outShopInfoBeanlist);
            mTakeAwayAdapter.notifyDataSetChanged();

            // A batch of 10 or more counts as full: pull-up is allowed and mPage moves on. E.g. 10
            // rows on page 0 set mPage to 1, while 7 rows stop further loading.
            if (outShopInfoBeanlist.size()>=10){
                takeAwayInfoLsv.setMode(PullToRefreshBase.Mode.BOTH);
                mPage++;
            }else{
                takeAwayInfoLsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }

        // This is checked even when the response had no shop list, so the title follows whatever
        // rows remain.
        if(null == outShopBeanList || outShopBeanList.isEmpty()){
            recommendTitleView.setVisibility(View.GONE);
        }else{
            recommendTitleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取外卖首页数据,有分页功能
     */
    private void  getOutShopIndex(){
        // The coordinates are sent as strings and mPage selects the page, so callers set mPage
        // before calling this.
        TakeAwayRequestHelper.getOutShopIndex(this, String.valueOf(CurrentLocation.longitude),String.valueOf(CurrentLocation.latitude),mPage);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.getCurrentTimeLabel(mContext);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        //初始化第一页
        mPage = 0;
        getOutShopIndex();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Requests mPage as the last full batch left it; there is no reset here.
        getOutShopIndex();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.mean_up://回到顶部
                movieToTop();
                break;
            default:
                break;
        }
    }

    /**
     * 启动入口
     * @param context
     */
    public static void launcher(Context context) {
        launcher(context, 0);
    }

    /**
     * fromActivity 1 gives only NEW_TASK; any other value gives CLEAR_TOP plus NEW_TASK, because
     * NEW_TASK is added after either branch.
     */
    public static void launcher(Context context, int fromActivity) {
        Intent intent = new Intent(context, TakeAwayMainActivity.class);
        if(fromActivity == 1){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }else{
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 回到顶部
     */
    private void movieToTop() {
        mListView.smoothScrollToPosition(0);
    }

    /**
     * 设置下拉刷新的文字
     */
    private void setPullToRefreshLable(){
        // (true, false) selects the pull-down header labels, and (false, true) below selects the
        // pull-up footer labels.
        ILoadingLayout startLable = takeAwayInfoLsv.getLoadingLayoutProxy(true, false);
        startLable.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        startLable.setRefreshingLabel("正在刷新中...");// 刷新时
        startLable.setReleaseLabel("释放即可刷新");// 下拉达到一定距离时，显示的提示

        ILoadingLayout endLable = takeAwayInfoLsv.getLoadingLayoutProxy(false, true);
        endLable.setPullLabel("上拉加载更多");// 刚上拉时，显示的提示
        endLable.setRefreshingLabel("拼命加载中...");// 刷新时
        endLable.setReleaseLabel("释放即可加载更多");// 上拉达到一定距离时，显示的提示
    }
}
