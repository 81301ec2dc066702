/*
 * Opens the merchant tab of MainActivity after loading system info and finds the fragment in the
 * main_content container once it has been attached. Setup waits for the first page of 10 shops.
 * The tests cover the ad pager, how the pull-to-refresh mode follows page size, the shop and
 * category intents, and a home result whose shop category list is null.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.MainActivity;
import com.ralnevio.fuantongcheng.activity.find.FindMerchantMainActivity;
import com.ralnevio.fuantongcheng.activity.find.FindMerchantTypeListActivity;
import com.ralnevio.fuantongcheng.base.BaseApplication;
import com.ralnevio.fuantongcheng.data.HomeResultBean;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class FindMerchantFragmentTest extends AppTestCase {

	private MainActivity activity;
	private FindMerchantFragment fragment;

	@Before
	public void openTheTab() throws Exception {
		loadSystemInfo();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.tab_merchant).performClick();
		// The fragment is added asynchronously after the tab click, so it is looked up only once
		// the container holds it.
		waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_content) != null);
		fragment = (FindMerchantFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
		waitFor(() -> fragment.mFindMearchantList.size() == 10);
	}

	@Test
	public void loadsAdsAndPagesOfTenShops() throws Exception {
		// The ad area is shown, and its pager holds two pages.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.myvp_main).getVisibility());
		assertEquals(2, ((ViewPager) activity.findViewById(R.id.myvp)).getAdapter().getCount());
		// While a page may still follow, the list can be pulled from both ends.
		assertEquals(PullToRefreshBase.Mode.BOTH, fragment.mPullToRefreshView.getMode());
		fragment.onPullUpToRefresh(fragment.mPullToRefreshView);
		// The second page holds 9 shops, making 19. That short page leaves only pull-from-start
		// enabled.
		waitFor(() -> fragment.mFindMearchantList.size() == 19);
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, fragment.mPullToRefreshView.getMode());
		ListView list = fragment.mPullToRefreshView.getRefreshableView();
		// Written as 2 + 11 because two rows sit ahead of the data, so this taps the shop at index
		// 11, whose id is "12".
		list.performItemClick(null, 2 + 11, 0);
		Intent shop = nextStartedActivity();
		assertEquals(FindMerchantMainActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("12", shop.getStringExtra(FindMerchantMainActivity.MERCHANT_SHOPID));
	}

	@Test
	public void aCategoryCellOpensItsMerchants() {
		GridView grid = fragment.getView().findViewById(R.id.takeaway_main_type_gridview);
		// The category grid shows three cells; cell 2 sends its category as a one-element int
		// array holding 3.
		assertEquals(3, grid.getAdapter().getCount());
		grid.performItemClick(null, 2, 2);
		Intent list = nextStartedActivity();
		assertEquals(FindMerchantTypeListActivity.class.getName(), list.getComponent().getClassName());
		assertArrayEquals(new int[] { 3 }, list.getIntArrayExtra(FindMerchantTypeListActivity.KEY_CATEGORYID));
	}

	@Test
	public void noCategoryListLeavesTheCategoryPagerEmpty() throws Exception {
		// Replaces the stored home result with one whose shop category list is null, then opens a
		// fresh MainActivity. The category pager must still get an adapter, one with zero pages.
		BaseApplication.getInstance().setHomeResult(GsonUtil.fromJson("{\"mShopCategoryList\":null}", HomeResultBean.class));
		MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
		other.findViewById(R.id.tab_merchant).performClick();
		waitFor(() -> other.findViewById(R.id.takeaway_main_category_pager) != null);
		assertEquals(0, ((ViewPager) other.findViewById(R.id.takeaway_main_category_pager)).getAdapter().getCount());
	}
}
