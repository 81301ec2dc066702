/*
 * Checks the five-tab takeaway order screen. Each tab's fragment lists orders of one status, the
 * counts reach the tab titles, and nothing is fetched when signed out. Fragments are looked up
 * from the order_vp ViewPager through pagerFragment, and orders come from the server's
 * takeaway_orders array, which a test may extend before the activity is built.
 */
package com.ralnevio.fuantongcheng.activity.takeaway;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.data.takeaway.TakeawayOrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TakeAwayOrderActivityTest extends AppTestCase {

	private TakeAwayOrderActivity activity;

	private TakeAwayOrderFragment page(int position) throws Exception {
		return pagerFragment(activity, R.id.order_vp, position);
	}

	/**
	 * Joins each tab's text with one space and trims the trailing space, for example "A(1) B(2)".
	 */
	private String tabTitles() {
		LinearLayout tabs = activity.findViewById(R.id.order_tabs);
		String titles = "";
		for (int i = 0; i < tabs.getChildCount(); i++) {
			titles += ((TextView) tabs.getChildAt(i)).getText() + " ";
		}
		return titles.trim();
	}

	@Test
	public void eachTabListsItsOrdersAndTheCountsReachTheTitles() throws Exception {
		signIn("1001");
		JsonArray orders = server.data.getAsJsonArray("takeaway_orders");
		// Adds 12 copies of the third order. That order is the only paid one at first, so the paid
		// tab gets 1 + 12 = 13, more than one page of 10.
		for (int i = 0; i < 12; i++) {
			orders.add(orders.get(2).deepCopy());
		}
		activity = Robolectric.buildActivity(TakeAwayOrderActivity.class).setup().get();
		TakeAwayOrderFragment toPay = page(0);
		waitFor(() -> toPay.takeawayOrderList.size() == 2);
		// Every tab title already carries its count once the first tab has loaded.
		assertEquals("未支付(2) 已支付(13) 到场付款(0) 已配送(1) 已完成(3)", tabTitles());
		TakeAwayOrderFragment paid = page(1);
		waitFor(() -> paid.takeawayOrderList.size() == 10);
		// The listener gets a null view, so paging has to work from the fragment alone. The second
		// page brings 10 + 3 = 13.
		new OrderRefreshListener(paid).onPullUpToRefresh(null);
		waitFor(() -> paid.takeawayOrderList.size() == 13);
		ViewPager pager = activity.findViewById(R.id.order_vp);
		// Moving far away and back must keep the paid list at 13, neither resetting it to one page
		// nor appending a duplicate page.
		pager.setCurrentItem(4, false);
		pager.setCurrentItem(1, false);
		assertEquals(13, paid.takeawayOrderList.size());
		TakeAwayOrderFragment finished = page(4);
		waitFor(() -> finished.takeawayOrderList.size() == 3);
		// The finished tab holds only orders with status 6.
		for (TakeawayOrderBean order : finished.takeawayOrderList) {
			assertEquals(6, order.order_status);
		}
		ListView list = finished.getView().findViewById(android.R.id.list);
		// Clicking the second finished order sends an ACTION_VIEW intent whose URL ends in
		// order/5005.
		list.performItemClick(null, 1, 1);
		Intent browser = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertTrue(browser.getDataString().endsWith("order/5005"));
		// The on-site payment tab has no orders, so its empty layout becomes visible.
		TakeAwayOrderFragment onSite = page(2);
		View empty = onSite.getView().findViewById(R.id.emptylayout);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
	}

	@Test
	public void signedOutNothingIsAsked() throws Exception {
		// With nobody signed in, the titles carry no counts, the list stays empty and no dialog is
		// shown.
		activity = Robolectric.buildActivity(TakeAwayOrderActivity.class).setup().get();
		TakeAwayOrderFragment toPay = page(0);
		idle();
		assertEquals("未支付 已支付 到场付款 已配送 已完成", tabTitles());
		assertEquals(0, toPay.takeawayOrderList.size());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
