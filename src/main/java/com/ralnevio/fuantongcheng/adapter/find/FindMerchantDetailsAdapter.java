/*
 * Pages of one shop's details: three fragments, each given the same shop in its arguments under
 * KEY_SHOP.
 */
package com.ralnevio.fuantongcheng.adapter.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnevio.fuantongcheng.activity.fragment.FindMerchantIntroduceFragment;
import com.ralnevio.fuantongcheng.activity.fragment.FindMerchantMenuFragment;
import com.ralnevio.fuantongcheng.activity.fragment.FindMerchantRamFragment;
import com.ralnevio.fuantongcheng.data.find.FindBusinessShop;

/**
 * A merchant's pages: introduce, menu, remarks.
 */
public class FindMerchantDetailsAdapter extends FragmentPagerAdapter {

	public static final String KEY_SHOP = "shop";

	private final FindBusinessShop shop;

	public FindMerchantDetailsAdapter(FragmentManager fm, FindBusinessShop shop) {
		super(fm);
		this.shop = shop;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions 0 and 1 give introduce and menu; any other position gives the remarks
		// fragment.
		Fragment fragment = position == 0 ? new FindMerchantIntroduceFragment()
				: position == 1 ? new FindMerchantMenuFragment() : new FindMerchantRamFragment();
		Bundle bundle = new Bundle();
		// putSerializable needs FindBusinessShop to be Serializable, and each page gets its own
		// bundle.
		bundle.putSerializable(KEY_SHOP, shop);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getCount() {
		// This fixed count must stay in step with the three branches in getItem.
		return 3;
	}
}
