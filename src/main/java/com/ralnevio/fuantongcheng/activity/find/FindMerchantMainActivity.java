/*
 * Shows one merchant's home page: initWidget reads the shop id from the launching intent, binds
 * the title bar and tab views, then asks FindRequestHelper for the shop detail behind a progress
 * dialog. The reply comes back in dispatchNetResponse under request code 4113. That handler builds
 * the FindMerchantDetailsAdapter for the ViewPager, hands a PageChangeListener this activity and
 * picks the opening tab. Tab clicks move the pager and call changeTabFragment, which highlights
 * one of three tabs. Cart and unread-message counts arrive through the MerchantMainCallback
 * methods, and the cart count is mirrored into GlobalData so onRestart can redraw the badge.
 */
package com.ralnevio.fuantongcheng.activity.find;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.CartActivity;
import com.ralnevio.fuantongcheng.activity.LoginActivity;
import com.ralnevio.fuantongcheng.adapter.find.FindMerchantDetailsAdapter;
import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.config.GlobalData;
import com.ralnevio.fuantongcheng.config.ThemeConfig;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.core.util.DisplayUtils;
import com.ralnevio.fuantongcheng.core.util.StringUtils;
import com.ralnevio.fuantongcheng.data.LoginBean;
import com.ralnevio.fuantongcheng.data.Menu.OMenuItem;
import com.ralnevio.fuantongcheng.data.find.FindBusinessShop;
import com.ralnevio.fuantongcheng.data.helper.FindRequestHelper;
import com.ralnevio.fuantongcheng.utils.CommonUtils;
import com.ralnevio.fuantongcheng.utils.IntentUtils;
import com.ralnevio.fuantongcheng.utils.MenuItemUtils;
import com.ralnevio.fuantongcheng.utils.QrcodeUtils;
import com.ralnevio.fuantongcheng.utils.ShareUtils;
import com.ralnevio.fuantongcheng.view.popwindow.MenuPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家主页
 */
public class FindMerchantMainActivity extends BaseActivity implements MerchantMainCallback {

	public final static String MERCHANT_TYPE = "merchant";
	
	/**
	 * Intent extra key under which callers pass the shop id that initWidget reads.
	 */
	public final static String MERCHANT_SHOPID = "shop_id";

	private FindMerchantDetailsAdapter detailsAdapter;

	private ViewPager mViewPager;

	private TextView mMerchantIntroduceTv;

	private TextView mMerchantMenuTv;

	private TextView mMerchantRamTv;
	
	/**
	 *  购物车数量
	 */
	private TextView cartNumberTv;

	/**
	 * Read from the intent in initWidget and sent with the detail request; it stays null if the
	 * extra is absent.
	 */
	private String shopId;

	private ImageView mLeftBtn;

	private ImageView mRightBtn;

	private ImageView mShopBuy;
	
	/**
	 * Bound by the BindView annotation, not by initView, yet initView recolours it under theme 2,
	 * so it has to be bound before initWidget runs.
	 */
	@BindView(id = R.id.iv_center)
	private TextView mCenterTv; 

	/**
	 * click = true routes taps on this layout to widgetClick, where the rlayout_buy_cart case
	 * opens the cart after a login check.
	 */
	@BindView(id = R.id.rlayout_buy_cart, click = true)
	private RelativeLayout buyCarLayout;

	private RelativeLayout mSearchLayout;
	/**
	 * 商铺信息
	 */
	FindBusinessShop findBusinessShop;

	private LoginBean mLoginBean;

	private RelativeLayout mTitleBar;
	/**
	 * 未读消息数量
	 */
	private Button msgNumBtn;
	/**
	 * Last count from onMessageNumberLisener, copied into the message menu item each time the
	 * popup menu is built.
	 */
	private int msgNumber;
	
	/**
	 * Set in onDestroy so a network reply that arrives late does not touch released views.
	 */
	private boolean isdestory;

	@Override
	public void setRootView() {
		setContentView(R.layout.find_activity_merchant_main);
	}
	
	@Override
	protected void onDestroy() {
		// Raised before the views are dropped, so any reply handled after this point returns early
		// in dispatchNetResponse.
		this.isdestory = true;
		if (mViewPager != null) {
			mViewPager.removeAllViews();
			detailsAdapter = null;
			mViewPager = null;
		}
		System.gc();
		super.onDestroy();
	}
	

	@Override
	public void initWidget() {
		super.initWidget();
		// The shop id must be read before getShopDetail sends it.
		shopId = getIntent().getStringExtra(MERCHANT_SHOPID);
		initView();
		// initView runs first because the reply handler uses mViewPager and the tab views.
		getShopDetail();
	}
	
	/**
	 * 获取商户信息
	 */
	private void getShopDetail() {
		showProgressDialog("正在努力为您加载数据中...");
		FindRequestHelper.getShopDetail(this, shopId);
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		mMerchantIntroduceTv = (TextView) findViewById(R.id.tv_merchant_introduce);
		mMerchantMenuTv = (TextView) findViewById(R.id.tv_merchant_menu);
		mMerchantRamTv = (TextView) findViewById(R.id.tv_merchant_ram);
		msgNumBtn = (Button) findViewById(R.id.right_msg_num);
		mViewPager = (ViewPager) findViewById(R.id.vp_parent);

		mTitleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
		mLeftBtn = (ImageView) findViewById(R.id.iv_left);
		mRightBtn = (ImageView) findViewById(R.id.iv_right);
		mShopBuy = (ImageView) findViewById(R.id.iv_buy_cart);
		cartNumberTv = (TextView) findViewById(R.id.cart_number_tv);
		mSearchLayout = (RelativeLayout) findViewById(R.id.search_lay);
		// Theme style 2 switches the title bar to a dark background with alternate icons, a white
		// title and a search icon beside it.
		if(ThemeConfig.themeStyle == 2){
			mTitleBar.setBackgroundColor(getResources().getColor(R.color.gray_40));
			mLeftBtn.setImageResource(R.drawable.top_return);
			mRightBtn.setImageResource(R.drawable.top_more);
			mShopBuy.setImageResource(R.drawable.top_shopping);
			mSearchLayout.setBackgroundResource(R.drawable.forum_search_post_shape);
			mCenterTv.setTextColor(getResources().getColor(android.R.color.white));
			Drawable drawable = getResources().getDrawable(R.drawable.top_search_2);
			// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
			// minimum size first, or the icon would not show.
			drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
			mCenterTv.setCompoundDrawables(drawable, null, null, null);
			mCenterTv.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 10));
		}
		mMerchantIntroduceTv.setOnClickListener(this);
		mMerchantMenuTv.setOnClickListener(this);
		mMerchantRamTv.setOnClickListener(this);

		mLeftBtn.setOnClickListener(this);
		mRightBtn.setOnClickListener(this);
		mSearchLayout.setOnClickListener(this);
	}
	
	/**
	 * 判断用户是否登录
	 */
	private boolean isLogin() {
		// The logged-in user is stored in preferences under "APP_USER_KEY"; a null result means no
		// one is logged in.
		mLoginBean = (LoginBean) mUserPreference.getObject("APP_USER_KEY");
		boolean login = true;
		if (mLoginBean == null) {
			login = false;
			// When not logged in, this opens the login screen and returns false, so callers only
			// need to skip their own action.
			startActivity(new Intent(mContext, LoginActivity.class));
		}
		return login;
	}

	@Override
	public void onCartNumberListener(int cartNumber) {
		// The count is kept in GlobalData.cartNumber, which onRestart shows again; zero hides the badge.
		GlobalData.cartNumber = cartNumber;
		// A count of 3 shows the badge with the formatted count; 0 or less hides it.
		if (cartNumber > 0) {
			cartNumberTv.setVisibility(View.VISIBLE);
			cartNumberTv.setText(CommonUtils.formatCount(cartNumber));
		} else {
			cartNumberTv.setVisibility(View.GONE);
		}
	}

	@Override
	protected void dispatchNetResponse(String responseState, int requestCode, String message, Object responseObj) {
		// The base class handles the response first; after that a destroyed activity ignores it.
		super.dispatchNetResponse(responseState, requestCode, message, responseObj);
		if(isdestory){
			return;
		}
		switch (requestCode) {
		case 4113:
			cancelProgressDialog();
			// "500" is the success state here. With any other state or a null body,
			// findBusinessShop keeps its earlier value (null on first load), and the adapter is
			// still built with that value.
			if ("500".equals(responseState) && responseObj != null) {
				findBusinessShop = (FindBusinessShop) responseObj;
			}
			detailsAdapter = new FindMerchantDetailsAdapter(getSupportFragmentManager(),
					findBusinessShop);
			mViewPager.setAdapter(detailsAdapter);
			// A new listener is added each time a 4113 reply is handled.
			mViewPager.addOnPageChangeListener(new PageChangeListener(this));
			// When GlobalData.openType is 93, the page at index 1 opens instead of index 0, and
			// the flag is reset to 0 so later openings start at index 0 again.
			if (GlobalData.openType == 93) {
				GlobalData.openType = 0;
				mViewPager.setCurrentItem(1);
			} else {
				changeTabFragment(0);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 改变title栏颜色
	 * 
	 * @param position
	 */
	final void changeTabFragment(int position) {
		// One underline drawable is shared, and its bounds are set so setCompoundDrawables can
		// draw it. The chosen tab gets red text with the drawable below it, and the other two turn
		// gray with none. Positions outside 0 to 2 change nothing.
		Drawable drawable = getResources().getDrawable(R.drawable.takeaway_all_title_select_shape);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
		switch (position) {
		case 0:
			mMerchantIntroduceTv.setTextColor(getResources().getColor(R.color.red_e9));
			mMerchantMenuTv.setTextColor(getResources().getColor(R.color.gray_53));
			mMerchantRamTv.setTextColor(getResources().getColor(R.color.gray_53));
			mMerchantIntroduceTv.setCompoundDrawables(null, null, null, drawable);
			mMerchantMenuTv.setCompoundDrawables(null, null, null, null);
			mMerchantRamTv.setCompoundDrawables(null, null, null, null);
			break;
		case 1:
			mMerchantMenuTv.setTextColor(getResources().getColor(R.color.red_e9));
			mMerchantIntroduceTv.setTextColor(getResources().getColor(R.color.gray_53));
			mMerchantRamTv.setTextColor(getResources().getColor(R.color.gray_53));
			mMerchantMenuTv.setCompoundDrawables(null, null, null, drawable);
			mMerchantIntroduceTv.setCompoundDrawables(null, null, null, null);
			mMerchantRamTv.setCompoundDrawables(null, null, null, null);
			break;
		case 2:
			mMerchantRamTv.setTextColor(getResources().getColor(R.color.red_e9));
			mMerchantIntroduceTv.setTextColor(getResources().getColor(R.color.gray_53));
			mMerchantMenuTv.setTextColor(getResources().getColor(R.color.gray_53));
			mMerchantRamTv.setCompoundDrawables(null, null, null, drawable);
			mMerchantIntroduceTv.setCompoundDrawables(null, null, null, null);
			mMerchantMenuTv.setCompoundDrawables(null, null, null, null);
			break;
		default:
			break;
		}
	}

	/**
	 * 显示顶部导航栏菜单窗口
	 */
	private void showTopNavMenuPopWindow() {
		// The menu is rebuilt on every tap so the message item carries the current msgNumber.
		MenuPopWindow menuPopWindow = new MenuPopWindow(this,getMenuItems(), new MenuItemClickListener(this));
		menuPopWindow.show(mRightBtn);
	}

	/**
	 * 设置导航栏右边按钮菜单
	 */
	private List<OMenuItem> getMenuItems() {
		List<OMenuItem> mMenuItems = new ArrayList<OMenuItem>();
		// Items are added in the order share, message, call, and any item that MenuItemUtils
		// returns as null is left out.
		OMenuItem shareMenuItem = MenuItemUtils.getMenuItem(1002);
		OMenuItem mesgMenuItem = MenuItemUtils.getMenuItem(1003);
		mesgMenuItem.setMsgNumber(msgNumber);
		OMenuItem callMenuItem = MenuItemUtils.getMenuItem(1001);
		if (shareMenuItem != null)
			mMenuItems.add(shareMenuItem);
		if (mesgMenuItem != null)
			mMenuItems.add(mesgMenuItem);
		if (callMenuItem != null)
			mMenuItems.add(callMenuItem);
		return mMenuItems;
	}

	/**
	 * 分享
	 */
	final void share() {
		// isLogin opens the login screen on failure; sharing also needs the shop detail to be
		// loaded.
		if (!isLogin() || findBusinessShop == null) {
			return;
		}
		if (mLoginBean == null) {
			return;
		} 
		// The QR code is built from the shop id and the sharing user's id.
		String qrcode = QrcodeUtils.getShopQrcode(findBusinessShop.shopid, mLoginBean.id);
		if (StringUtils.isEmpty(findBusinessShop.logoImage)) {
			// 分享图片不能为空
			return;
		}
		ShareUtils.getInstance().share(this, findBusinessShop.shopname,
				findBusinessShop.description,
				findBusinessShop.logoImage, 4,
				findBusinessShop.userid, String.valueOf(findBusinessShop.shopid),qrcode);
	}
	
	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			this.finish();
			break;
		case R.id.iv_right:// 更多
			showTopNavMenuPopWindow();
			break;
		case R.id.rlayout_buy_cart:
			if(isLogin()){
				showActivity(this, CartActivity.class);
			}
			break;
		case R.id.tv_merchant_introduce:
			// Each tab click moves the pager and updates the highlight directly.
			mViewPager.setCurrentItem(0);
			changeTabFragment(0);
			break;
		case R.id.tv_merchant_menu:
			mViewPager.setCurrentItem(1);
			changeTabFragment(1);
			break;
		case R.id.tv_merchant_ram:
			mViewPager.setCurrentItem(2);
			changeTabFragment(2);
			break;
		case R.id.search_lay:
			// Search opens only after the shop detail has loaded, and it passes shopid under the
			// search screen's key.
			if(findBusinessShop != null){
				Bundle bundle = new Bundle();
				bundle.putString(FindMerchantShopSearchActivity.MERCHANT_SHOP_SEARCH, findBusinessShop.shopid);
				IntentUtils.startActivity(mContext, FindMerchantShopSearchActivity.class, bundle);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onMessageNumberLisener(int messageNumber) {
		msgNumber = messageNumber;
		// Only the badge's visibility changes; no number is written into it.
		if (msgNumber > 0) {
			msgNumBtn.setVisibility(View.VISIBLE);
		} else {
			msgNumBtn.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// GlobalData.cartNumber may have changed while this activity was stopped, so the badge is
		// redrawn from it with the same rule as onCartNumberListener.
		if (GlobalData.cartNumber > 0) {
			cartNumberTv.setVisibility(View.VISIBLE);
			cartNumberTv.setText(CommonUtils.formatCount(GlobalData.cartNumber));
		} else {
			cartNumberTv.setVisibility(View.GONE);
		}
	}
}
