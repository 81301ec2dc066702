/*
 * Tests the shop page. Each test opens it through HomeStateHelper mappings or a direct intent and
 * waits for the shop and its pages to load from the server. The tests cover the tab colours
 * following the pager, the menu page and cart badge, the cart's sign-in check, and the title
 * menu's unread count and share link.
 */
package com.ralnevio.fuantongcheng.activity.find;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.CartActivity;
import com.ralnevio.fuantongcheng.activity.LoginActivity;
import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.config.GlobalData;
import com.ralnevio.fuantongcheng.data.database.ChatGroupMsgDB;
import com.ralnevio.fuantongcheng.data.home.AppShortcutEntity;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindMerchantMainActivityTest extends AppTestCase {

	private FindMerchantMainActivity activity;
	private ViewPager pager;

	/**
	 * Opens the page the way a home shortcut would: it parses the mapping JSON, lets
	 * HomeStateHelper start the activity, then sets up the activity from that started intent.
	 */
	private void open(String mapping) throws Exception {
		HomeStateHelper.openMapping(RuntimeEnvironment.getApplication(), GsonUtil.fromJson(mapping, AppShortcutEntity.Mapping.class));
		show(nextStartedActivity());
	}

	private void show(Intent intent) throws Exception {
		activity = Robolectric.buildActivity(FindMerchantMainActivity.class, intent).setup().get();
		pager = activity.findViewById(R.id.vp_parent);
		// Both the shop and the pager adapter arrive only after the server answers, so every test
		// waits for them.
		waitFor(() -> activity.findBusinessShop != null && pager.getAdapter() != null);
	}

	private int tabColor(int id) {
		return ((TextView) activity.findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void loadsTheShopAndItsPagesAndTabsFollowSwipes() throws Exception {
		// A mapping of type 1 with id 1 opens shop 1 on its first page.
		open("{\"type\":1,\"id\":\"1\",\"from\":1}");
		assertEquals("品味奶茶店", activity.findBusinessShop.shopname);
		// Three pages, one for each tab: introduce, menu and the third tab; the selected tab's
		// text is red.
		assertEquals(3, pager.getAdapter().getCount());
		int red = activity.getResources().getColor(R.color.red_e9);
		assertEquals(red, tabColor(R.id.tv_merchant_introduce));
		// The address is filled in after its own load, so the test waits until the text is not
		// empty.
		waitFor(() -> ((TextView) pager.findViewById(R.id.shop_address_tv)).getText().length() > 0);
		assertEquals("富安镇人民路1号", ((TextView) pager.findViewById(R.id.shop_address_tv)).getText().toString());
		// Moving to page 2 turns the third tab red and the first tab back to another colour.
		pager.setCurrentItem(2);
		assertEquals(red, tabColor(R.id.tv_merchant_ram));
		assertTrue(red != tabColor(R.id.tv_merchant_introduce));
		// Tapping the menu tab moves the pager to page 1 and highlights that tab.
		activity.findViewById(R.id.tv_merchant_menu).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(red, tabColor(R.id.tv_merchant_menu));
	}

	@Test
	public void menuMappingOpensTheMenuAndAddingRaisesTheCartBadge() throws Exception {
		// Type 93 opens the same activity, but starting on the menu page.
		open("{\"type\":93,\"id\":\"1\",\"from\":1}");
		assertEquals(1, pager.getCurrentItem());
		waitFor(() -> menuRows() != null);
		ViewGroup rows = menuRows();
		// Two adds on one product and one on another should bring the badge and the shared cart
		// number to 3.
		rows.getChildAt(1).findViewById(R.id.prod_add).performClick();
		rows.getChildAt(1).findViewById(R.id.prod_add).performClick();
		rows.getChildAt(2).findViewById(R.id.prod_add).performClick();
		TextView badge = activity.findViewById(R.id.cart_number_tv);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("3", badge.getText().toString());
		assertEquals(3, GlobalData.cartNumber);
		// Reopened with only a shop id and no mapping, the page starts on page 0 again.
		show(new Intent(activity, FindMerchantMainActivity.class).putExtra(FindMerchantMainActivity.MERCHANT_SHOPID, "2"));
		assertEquals(0, pager.getCurrentItem());
	}

	/**
	 * Finds the menu page's row layout among the pager's children, and counts it as ready only
	 * once its second child has an add button; until then it returns null, which the wait above
	 * polls.
	 */
	private ViewGroup menuRows() {
		for (int i = 0; i < pager.getChildCount(); i++) {
			LinearLayout rows = pager.getChildAt(i).findViewById(R.id.shop_list_layout);
			if (rows != null && rows.getChildCount() > 0 && rows.getChildAt(1).findViewById(R.id.prod_add) != null) {
				return rows;
			}
		}
		return null;
	}

	@Test
	public void cartAsksSignedOutUsersToSignIn() throws Exception {
		// Signed out, the cart button sends the user to LoginActivity; after signIn the same tap
		// opens CartActivity.
		open("{\"type\":1,\"id\":\"1\",\"from\":1}");
		activity.findViewById(R.id.rlayout_buy_cart).performClick();
		assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
		signIn("1001");
		activity.findViewById(R.id.rlayout_buy_cart).performClick();
		assertEquals(CartActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void signedInMenuShowsUnreadMessagesAndSharesTheShopLink() throws Exception {
		signIn("1001");
		// An unread chat row for user 1001 goes into the database before the page opens, so the
		// page can show one unread message.
		ChatGroupMsgDB.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.execSQL("INSERT INTO chat_msg (user_id, content) VALUES ('1001', '在吗')");
		open("{\"type\":1,\"id\":\"1\",\"from\":1}");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.right_msg_num).getVisibility());
		activity.findViewById(R.id.iv_right).performClick();
		// The title menu opens as a pop-up window: row 1 is the message row with its count, and
		// row 0 starts the share.
		ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("消息 (1)", ((TextView) menu.getChildAt(1)).getText().toString());
		menu.getChildAt(0).performClick();
		Intent chooser = nextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		// The shared text must carry the shop's QR code path with shop id 1 and the signed-in user
		// id 1001.
		assertTrue(text, text.contains("shop/qrcode?shop_id=1&userid=1001"));
	}
}
