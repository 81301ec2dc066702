package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.MainActivity;
import com.ralnevio.fuantongcheng.activity.im.ChatMsgMainActivity;
import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.adapter.HomeTemplateAdapter;
import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.base.BaseApplication;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.core.manager.ImageLoaderManager;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.core.util.DisplayUtils;
import com.ralnevio.fuantongcheng.core.util.LogUtils;
import com.ralnevio.fuantongcheng.core.util.StringUtils;
import com.ralnevio.fuantongcheng.data.HomeResultBean;
import com.ralnevio.fuantongcheng.data.LoginBean;
import com.ralnevio.fuantongcheng.data.Menu.OMenuItem;
import com.ralnevio.fuantongcheng.data.database.ChatGroupMsgDB;
import com.ralnevio.fuantongcheng.data.database.TaskInfoDB;
import com.ralnevio.fuantongcheng.data.helper.RemoteRequestHelper;
import com.ralnevio.fuantongcheng.data.home.AppVersionEntity;
import com.ralnevio.fuantongcheng.utils.ActivityUtils;
import com.ralnevio.fuantongcheng.utils.AppVersionUpdater;
import com.ralnevio.fuantongcheng.utils.MenuItemUtils;
import com.ralnevio.fuantongcheng.view.dialog.MenuDialog;
import com.ralnevio.fuantongcheng.view.titlebar.TitleBar;
import com.ralnevio.fuantongcheng.widget.decoration.DividerDecoration;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IndexNewHomeFragment extends BaseFragment {

    private static final int PAGE_DATA_COUNT = 10;// 每一页商品个数

    final static int HANDLER_MSG_WHAT_ONLINE = 3;// 上线
    final static int HANDLER_MSG_WHAT_OFFLINE = 4;// 下线

    private MainActivity mainActivity;

    @BindView(id = R.id.main_scroll)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(id = R.id.mean_up, click = true)
    ImageView mMoveToTop;

    @BindView(id = R.id.home_titlebar_layout, click = false)
    private FrameLayout homeTitlebarLayout;

    @BindView(id = R.id.home_titlebar_layout_alpha, click = false)
    FrameLayout homeTitlebarLayoutAlpha;

    private RecyclerView recyclerView;

    int mPageNo = 0;// 推荐列表页数

    int scrollHeight = 0;// 滑动高度

    int mMaxHeight = 0;

    HomeTemplateAdapter mHomeAdapter;

    HomeResultBean mHomeData;// 首页数据

    private ImageLoaderManager imageLoaderManager = new ImageLoaderManager();// 图片加载器

    private IntentFilter intentFilter;// 广播过滤器

    Handler handler = new IndexNewHomeTitlebarHandler(this);

    Handler mHandler = new IndexNewHomeHandler(this);

    // 以上是模块实现所需属性成员

    private final BroadcastReceiver msgReceiver = new IndexNewHomeMessageReceiver(this);

    /************************** 以下是模块title属性 ******************************/
    /**
     * 主页消息数提示
     */
    private Button msgView;

    /**
     * 主页标题背景
     */
    RelativeLayout titleBarLayout;

    int alphaMode = 4;// 透明渐变模式

    /**
     * logo图标
     */
    private ImageView logoImgView;

    /*********************************
     * 以上是模块title属性
     ********************************************/

    /************************** 以下是模版UI属性 ******************************/
    private TitleBar mTitleBar;
    /*********************************
     * 以上是模版UI属性
     ******************************************/

    /************************** 以下是透明渐变模版UI属性 ******************************/
    View titleView;// 非搜索
    View searchView;// 搜索
    /*********************************
     * 以上是透明渐变模版UI属性
     ******************************************/

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        mHomeData = mAppcation.getHomeResult();
        return inflater.inflate(R.layout.csl_activity_tab_newhome, null);
    }

    @Override
    protected void initWidget(View parentView) {
        initTitleBar(mHomeData.getTop_template());
        initRecycleView();
    }

    @Override
    protected void initData() {
        mainActivity = (MainActivity) getActivity();
        mMaxHeight = (int) (DisplayUtils.getScreenHeight(mContext) * 1.5);
        intentFilter = getIntentFilter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            relaseResours();
        } else {
            reloadResours();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initNumberView();
        LocalBroadcastManager.getInstance(mainActivity).registerReceiver(msgReceiver, intentFilter);

        mHomeAdapter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(mainActivity).unregisterReceiver(msgReceiver);

        mHomeAdapter.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        reloadResours();
        LogUtils.debug("homef=onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        relaseResours();
        LogUtils.debug("homef=onStop");
    }

    @Override
    public void relaseResours() {
        super.relaseResours();
        mHomeAdapter.onRelease();
    }

    @Override
    public void reloadResours() {
        super.reloadResours();
        mHomeAdapter.onReload();
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.mean_up:
                movieToTop();
                break;
            default:
                break;
        }
    }

    @Override
    protected void dispatchNetResponse(String resultCode, int requestCode, String msg, Object action) {
        switch (requestCode) {
            case 3:// 首页数据
                pullToRefreshRecyclerView.onRefreshComplete();
                if (mHomeData.getTop_template() == alphaMode) {
                    homeTitlebarLayout.setVisibility(View.GONE);
                    homeTitlebarLayoutAlpha.setVisibility(View.VISIBLE);
                } else {
                    homeTitlebarLayout.setVisibility(View.VISIBLE);
                    homeTitlebarLayoutAlpha.setVisibility(View.GONE);
                }
                if (resultCode.equals("500")) {
                    if (action != null) {
                        // 创建视图
                        mHomeData = (HomeResultBean) action;
                        mAppcation.setHomeResult(mHomeData);
                        mPlateformPreference.saveObject(mHomeData, "APP_PLATEFORM_HOME_INDEX_KEY_NEW");
                        mHomeData.initTempleteData();// 初始化推荐流数据

                        mHomeAdapter = new HomeTemplateAdapter(mContext, recyclerView, mHomeData,
                                mHomeData.getHomeTmpLatesList());
                        recyclerView.setAdapter(mHomeAdapter);
                        MainActivity mainActivity = (MainActivity) getActivity();
                        mainActivity.refreshalldata();
                        mainActivity.loadBottomData();
                        initRecommedListDataWidget();

                        checkVersion(mHomeData.getmVersion());

                        initTitleBar(mHomeData.getTop_template());// 初始化模块
                        initNumberView();
                    }
                    HomeStateHelper.updateState(mContext, false);
                } else if (resultCode.equals("-2")) {
                    HomeStateHelper.updateState(mContext, true);
                }
                break;
            case 4128:// 推荐商品列表
                pullToRefreshRecyclerView.onRefreshComplete();
                if (resultCode.equals("500")) {
                    List result = (List) action;
                    if (result != null) {
                        if (result.size() >= PAGE_DATA_COUNT) {
                            mPageNo++;
                            pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }

                        mHomeData.addTempleteData(result, mHomeData.getSelTmpentity());
                        mHomeAdapter.refresh();
                    }
                }
                break;
            default:
                break;
        }
    }

    /************************** 以下是模块实现的方法 ******************************/

    /**
     * 获取消息广播过滤器内容
     *
     * @return
     */
    private IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ralnevio.fuantongcheng.MSG_ACTION_ONLINE");
        filter.addAction("com.ralnevio.fuantongcheng.MSG_ACTION_OFFLINE");
        filter.addAction("com.ralnevio.fuantongcheng.MSG_ACTION_RESP");
        filter.addAction("com.ralnevio.fuantongcheng.MSG_ACTION_JPUSH");
        // 添加上传图片的消息
        filter.addAction("com.ralnevio.fuantongcheng.UploadImgService.ACTION_UPLOAD_TASK");
        return filter;
    }

    /**
     * 加载首页视图
     */
    final void loadData() {
        RemoteRequestHelper.getSystemInfo(this);// 获取首页数据
    }

    /**
     * 检查应用版本
     */
    private void checkVersion(AppVersionEntity version) {
        if (version != null && !StringUtils.isEmpty(version.getDownloadurl())) {
            AppVersionUpdater.checkUpdate(mContext, version.getVersion(),
                    new IndexNewHomeUpdateListener(this, version));
        }
    }

    /**
     * 初始化消息数量提示
     */
    final void initNumberView() {
        Integer mPushMsgCount = BaseApplication
                .getInstance().getMessagePreference(mContext)
                .get("com.ralnevio.fuantongcheng.KEY_PUSH_MSGCOUNT",
                        Integer.class);
        int msgNumber = getUnreadNumber() + getTaskNumber();

        if (mPushMsgCount > 0) {
            msgNumber += mPushMsgCount;
        }

        if (mHomeData.getTop_template() == 3) {
            if (msgView != null) {
                if (msgNumber > 0) {
                    msgView.setVisibility(View.VISIBLE);
                } else {
                    msgView.setVisibility(View.GONE);
                }
            }
        } else {
            if (mTitleBar != null) {
                if (msgNumber > 0) {
                    mTitleBar.showBadge(true, msgNumber);
                } else {
                    mTitleBar.hideBadge();
                }
            }
        }
    }

    /**
     * 获取未读消息个数
     *
     * @return
     */
    private int getUnreadNumber() {
        int unreadNumber = 0;
        LoginBean userConfig = (LoginBean) BaseApplication
                .getInstance().getUserPreference(BaseApplication.getInstance())
                .getObject("APP_USER_KEY");
        if (userConfig != null) {
            ChatGroupMsgDB msgDao = ChatGroupMsgDB.getInstance(mContext);
            unreadNumber = msgDao.queryAllUnreadCount(userConfig.id);
        }
        return unreadNumber;
    }

    /**
     * 获取未完成任务个数
     *
     * @return
     */
    private int getTaskNumber() {
        int taskNumber = 0;
        LoginBean userConfig = (LoginBean) BaseApplication
                .getInstance().getUserPreference(BaseApplication.getInstance())
                .getObject("APP_USER_KEY");
        if (userConfig != null) {
            taskNumber = TaskInfoDB.getInstance(mContext).queryUnTaskWithTaskByUser(
                    userConfig.id).size();
        }
        return taskNumber;
    }

    /************************** 以下是列表数据方法 ******************************/

    /**
     * 动态创建RecycleView
     */
    private void initRecycleView() {
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mAppcation);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(mContext, LinearLayoutManager.VERTICAL,
                DisplayUtils.dip2px(mContext, 5), getResources().getColor(R.color.transparent)));
        mHomeAdapter = new HomeTemplateAdapter(mContext, recyclerView, mHomeData, mHomeData.getHomeTmpLatesList());
        recyclerView.setAdapter(mHomeAdapter);

        pullToRefreshRecyclerView.setOnRefreshListener(new IndexNewHomePullListener(this));

        // 滚动监听
        float heigth = BaseApplication.screenWidth;
        heigth = heigth / 3;
        recyclerView.addOnScrollListener(new IndexNewHomeScrollListener(this, heigth));
        // 重置显示
        setAlphaLayoutTilteHidden();
        initRecommedListDataWidget();
    }

    /**
     * 获取热推商品数据
     *
     * @return true:已发起请求 false:页码无效
     */
    final boolean loadRecommendProductData(int pageNo) {
        boolean isLoading = false;
        if (pageNo >= 0) {
            isLoading = true;
            RemoteRequestHelper.getRecommendList(this, 1, pageNo,
                    false);
        }
        return isLoading;
    }

    /**
     * 根据推荐列表初始化刷新模式
     */
    private void initRecommedListDataWidget() {

        if (mHomeData != null && mHomeData.getmRecommendProductList() != null
                && mHomeData.getmRecommendProductList().size() >= PAGE_DATA_COUNT) {
            mPageNo++;
            pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * 移动到列表顶部
     */
    private void movieToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * 初始化标题动态加载标题内容
     *
     * @param tempkey
     *            模板key(3:logo 4:透明渐变)
     */
    private void initTitleBar(int tempkey) {
        homeTitlebarLayout.removeAllViews();// 动态加载视图
        homeTitlebarLayoutAlpha.removeAllViews();

        if (tempkey == 3) {
            View titleView = LayoutInflater.from(mContext).inflate(R.layout.public_home_title_bar_145, null);
            homeTitlebarLayout.setVisibility(View.VISIBLE);
            homeTitlebarLayoutAlpha.setVisibility(View.GONE);
            homeTitlebarLayout.addView(titleView);
            setTitleBarModule2View(titleView);// 设置logo类型的标题
        } else {
            View titleView = LayoutInflater.from(mContext).inflate(R.layout.public_home_title_bar, null);
            titleBarLayout = (RelativeLayout) titleView.findViewById(R.id.public_title_bar_layout);

            if (tempkey == alphaMode) {// 透明渐变
                homeTitlebarLayout.setVisibility(View.GONE);
                homeTitlebarLayoutAlpha.setVisibility(View.VISIBLE);
                homeTitlebarLayoutAlpha.addView(titleView);
                this.titleView = titleView.findViewById(R.id.title_view);
                searchView = titleView.findViewById(R.id.search_view);
                searchView.setAlpha(0.7f);
                this.titleView.setAlpha(0);
            } else {
                homeTitlebarLayout.setVisibility(View.VISIBLE);
                homeTitlebarLayoutAlpha.setVisibility(View.GONE);
                homeTitlebarLayout.addView(titleView);
            }
            // 初始化标题
            setTitleBarModuleView();
            setAlphaLayoutTilteHidden();
        }
    }

    /**
     * 加载logo图片
     */
    private void loadLogoImg() {
        if (!StringUtils.isEmpty(mHomeData.getTop_img())) {
            imageLoaderManager.displayImage(logoImgView, mHomeData.getTop_img());
        }
    }

    /**
     * 加载logo类型的标题视图
     */
    private void setTitleBarModule2View(View parentView) {
        msgView = (Button) parentView.findViewById(R.id.left_short_msg_num);
        logoImgView = (ImageView) parentView.findViewById(R.id.rl_left_icon);
        // 计算图片大小
        int DEFAULT_TOP_IMG_W = (int) (300.0F * DisplayUtils.dip2px(mContext, 40) / 65.0F);
        logoImgView.getLayoutParams().width = DEFAULT_TOP_IMG_W;
        loadLogoImg();// 加载logo

        ImageView iv_right_scan = (ImageView) parentView.findViewById(R.id.iv_right_scan);// 二维码
        ImageView iv_right_search = (ImageView) parentView.findViewById(R.id.iv_right_search);// 搜索
        ImageView iv_right_message = (ImageView) parentView.findViewById(R.id.iv_right_message);// 消息

        iv_right_scan.setOnClickListener(new IndexNewHomeScanClickListener(this));
        iv_right_search.setOnClickListener(new IndexNewHomeSearchClickListener(this));
        iv_right_message.setOnClickListener(new IndexNewHomeChatClickListener(this));
    }

    /**
     * 其他模板标题
     *
     */
    private void setTitleBarModuleView() {
        int tempkey = mHomeData.getTop_template();
        mTitleBar = ActivityUtils.createTitleBar(mActivity, titleBarLayout, tempkey, alphaMode);
        mTitleBar.setTemplateCallback(new IndexNewHomeScanOrChatListener(this, tempkey));
        mTitleBar.setMenuCallback(new IndexNewHomeSearchListener(this));
        mTitleBar.setAlphaCallback(new IndexNewHomeChatOrMenuListener(this, tempkey));
    }

    /**
     * 设置透明渐变背景布局始显示
     */
    public void setAlphaLayoutTilteHidden() {
        if (mHomeData.getTop_template() == alphaMode) {// 透明渐变展示
            pullToRefreshRecyclerView.setOnTouchListener(new IndexNewHomeTouchListener(this));
        }
    }

    /**
     * 获取系统弹窗的菜单项
     *
     * @return 系统弹窗的菜单项
     */
    private List<OMenuItem> getMenuItems() {
        List<OMenuItem> items = new ArrayList<OMenuItem>();
        OMenuItem item1 = MenuItemUtils.getMenuItem(1012);
        OMenuItem item2 = MenuItemUtils.getMenuItem(1013);
        if (item1 != null) {
            items.add(item1);
        }
        if (item2 != null) {
            items.add(item2);
        }
        return items;
    }

    /**
     * 显示系统弹窗
     *
     * @param view 触发系统弹窗的视图
     */
    final void showMenuDialog(View view) {
        MenuDialog menuDialog = new MenuDialog((BaseActivity) getActivity(),
                getMenuItems(), new IndexNewHomeMenuItemListener(this));
        menuDialog.show(view);
    }

    /**
     * 跳转到消息列表
     */
    final void toChatMsgActivity() {
        Integer mPushMsgCount = BaseApplication
                .getInstance().getMessagePreference(mContext)
                .get("com.ralnevio.fuantongcheng.KEY_PUSH_MSGCOUNT",
                        Integer.class);
        if (getUnreadNumber() == 0 && mPushMsgCount > 0) {
            ChatMsgMainActivity.launcher(mContext, 1);
        } else {
            ChatMsgMainActivity.launcher(mContext);
        }
    }

}
