/*
 * Feeds the shop's picture pager with one InfoImagesItemFragment per picture string, passed in its
 * arguments. The list passed in is kept as it is, not copied, and the page count is its size.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * FragmentStatePagerAdapter can destroy off-screen pages and rebuild them later through getItem.
 */
class FindMerchantImagesAdapter extends FragmentStatePagerAdapter {

	private final List<String> pictures;

	FindMerchantImagesAdapter(FragmentManager fm, List<String> pictures) {
		super(fm);
		this.pictures = pictures;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = new InfoImagesItemFragment();
		Bundle bundle = new Bundle();
		bundle.putString(InfoImagesItemFragment.INFO_IMAGES_KEY, pictures.get(position));
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getCount() {
		return pictures.size();
	}
}
