/*
 * Handles a long press on a list row by showing a confirm dialog, stored in the fragment's
 * mComfirmDialog, whose listener gets the pressed position; returning true consumes the press.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ralnevio.fuantongcheng.utils.AppVersionUpdater;

class ForumListHolder implements AdapterView.OnItemLongClickListener {

	final CollectBbsFragment fragment;

	ForumListHolder(CollectBbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.mComfirmDialog = AppVersionUpdater.showConfirmDialog(fragment.mContext, new ForumDeleteListener(this, position));
		return true;
	}
}
