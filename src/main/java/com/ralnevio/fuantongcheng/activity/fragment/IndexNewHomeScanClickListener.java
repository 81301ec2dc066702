/*
 * Click handler that opens ScanCaptureActivity through the new home fragment's mContext.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.ralnevio.fuantongcheng.activity.ScanCaptureActivity;

class IndexNewHomeScanClickListener implements View.OnClickListener {

	private final IndexNewHomeFragment newHomeFragment;

	IndexNewHomeScanClickListener(IndexNewHomeFragment newHomeFragment) {
		this.newHomeFragment = newHomeFragment;
	}

	@Override
	public void onClick(View v) {
		// Without a network the tap is ignored and no screen starts.
		if (newHomeFragment.isNetwork()) {
			Intent it = new Intent(newHomeFragment.mContext, ScanCaptureActivity.class);
			newHomeFragment.mContext.startActivity(it);
		}
	}
}
