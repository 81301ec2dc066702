/*
 * Pages of takeaway menu categories: one fragment per inner list, and the outer list's size is the
 * page count.
 */
package com.ralnevio.fuantongcheng.adapter.takeaway;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralnevio.fuantongcheng.activity.takeaway.TakeAwayMainTypeItemFragment;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayMainMenuBean;

import java.util.ArrayList;
import java.util.List;

public class TakeAwayMainTypeAdapter extends FragmentStatePagerAdapter {

	private final List<ArrayList<TakeAwayMainMenuBean>> pages;

	public TakeAwayMainTypeAdapter(FragmentManager fm, List<ArrayList<TakeAwayMainMenuBean>> pages) {
		super(fm);
		this.pages = pages;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentStatePagerAdapter can drop fragments for off-screen pages, so this may build a
		// fresh fragment for the same position more than once.
		return TakeAwayMainTypeItemFragment.newInstance(pages.get(position));
	}

	@Override
	public int getCount() {
		return pages.size();
	}
}
