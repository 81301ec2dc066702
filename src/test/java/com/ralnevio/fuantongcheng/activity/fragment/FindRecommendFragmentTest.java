/*
 * Signs in as user 1001 and opens the recommend tab, whose shop rows are plain children of a
 * layout rather than adapter items. The tests read buttons inside those rows by id. They check
 * that the coupon and red-packet buttons act only for shops that qualify, that closing a notice
 * clears it from the shop bean, and that the more button opens the full list.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.MainActivity;
import com.ralnevio.fuantongcheng.activity.RecommendShopListActivity;
import com.ralnevio.fuantongcheng.activity.RedPacketMainActivity;
import com.ralnevio.fuantongcheng.activity.coupon.CouponGetActivity;
import com.ralnevio.fuantongcheng.data.find.FindGZMerchantBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class FindRecommendFragmentTest extends AppTestCase {

	private FindRecommendFragment fragment;

	@Before
	public void openTheTab() throws Exception {
		signIn("1001");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.tab_recommend).performClick();
		fragment = (FindRecommendFragment) activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_recommend));
		// Both shop rows must be inflated before any row view is read.
		waitFor(() -> fragment.shopList.getChildCount() == 2);
	}

	private View inRow(int row, int id) {
		return fragment.shopList.getChildAt(row).findViewById(id);
	}

	@Test
	public void couponAndRedPacketOpenOnlyAboveZero() {
		// Row 0 offers a coupon but no red packet, so its lucky button is hidden.
		assertEquals(View.VISIBLE, inRow(0, R.id.recommend_coupon).getVisibility());
		assertEquals(View.GONE, inRow(0, R.id.recommend_lucky).getVisibility());
		// performClick runs the listener even on a hidden view, so the missing intent shows the
		// handler itself starts nothing for this shop.
		inRow(0, R.id.recommend_lucky).performClick();
		assertNull(nextStartedActivity());
		inRow(0, R.id.recommend_coupon).performClick();
		// The coupon screen gets shop id "1". Row 1's red-packet screen gets shop id "3" under
		// KEY_SHOPID.
		Intent coupons = nextStartedActivity();
		assertEquals(CouponGetActivity.class.getName(), coupons.getComponent().getClassName());
		assertEquals("1", coupons.getStringExtra("shop_id_coupons"));
		inRow(1, R.id.recommend_lucky).performClick();
		Intent lucky = nextStartedActivity();
		assertEquals(RedPacketMainActivity.class.getName(), lucky.getComponent().getClassName());
		assertEquals("3", lucky.getStringExtra("KEY_SHOPID"));
	}

	@Test
	public void closingANoticeClearsItAndMoreOpensTheList() {
		// The coupon button's tag holds the row's shop bean, so the test can read the data behind
		// the row.
		FindGZMerchantBean shop = (FindGZMerchantBean) inRow(0, R.id.recommend_coupon).getTag();
		assertEquals("新品上市,第二杯半价", shop.getNotice());
		// Row 1 has no notice, so its notice view is hidden from the start.
		assertEquals(View.GONE, inRow(1, R.id.recommend_notice).getVisibility());
		// Closing the notice sets the bean's notice to null as well as hiding it, so the cleared
		// state is kept in the data too.
		inRow(0, R.id.recommend_notice_close).performClick();
		assertNull(shop.getNotice());
		assertEquals(View.GONE, inRow(0, R.id.recommend_notice).getVisibility());
		fragment.getView().findViewById(R.id.recommend_more).performClick();
		assertEquals(RecommendShopListActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
	}
}
