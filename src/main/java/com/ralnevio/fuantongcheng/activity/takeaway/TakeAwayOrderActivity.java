package com.ralnevio.fuantongcheng.activity.takeaway;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.enums.TakeawayOrderStatusType;
import com.ralnevio.fuantongcheng.listener.TakeAwayNumberListener;

/**
 * 外卖订单: one list a status, the count of each in its tab's title.
 */
public class TakeAwayOrderActivity extends BaseActivity implements TakeAwayNumberListener {

	static final TakeawayOrderStatusType[] TABS = { TakeawayOrderStatusType.ToBePay, TakeawayOrderStatusType.ToBeSend,
			TakeawayOrderStatusType.TobeReceiver, TakeawayOrderStatusType.Sended, TakeawayOrderStatusType.Finish };

	@BindView(id = R.id.order_tabs)
	private LinearLayout orderTabs;
	@BindView(id = R.id.order_vp)
	private ViewPager orderVp;

	@Override
	public void setRootView() {
		setContentView(R.layout.takeaway_activity_orders);
	}

	@Override
	public void initWidget() {
		for (int i = 0; i < TABS.length; i++) {
			TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_order_tab, orderTabs, false);
			tab.setText(TABS[i].getLabel());
			tab.setTag(i);
			tab.setOnClickListener(this);
			orderTabs.addView(tab);
		}
		orderVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				Fragment fragment = new TakeAwayOrderFragment();
				Bundle bundle = new Bundle();
				bundle.putInt(TakeAwayOrderFragment.KEY_ORDER_STATUS, TABS[position].getStatusCode());
				fragment.setArguments(bundle);
				return fragment;
			}

			@Override
			public int getCount() {
				return TABS.length;
			}
		});
	}

	@Override
	protected void widgetClick(View v) {
		orderVp.setCurrentItem((Integer) v.getTag());
	}

	@Override
	public void onTakeAwayNumberListener(int order1, int order2, int order3, int order4, int order5) {
		int[] counts = { order1, order2, order3, order4, order5 };
		for (int i = 0; i < TABS.length; i++) {
			((TextView) orderTabs.getChildAt(i)).setText(TABS[i].getLabel() + "(" + counts[i] + ")");
		}
	}
}
