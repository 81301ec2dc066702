/*
 * Builds a row of text tabs and a pager from the titles and pages that subclasses supply. Each tab
 * carries its index as its tag, so a click selects the page at that index.
 */
package com.ralnevio.fuantongcheng.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.core.ui.BindView;

/**
 * A screen of tabs over a pager of fragments, one a tab.
 */
public abstract class TabPagerActivity extends BaseActivity {

	@BindView(id = R.id.order_tabs)
	private LinearLayout tabsLayout;
	@BindView(id = R.id.order_vp)
	private ViewPager pager;

	@Override
	public void setRootView() {
		setContentView(R.layout.takeaway_activity_orders);
	}

	@Override
	public void initWidget() {
		final String[] titles = tabTitles();
		for (int i = 0; i < titles.length; i++) {
			TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_order_tab, tabsLayout, false);
			tab.setText(titles[i]);
			// widgetClick casts this tag back to Integer; a clickable view without an Integer tag
			// would fail there.
			tab.setTag(i);
			tab.setOnClickListener(this);
			tabsLayout.addView(tab);
		}
		// With three titles the limit is 2, so every page stays alive while the user swipes.
		pager.setOffscreenPageLimit(titles.length - 1);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				// FragmentPagerAdapter asks for a page only when it has none stored for that
				// position, so newPage normally runs once per position.
				return newPage(position);
			}

			@Override
			public int getCount() {
				return titles.length;
			}
		});
	}

	protected abstract String[] tabTitles();

	protected abstract Fragment newPage(int position);

	/**
	 * The position is a child index of the tab row, which lines up with the title index because
	 * initWidget adds the tabs in title order.
	 */
	protected void setTabTitle(int position, String title) {
		((TextView) tabsLayout.getChildAt(position)).setText(title);
	}

	@Override
	protected void widgetClick(View v) {
		pager.setCurrentItem((Integer) v.getTag());
	}
}
