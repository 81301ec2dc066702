/*
 * Gives every screen activity the same start-up and tear-down. onCreate fills the shared context,
 * application, user preferences and main-looper handler, registers the activity in OActivityStack,
 * then calls setRootView, ActivityUtils.bindViews and initWidget in that order. Clicks reach
 * subclasses through widgetClick and server answers through dispatchNetResponse. onDestroy closes
 * any open progress dialog and removes the activity from the stack.
 */
package com.ralnevio.fuantongcheng.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.core.ui.OActivityStack;
import com.ralnevio.fuantongcheng.core.util.PreferenceStore;
import com.ralnevio.fuantongcheng.utils.ActivityUtils;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, NetResponseCallback {

	protected Context mContext;
	protected BaseApplication mAppcation;
	protected PreferenceStore mUserPreference;
	protected Handler mMainLoopHandler;
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mAppcation = BaseApplication.getInstance();
		mUserPreference = mAppcation.getUserPreference(this);
		mMainLoopHandler = new Handler(Looper.getMainLooper());
		OActivityStack.create().addActivity(this);
		// Subclasses set their layout here; it must come before bindViews, which looks up views in
		// that layout, and before initWidget, which uses them.
		setRootView();
		ActivityUtils.bindViews(this);
		initWidget();
	}

	@Override
	protected void onDestroy() {
		// Dismisses a showing dialog before the window goes away, while the activity is still
		// alive.
		cancelProgressDialog();
		OActivityStack.create().removeActivity(this);
		super.onDestroy();
	}

	public abstract void setRootView();

	public void initWidget() {
	}

	protected void widgetClick(View v) {
	}

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

	/**
	 * One dialog is created lazily and reused; each call only changes its message and shows it
	 * again.
	 */
	public void showProgressDialog(String message) {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
		}
		mProgressDialog.setMessage(message);
		mProgressDialog.show();
	}

	public void cancelProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Starts the target with a plain explicit Intent carrying no extras or flags.
	 */
	public void showActivity(Activity from, Class<?> to) {
		from.startActivity(new Intent(from, to));
	}

	public void changeFragment(int resView, BaseFragment fragment) {
		// Replaces whatever fragment is in the container resView; commit runs the change
		// asynchronously on the main thread.
		getSupportFragmentManager().beginTransaction().replace(resView, fragment).commit();
	}

	@Override
	public final void onNetResponse(String state, int requestCode, String msg, Object data) {
		dispatchNetResponse(state, requestCode, msg, data);
	}

	protected void dispatchNetResponse(String state, int requestCode, String msg, Object data) {
	}
}
