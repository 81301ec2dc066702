/*
 * Tests the merchant type list opened from a home shortcut mapping with type 2 and id "1". The
 * activity is built from the intent the mapping started, and the fragment is found in its frame.
 * Setup waits for the first 10 shops. The pick helper opens a filter label's popup, taps a row and
 * waits until the shop order changes. The tests then compare shop id strings to check sorting,
 * area and type filters, and the shop a row opens.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.find.FindMerchantMainActivity;
import com.ralnevio.fuantongcheng.activity.find.FindMerchantTypeListActivity;
import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.data.find.FindMerchantBean;
import com.ralnevio.fuantongcheng.data.home.AppShortcutEntity;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FindMerchantTypeListFragmentTest extends AppTestCase {

	private FindMerchantTypeListActivity activity;
	private FindMerchantTypeListFragment fragment;

	@Before
	public void openByMapping() throws Exception {
		loadSystemInfo();
		HomeStateHelper.openMapping(RuntimeEnvironment.getApplication(), GsonUtil.fromJson("{\"type\":2,\"id\":\"1\"}", AppShortcutEntity.Mapping.class));
		activity = Robolectric.buildActivity(FindMerchantTypeListActivity.class, nextStartedActivity()).setup().get();
		fragment = (FindMerchantTypeListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flayout_merchant_frame);
		waitFor(() -> fragment.mFindMearchantList.size() == 10);
	}

	/**
	 * Joins the shop ids in list order with spaces, trimmed, for example "3 11 13".
	 */
	private String shopIds() {
		String ids = "";
		for (FindMerchantBean shop : fragment.mFindMearchantList) {
			ids += shop.shopid + " ";
		}
		return ids.trim();
	}

	/**
	 * Records the order before the pick and waits until it differs. A pick that leaves the order
	 * unchanged never satisfies the wait.
	 */
	private PopupWindow pick(int label, int position) throws Exception {
		final String before = shopIds();
		activity.findViewById(label).performClick();
		// The popup is taken as the latest one shown by the application, so the label click must
		// have opened it.
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) pop.getContentView().findViewById(R.id.filter_lv)).performItemClick(null, position, position);
		waitFor(() -> !shopIds().equals(before));
		return pop;
	}

	@Test
	public void sortAndAreaChangeOrderAndRows() throws Exception {
		// The default order as loaded from the server.
		assertEquals("3 11 13 14 15 16 17 2 18 19", shopIds());
		// Sort option 1 reorders the list, dismisses the popup and sets the sort label to 离我最近.
		assertFalse(pick(R.id.shop_sort_tv, 1).isShowing());
		assertEquals("1 3 13 14 15 16 17 18 2 19", shopIds());
		assertEquals("离我最近", fragment.shopSoftItem.getText().toString());
		// Area option 1 narrows the list to shop 2 alone and updates the area label.
		pick(R.id.shop_sq_tv, 1);
		assertEquals("2", shopIds());
		assertEquals("中心街商圈", fragment.shopSqTypeTv.getText().toString());
	}

	@Test
	public void shopTypePickReloadsAndARowOpensItsShop() throws Exception {
		// Tapping the popup's content view outside the list dismisses it without changing the
		// filter.
		activity.findViewById(R.id.shop_type_tv).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		pop.getContentView().performClick();
		assertFalse(pop.isShowing());
		// Type option 2 reloads with five shops, and the type label becomes 生活服务.
		pick(R.id.shop_type_tv, 2);
		assertEquals("6 5 10 4 12", shopIds());
		assertEquals("生活服务", fragment.shopTypeItem.getText().toString());
		((ListView) activity.findViewById(android.R.id.list)).performItemClick(null, 1, 1);
		Intent shop = nextStartedActivity();
		assertEquals(FindMerchantMainActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("6", shop.getStringExtra(FindMerchantMainActivity.MERCHANT_SHOPID));
		// With the list at the top, the move-to-top button stays hidden.
		assertEquals(View.GONE, fragment.mMoveToTop.getVisibility());
	}
}
