/*
 * Opens MineCouponActivity for a signed-in user and checks the coupon fragment inside it. The
 * tests cover paging, a long-press delete that only an expired coupon accepts, a notice popup that
 * closes by itself, and an empty view whose button reloads. Coupons come from the items_coupon
 * array of the test server data, which the tests edit to change what the next request returns.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.coupon.MineCouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MineCouponFragmentTest extends AppTestCase {

	/**
	 * Signs in before the activity is built, so the fragment's first load already uses this user
	 * id. The fragment sits in the flayout_merchant_frame container.
	 */
	private MineCouponFragment open(String userId) {
		signIn(userId);
		MineCouponActivity activity = Robolectric.buildActivity(MineCouponActivity.class).setup().get();
		return (MineCouponFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flayout_merchant_frame);
	}

	/**
	 * Calls the list's long-click listener directly with a null view and the position as the id as
	 * well, so the listener has to work from the position alone.
	 */
	private static void longPress(MineCouponFragment fragment, int position) {
		ListView list = fragment.mPullView.getRefreshableView();
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
	}

	@Test
	public void onlyAnExpiredCouponIsDroppedAndTheNoticeCloses() throws Exception {
		MineCouponFragment fragment = open("1001");
		// For user 1001 the first page holds 10 coupons, and a pull-up loads 2 more, giving 12.
		waitFor(() -> fragment.items.size() == 10);
		new MineCouponPullListener(fragment).onPullUpToRefresh(fragment.mPullView);
		waitFor(() -> fragment.items.size() == 12);
		// The coupon at position 1 gets no confirm dialog. Position 2 selects coupon 1102, which
		// can be deleted.
		longPress(fragment, 1);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		longPress(fragment, 2);
		assertEquals(1102, fragment.selbean.getId());
		confirm();
		// After the delete the list drops to 11 and a notice popup shows, then closes by itself.
		// The server's own array also holds 11 coupons.
		waitFor(() -> fragment.items.size() == 11 && fragment.noticePopupWindow != null);
		waitFor(() -> !fragment.noticePopupWindow.isShowing());
		assertEquals(11, server.data.getAsJsonArray("items_coupon").size());
		// A direct delete of 1101 is refused with the not-expired toast and leaves the list at 11.
		fragment.delPastCoupon(1101);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("优惠券未过期,不能删除", ShadowToast.getTextOfLatestToast());
		assertEquals(11, fragment.items.size());
	}

	@Test
	public void anEmptyListOffersARetryThatReloads() throws Exception {
		// User 1002 starts with no coupons, so the empty view shows. Adding one that ends in 2099
		// and pressing the retry button reloads the list to 1 coupon and hides the empty view.
		MineCouponFragment fragment = open("1002");
		View empty = fragment.getView().findViewById(R.id.collect_empty);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		JsonObject coupon = new JsonObject();
		coupon.addProperty("userid", "1002");
		coupon.addProperty("id", 1201);
		coupon.addProperty("end_date", "2099-01-01");
		server.data.getAsJsonArray("items_coupon").add(coupon);
		fragment.getView().findViewById(R.id.collect_empty_btn).performClick();
		waitFor(() -> fragment.items.size() == 1);
		assertEquals(View.GONE, empty.getVisibility());
	}
}
