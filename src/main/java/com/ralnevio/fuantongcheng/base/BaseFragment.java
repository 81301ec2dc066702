/*
 * Gives every screen fragment the same set-up and tear-down. onCreateView fills the shared
 * context, activity, application and both preference stores before calling inflaterView, then
 * binds views with ActivityUtils.bindViews, then calls initData and initWidget in that order.
 * Clicks reach subclasses through widgetClick, and server answers reach dispatchNetResponse only
 * while the fragment is attached. onDestroyView closes any open progress dialog.
 */
package com.ralnevio.fuantongcheng.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.core.util.PreferenceStore;
import com.ralnevio.fuantongcheng.utils.ActivityUtils;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, NetResponseCallback {

	public Context mContext;
	public Activity mActivity;
	public BaseApplication mAppcation;
	public PreferenceStore mUserPreference;
	public PreferenceStore mPlateformPreference;
	private ProgressDialog mProgressDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Filled on each view creation, so these fields are null before the first onCreateView.
		mActivity = getActivity();
		mContext = mActivity;
		mAppcation = BaseApplication.getInstance();
		mUserPreference = mAppcation.getUserPreference(mContext);
		mPlateformPreference = mAppcation.getPlateformPreference(mContext);
		// The fields above must already be set, since subclasses may read them while inflating.
		View view = inflaterView(inflater, container, savedInstanceState);
		ActivityUtils.bindViews(this, view, this);
		// initData runs before initWidget, so widgets can be filled from data loaded here.
		initData();
		initWidget(view);
		return view;
	}

	@Override
	public void onDestroyView() {
		// Closes a showing dialog before the view goes away, since the dialog uses the activity's
		// window.
		cancelProgressDialog();
		super.onDestroyView();
	}

	protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	protected void initData() {
	}

	protected void initWidget(View parentView) {
	}

	protected void widgetClick(View v) {
	}

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

	public boolean isNetwork() {
		// getActiveNetworkInfo returns null when no network is active, so that case counts as
		// offline.
		ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void showProgressDialog() {
		if (mProgressDialog == null) {
			// The loading message is set only when the dialog is first created; later calls just
			// show the same dialog.
			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setMessage("加载中...");
		}
		mProgressDialog.show();
	}

	public void cancelProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Drops the pictures while the fragment is out of sight.
	 */
	public void relaseResours() {
	}

	/**
	 * Empty by default, like relaseResours; subclasses override it.
	 */
	public void reloadResours() {
	}

	@Override
	public final void onNetResponse(String state, int requestCode, String msg, Object data) {
		// Answers that arrive after the fragment is detached are dropped, so handlers never run
		// without an activity.
		if (isAdded()) {
			dispatchNetResponse(state, requestCode, msg, data);
		}
	}

	protected void dispatchNetResponse(String state, int requestCode, String msg, Object data) {
	}
}
