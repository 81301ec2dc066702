/*
 * Opens the takeaway main screen the way a home shortcut mapping does, then checks its shop list,
 * banner, paging and click targets. The @Before step sets a GPS fix and lets
 * HomeStateHelper.openMapping start an activity. It then rebuilds that started intent with
 * Robolectric and waits for the first 10 shops to load.
 */
package com.ralnevio.fuantongcheng.activity.takeaway;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.find.FindMerchantMainActivity;
import com.ralnevio.fuantongcheng.activity.forum.ForumMainAllTypeActivity;
import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.config.GlobalData;
import com.ralnevio.fuantongcheng.data.home.AppShortcutEntity;
import com.ralnevio.fuantongcheng.location.CurrentLocation;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TakeAwayMainActivityTest extends AppTestCase {

	private TakeAwayMainActivity activity;

	/**
	 * The location is placed on the shadow LocationManager before the activity is built, so the
	 * first shop load can already use it.
	 */
	@Before
	public void openAtALocation() throws Exception {
		loadSystemInfo();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(32.7);
		here.setLongitude(120.56);
		ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE));
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		// Mapping type 3 with id "0" starts an activity. Its intent is reused to build
		// TakeAwayMainActivity, so the activity gets whatever extras the mapping put there.
		HomeStateHelper.openMapping(RuntimeEnvironment.getApplication(), new AppShortcutEntity.Mapping(3, "0"));
		activity = Robolectric.buildActivity(TakeAwayMainActivity.class, nextStartedActivity()).setup().get();
		waitFor(() -> activity.outShopBeanList.size() == 10);
	}

	@Test
	public void loadsAdsAndTheNearestShopsFirstAndPagesOn() throws Exception {
		// The fix reaches CurrentLocation, and shops 11 and 15 come first for 32.7, 120.56.
		assertEquals(32.7, CurrentLocation.latitude, 0);
		assertEquals(11, activity.outShopBeanList.get(0).id);
		assertEquals(15, activity.outShopBeanList.get(1).id);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.myvp_main).getVisibility());
		// The next page adds one shop, id 1, at index 10.
		activity.onPullUpToRefresh(activity.takeAwayInfoLsv);
		waitFor(() -> activity.outShopBeanList.size() == 11);
		assertEquals(1, activity.outShopBeanList.get(10).id);
	}

	@Test
	public void aShopOpensItsMenuAndAMenuEntryItsMapping() throws Exception {
		// List position 3 opens shop 15, the entry at index 1 of outShopBeanList. List positions
		// therefore run two ahead of list indexes.
		activity.takeAwayInfoLsv.getRefreshableView().performItemClick(null, 3, 3);
		Intent shop = nextStartedActivity();
		assertEquals(FindMerchantMainActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("15", shop.getStringExtra(FindMerchantMainActivity.MERCHANT_SHOPID));
		// Opening a shop is expected to set GlobalData.openType to 93 before the merchant page
		// starts.
		assertEquals(93, GlobalData.openType);
		// The merchant page is built from the same intent and loads asynchronously, so the product
		// name view is awaited before it is read.
		FindMerchantMainActivity page = Robolectric.buildActivity(FindMerchantMainActivity.class, shop).setup().get();
		waitFor(() -> page.findViewById(R.id.prod_name) != null);
		assertEquals("麻辣烫", ((TextView) page.findViewById(R.id.prod_name)).getText().toString());
		GridView menu = activity.findViewById(R.id.takeaway_main_type_gridview);
		// Menu grid position 2 opens the forum type list, which is that entry's mapping.
		menu.performItemClick(null, 2, 2);
		assertEquals(ForumMainAllTypeActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
	}
}
