/*
 * When the user confirms a delete, turns the stored adapter position into an entityList index,
 * saves it on the holder's fragment, and hands that entity's id, as a string, and the index to
 * deteteDataInfoThread.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import com.ralnevio.fuantongcheng.callback.ConfirmCallback;

class ForumDeleteListener implements ConfirmCallback {

	private final ForumListHolder holder;
	private final int position;

	ForumDeleteListener(ForumListHolder holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onConfirm() {
		// position is one past the entityList index, so position 3 deletes entityList.get(2).
		// Position must therefore be at least 1. The index is stored on the fragment first and
		// then read back for the call.
		holder.fragment.mCurrentDeletePos = position - 1;
		holder.fragment.deteteDataInfoThread(holder.fragment.entityList.get(holder.fragment.mCurrentDeletePos).getId() + "",
				holder.fragment.mCurrentDeletePos);
	}

}
