/*
 * Shows three tabs in order: yellow pages, second-hand, posts. newPage sends position 0 and 1 to
 * their own fragments, and every other position gets the forum fragment.
 */
package com.ralnevio.fuantongcheng.activity;

import android.support.v4.app.Fragment;

import com.ralnevio.fuantongcheng.activity.fragment.CollectBbsFragment;
import com.ralnevio.fuantongcheng.activity.fragment.CollectUsedFragment;
import com.ralnevio.fuantongcheng.activity.fragment.CollectYellowPageFragment;

/**
 * 我的收藏: yellow pages, second-hand items and forum posts.
 */
public class CollectActivity extends TabPagerActivity {

	@Override
	protected String[] tabTitles() {
		return new String[] { "黄页", "二手", "帖子" };
	}

	@Override
	protected Fragment newPage(int position) {
		return position == 0 ? new CollectYellowPageFragment() : position == 1 ? new CollectUsedFragment() : new CollectBbsFragment();
	}
}
