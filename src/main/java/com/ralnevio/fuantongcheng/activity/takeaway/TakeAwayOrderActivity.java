/*
 * Builds a tab pager of takeaway orders with one fragment per TABS entry, each given its status
 * code in its arguments under KEY_ORDER_STATUS. Tab titles start as the plain labels and are
 * rewritten with counts whenever the number listener fires.
 */
package com.ralnevio.fuantongcheng.activity.takeaway;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralnevio.fuantongcheng.activity.TabPagerActivity;
import com.ralnevio.fuantongcheng.enums.TakeawayOrderStatusType;
import com.ralnevio.fuantongcheng.listener.TakeAwayNumberListener;

/**
 * 外卖订单: one list a status, the count of each in its tab's title.
 */
public class TakeAwayOrderActivity extends TabPagerActivity implements TakeAwayNumberListener {

	/**
	 * The order of this array fixes the tab positions and must match the order of the five counts
	 * in onTakeAwayNumberListener.
	 */
	static final TakeawayOrderStatusType[] TABS = { TakeawayOrderStatusType.ToBePay, TakeawayOrderStatusType.ToBeSend,
			TakeawayOrderStatusType.TobeReceiver, TakeawayOrderStatusType.Sended, TakeawayOrderStatusType.Finish };

	@Override
	protected String[] tabTitles() {
		String[] titles = new String[TABS.length];
		for (int i = 0; i < TABS.length; i++) {
			titles[i] = TABS[i].getLabel();
		}
		return titles;
	}

	@Override
	protected Fragment newPage(int position) {
		Fragment fragment = new TakeAwayOrderFragment();
		Bundle bundle = new Bundle();
		// position indexes TABS, so page i lists the orders of TABS[i]'s status.
		bundle.putInt(TakeAwayOrderFragment.KEY_ORDER_STATUS, TABS[position].getStatusCode());
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onTakeAwayNumberListener(int order1, int order2, int order3, int order4, int order5) {
		// Example: counts 2, 0, 1, 0, 5 make tab 0 read its label followed by "(2)" and tab 4 its
		// label followed by "(5)".
		int[] counts = { order1, order2, order3, order4, order5 };
		for (int i = 0; i < TABS.length; i++) {
			setTabTitle(i, TABS[i].getLabel() + "(" + counts[i] + ")");
		}
	}
}
