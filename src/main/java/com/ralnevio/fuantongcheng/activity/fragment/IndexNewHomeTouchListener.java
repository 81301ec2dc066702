/*
 * Watches touches on the new home list. It hides the alpha title bar while the finger drags down
 * and the move-to-top view is gone. After the finger lifts in alpha mode, it sends the fragment's
 * handler a message 250 ms later to decide whether to show the bar again.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.MotionEvent;
import android.view.View;

class IndexNewHomeTouchListener implements View.OnTouchListener {

	private final IndexNewHomeFragment newHomeFragment;
	/**
	 * downY is set on ACTION_DOWN and moveY on each move, both as view coordinates truncated to
	 * int.
	 */
	int downY, moveY;

	IndexNewHomeTouchListener(IndexNewHomeFragment newHomeFragment) {
		this.newHomeFragment = newHomeFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// 计算移动的距离
			moveY = (int) event.getY();
			// A positive difference means the finger moved down; for example, down at 100 and move
			// at 130 gives 30.
			if (moveY - downY > 0 && newHomeFragment.mMoveToTop.getVisibility() == View.GONE) {
				newHomeFragment.homeTitlebarLayoutAlpha.setVisibility(View.GONE);
			}
			break;
		case MotionEvent.ACTION_UP:
			// Only in alpha mode with the move-to-top view gone. The delayed empty message 0 lets
			// the handler check the refresh state after the release.
			if (newHomeFragment.mHomeData.getTop_template() == newHomeFragment.alphaMode && newHomeFragment.mMoveToTop.getVisibility() == View.GONE) {
				newHomeFragment.handler.sendEmptyMessageDelayed(0, 250);
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the list still scrolls and pulls to
		// refresh.
		return false;
	}

}
