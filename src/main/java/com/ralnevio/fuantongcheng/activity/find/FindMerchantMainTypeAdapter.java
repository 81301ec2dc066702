/*
 * Pager adapter that creates one FindMerchantMainTypeItemFragment for each category list in
 * mDataList; a null list gives zero pages. As a FragmentStatePagerAdapter, it destroys fragments
 * that leave the screen and keeps their saved state, and its instantiateItem and destroyItem
 * overrides only delegate to the base class.
 */
package com.ralnevio.fuantongcheng.activity.find;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ralnevio.fuantongcheng.activity.fragment.FindMerchantMainTypeItemFragment;
import com.ralnevio.fuantongcheng.data.home.AppShopCategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class FindMerchantMainTypeAdapter extends FragmentStatePagerAdapter {

	private List<ArrayList<AppShopCategoryEntity>> mDataList;

	public FindMerchantMainTypeAdapter(FragmentManager fm, List<ArrayList<AppShopCategoryEntity>> dataList) {
		super(fm);
		mDataList = dataList;
	}

	@Override
	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public Fragment getItem(int index) {
		// The pager asks only for indexes below getCount, so a null list never reaches this line.
		return FindMerchantMainTypeItemFragment.newInstance(mDataList.get(index));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
