package com.handmark.pulltorefresh.library;

import android.view.View;
import android.widget.ScrollView;

/**
 * Stand-in for the scroll-change listener of a pull-to-refresh ScrollView that the 2.1.1 library
 * lacks; set it on the refreshable ScrollView as its OnScrollChangeListener.
 */
public interface aa extends View.OnScrollChangeListener {

	void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);

	@Override
	default void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		onScrollChanged((ScrollView) v, scrollX, scrollY, oldScrollX, oldScrollY);
	}
}
