/*
 * Builds the home screen from the system info reply. initWidget sets up a title bar chosen by the
 * home result's top template, starts a spinning loading image and requests the system info; a
 * pull-down requests it again. dispatchNetResponse stores a successful result in the application,
 * checks its version for an update, records the state and then posts message 5 to mHandler.
 * addHomeViews renders every template module into a LinearLayout. A local broadcast receiver is
 * registered only between onResume and onPause, and the title bar badge is refreshed on each
 * resume.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.im.ChatMsgMainActivity;
import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.adapter.HomeTemplateAdapter;
import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.core.util.DisplayUtils;
import com.ralnevio.fuantongcheng.data.HomeResultBean;
import com.ralnevio.fuantongcheng.data.Menu.OMenuItem;
import com.ralnevio.fuantongcheng.data.helper.RemoteRequestHelper;
import com.ralnevio.fuantongcheng.data.home.AppVersionEntity;
import com.ralnevio.fuantongcheng.utils.ActivityUtils;
import com.ralnevio.fuantongcheng.utils.AppVersionUpdater;
import com.ralnevio.fuantongcheng.utils.MenuItemUtils;
import com.ralnevio.fuantongcheng.view.dialog.MenuDialog;
import com.ralnevio.fuantongcheng.view.titlebar.TitleBar;

import java.util.Arrays;

/**
 * The old home page: the system info's modules in a pull-to-refresh ScrollView.
 */
public class IndexHomeFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ScrollView> {

	@BindView(id = R.id.home_scroll)
	private PullToRefreshScrollView homeScroll;
	@BindView(id = R.id.home_views)
	private LinearLayout homeViews;
	@BindView(id = R.id.home_titlebar_layout)
	private FrameLayout titleBarFrame;
	@BindView(id = R.id.loading_bar)
	ImageView loadingBar;
	@BindView(id = R.id.mean_up, click = true)
	ImageView mMoveToTop;

	final IndexHomeHandler mHandler = new IndexHomeHandler(this);
	private final IndexHomeMessageReceiver msgReceiver = new IndexHomeMessageReceiver(this);
	RelativeLayout titleBarLayout;
	private TitleBar mTitleBar;
	int mHeight;

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.csl_activity_tab_home, container, false);
	}

	@Override
	protected void initWidget(View parentView) {
		mHeight = DisplayUtils.getScreenHeight(mContext);
		int template = mAppcation.getHomeResult().getTop_template();
		titleBarLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.public_home_title_bar, titleBarFrame, false);
		titleBarFrame.addView(titleBarLayout);
		mTitleBar = ActivityUtils.createTitleBar(mActivity, titleBarLayout, template, 0);
		mTitleBar.setMenuCallback(new IndexHomeSearchClickListener(this));
		mTitleBar.setAlphaCallback(new IndexHomeChatOrMenuListener(this, template));
		homeScroll.setOnRefreshListener(this);
		homeScroll.getRefreshableView().setOnScrollChangeListener(new IndexHomeScrollListener(this));
		// One full turn about the view's centre every 1000 ms, repeated indefinitely.
		RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		spin.setDuration(1000);
		spin.setRepeatCount(Animation.INFINITE);
		loadingBar.startAnimation(spin);
		RemoteRequestHelper.getSystemInfo(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The badge is refreshed before the receiver is registered, so it shows the stored count
		// each time the page comes back.
		initNumberView();
		IntentFilter filter = new IntentFilter("com.ralnevio.fuantongcheng.MSG_ACTION_ONLINE");
		filter.addAction("com.ralnevio.fuantongcheng.MSG_ACTION_OFFLINE");
		filter.addAction("com.ralnevio.fuantongcheng.MSG_ACTION_JPUSH");
		LocalBroadcastManager.getInstance(mContext).registerReceiver(msgReceiver, filter);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregistering here balances the registration in onResume, so broadcasts reach the page
		// only while it is resumed.
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(msgReceiver);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		RemoteRequestHelper.getSystemInfo(this);
	}

	@Override
	protected void dispatchNetResponse(String state, int requestCode, String msg, Object data) {
		if (requestCode != 3) {
			return;
		}
		// The refresh completes for any reply to request 3. The state update and the handler
		// message below run whether or not it succeeded, with the flag true only for state "-2".
		homeScroll.onRefreshComplete();
		if ("500".equals(state) && data != null) {
			// The new result replaces the application's home result, which initWidget and
			// addHomeViews read from.
			mAppcation.setHomeResult((HomeResultBean) data);
			AppVersionEntity version = ((HomeResultBean) data).getmVersion();
			if (version != null) {
				AppVersionUpdater.checkUpdate(mContext, version.getVersion(), new IndexHomeUpdateListener(this, version));
			}
		}
		HomeStateHelper.updateState(mContext, "-2".equals(state));
		mHandler.sendEmptyMessage(5);
	}

	@Override
	protected void widgetClick(View v) {
		if (v.getId() == R.id.mean_up) {
			homeScroll.getRefreshableView().smoothScrollTo(0, 0);
		}
	}

	/**
	 * One view a module, made by the new home page's adapter.
	 */
	final void addHomeViews() {
		// Clearing first means a repeat call replaces the modules rather than adding a second
		// copy.
		homeViews.removeAllViews();
		HomeResultBean home = mAppcation.getHomeResult();
		HomeTemplateAdapter adapter = new HomeTemplateAdapter(mContext, null, home, home.getHomeTmpLatesList());
		// The adapter is driven by hand: each position gets a holder of its view type, is bound,
		// and has its itemView added, so every module is built at once with no recycling.
		for (int i = 0; i < adapter.getItemCount(); i++) {
			HomeTemplateAdapter.Holder holder = adapter.createViewHolder(homeViews, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			homeViews.addView(holder.itemView);
		}
	}

	final void initNumberView() {
		int number = HomeStateHelper.getMessageNumber(mContext);
		// A count of 0 or below hides the badge; 3 shows it with 3.
		if (number > 0) {
			mTitleBar.showBadge(true, number);
		} else {
			mTitleBar.hideBadge();
		}
	}

	final void showMenuDialog(View view) {
		// The menu holds the items 1012 and 1013 from MenuItemUtils and is shown against the given
		// view.
		new MenuDialog((BaseActivity) getActivity(), Arrays.<OMenuItem>asList(MenuItemUtils.getMenuItem(1012),
				MenuItemUtils.getMenuItem(1013)), new IndexHomeMenuItemListener(this)).show(view);
	}

	final void toChatMsgActivity() {
		// With no unread chats but at least one push, the chat screen opens with argument 1. For
		// example, unread 0 and push 2 takes that path, while unread 1 and push 2 takes the plain
		// launch.
		if (HomeStateHelper.getUnreadNumber(mContext) == 0 && HomeStateHelper.getPushNumber(mContext) > 0) {
			ChatMsgMainActivity.launcher(mContext, 1);
		} else {
			ChatMsgMainActivity.launcher(mContext);
		}
	}
}
