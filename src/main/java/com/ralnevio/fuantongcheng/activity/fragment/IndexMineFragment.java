/*
 * Shows the signed-in user's name, avatar, points, balance and pending uploads, or hides the
 * counts, and opens the user's screens on click. The receiver is registered in initWidget for
 * login changes and upload-task broadcasts and unregistered in onDestroy. It is also called once
 * directly, so the first state is drawn without waiting for a broadcast. setPersonInfo fills the
 * header and goes through setMyCountVisibility, which in turn refreshes the upload count.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.CollectActivity;
import com.ralnevio.fuantongcheng.activity.LoginActivity;
import com.ralnevio.fuantongcheng.activity.coupon.MineCouponActivity;
import com.ralnevio.fuantongcheng.activity.takeaway.TakeAwayOrderActivity;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.core.manager.ImageLoaderManager;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.data.LoginBean;
import com.ralnevio.fuantongcheng.data.database.TaskInfoDB;
import com.ralnevio.fuantongcheng.service.LocationPostService;

/**
 * 我的: the signed-in user, or the way to sign in, and the user's screens.
 */
public class IndexMineFragment extends BaseFragment {

	@BindView(id = R.id.my_self_info)
	View mySelfInfo;
	@BindView(id = R.id.my_login_tv, click = true)
	TextView myLoginTv;
	@BindView(id = R.id.my_sign_tv)
	TextView mySignTv;
	@BindView(id = R.id.my_head_img)
	ImageView myHeadImg;
	@BindView(id = R.id.my_name_tv)
	private TextView myNameTv;
	@BindView(id = R.id.my_count_layout)
	private View myCountLayout;
	@BindView(id = R.id.my_jifen_tv)
	private TextView myJifenTv;
	@BindView(id = R.id.my_balance_tv)
	private TextView myBalanceTv;
	@BindView(id = R.id.my_task_tv)
	private TextView myTaskTv;
	@BindView(id = R.id.my_takeaway_order_tv, click = true)
	private View myTakeawayOrderTv;
	@BindView(id = R.id.my_collect_tv, click = true)
	private View myCollectTv;
	@BindView(id = R.id.my_coupon_tv, click = true)
	private View myCouponTv;

	/**
	 * The current user; locactionPostServiceIsAlive reads its id, so it must be set before a
	 * start.
	 */
	LoginBean mLoginBean;
	private final IndexMineLoginReceiver loginReceiver = new IndexMineLoginReceiver(this);

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.csl_activity_tab_mine, container, false);
	}

	@Override
	protected void initWidget(View parentView) {
		IntentFilter filter = new IntentFilter("csl.loginchangstate.broadcast");
		filter.addAction("com.ralnevio.fuantongcheng.UploadImgService.ACTION_UPLOAD_TASK");
		LocalBroadcastManager.getInstance(mContext).registerReceiver(loginReceiver, filter);
		loginReceiver.onReceive(mContext, new Intent("csl.loginchangstate.broadcast"));
	}

	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(loginReceiver);
		super.onDestroy();
	}

	@Override
	protected void widgetClick(View v) {
		// Any clicked view other than login, collect and coupon opens TakeAwayOrderActivity, which
		// covers the takeaway-order view, the fourth click-bound one.
		Class<?> screen = v.getId() == R.id.my_login_tv ? LoginActivity.class
				: v.getId() == R.id.my_collect_tv ? CollectActivity.class
				: v.getId() == R.id.my_coupon_tv ? MineCouponActivity.class : TakeAwayOrderActivity.class;
		startActivity(new Intent(mContext, screen));
	}

	final void setPersonInfo(LoginBean user) {
		myNameTv.setText(user.nickname);
		new ImageLoaderManager().displayImage(myHeadImg, user.headimage);
		setMyCountVisibility(true, user);
	}

	final void setMyCountVisibility(boolean show, LoginBean user) {
		myCountLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		// The task text is cleared on every call, so hiding the counts also blanks it; user is
		// read only when show is true and may be null otherwise.
		myTaskTv.setText(null);
		if (show) {
			// For example, points of 120 show as 积分 120 and a balance of 3.5 as 余额 ¥3.5.
			myJifenTv.setText("积分 " + user.jifen);
			myBalanceTv.setText("余额 ¥" + user.balance);
			initUploadTaskView(user.id);
		}
	}

	final void locactionPostServiceIsAlive(boolean alive) {
		Intent intent = new Intent(mContext, LocationPostService.class);
		if (alive) {
			// The user id goes to the service as the "userid" extra; false stops it with an intent
			// naming the same class.
			mContext.startService(intent.putExtra("userid", mLoginBean.id));
		} else {
			mContext.stopService(intent);
		}
	}

	/**
	 * The user's unfinished uploads.
	 */
	final void initUploadTaskView(String userId) {
		// Counts the database rows returned for the user, so 2 gives 上传任务(2).
		myTaskTv.setText("上传任务(" + TaskInfoDB.getInstance(mContext).queryUnTaskWithTaskByUser(userId).size() + ")");
	}
}
