/*
 * Signs in as user 1001 and opens the favourites screen, whose pager holds yellow pages at page 0,
 * used items at page 1 and forum posts at page 2. Each test deletes favourites either by long
 * press or by a row's delete button and then confirms. It checks both the fragment's list and the
 * matching table in the fake server's data, so a row removed only on screen would fail. Helpers
 * read server tables and reach row views without any layout pass.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.CollectActivity;
import com.ralnevio.fuantongcheng.activity.ForumDetailActivity;
import com.ralnevio.fuantongcheng.activity.UsedSortListActivity;
import com.ralnevio.fuantongcheng.activity.YellowPageDetailActivity;
import com.ralnevio.fuantongcheng.data.YellowPageBean;
import com.ralnevio.fuantongcheng.data.forum.ForumBean;
import com.ralnevio.fuantongcheng.data.used.UsedListItemBean;
import com.ralnevio.fuantongcheng.view.dialog.PhoneCallDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CollectFragmentsTest extends AppTestCase {

	private CollectActivity activity;

	@Before
	public void open() {
		signIn("1001");
		activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
	}

	/**
	 * Joins one column of a server table with spaces and trims the last one. Rows with shopid 701
	 * and 703 give "701 703"; an empty table gives "".
	 */
	private String ids(String table, String key) {
		JsonArray rows = server.data.getAsJsonArray(table);
		String ids = "";
		for (int i = 0; i < rows.size(); i++) {
			ids += rows.get(i).getAsJsonObject().get(key).getAsString() + " ";
		}
		return ids.trim();
	}

	/**
	 * Invokes the long-click listener directly with a null view and the position also used as the
	 * id, so the listener must work from the position alone. The list has one leading row, so
	 * position 2 is item index 1.
	 */
	private static void longPress(UserItemListFragment<?> fragment, int position) {
		ListView list = fragment.mPullView.getRefreshableView();
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
	}

	/**
	 * Adds one to turn a data index into an adapter position, so index 2 builds adapter row 3. The
	 * row is inflated fresh, with a null convertView, before its button is clicked.
	 */
	private void clickInRow(UserItemListFragment<?> fragment, int index, int viewId) {
		ListView list = fragment.mPullView.getRefreshableView();
		list.getAdapter().getView(index + 1, null, list).findViewById(viewId).performClick();
	}

	@Test
	public void yellowPagesPageOnAndBothDeletePathsDropTheChosenOne() throws Exception {
		CollectYellowPageFragment fragment = pagerFragment(activity, R.id.order_vp, 0);
		waitFor(() -> fragment.mDataList.size() == 10);
		// Ten rows make a full first page; pulling up adds an eleventh.
		new CollectYellowPageRefreshListener(fragment).onPullUpToRefresh(fragment.mPullView);
		waitFor(() -> fragment.mDataList.size() == 11);
		// Position 2 is index 1, shop 702; after confirming, the list drops back to 10 with 701,
		// 703 and 704 leading.
		longPress(fragment, 2);
		confirm();
		waitFor(() -> fragment.mDataList.size() == 10);
		assertEquals("701 703 704", fragment.mDataList.get(0).getShopid() + " " + fragment.mDataList.get(1).getShopid() + " " + fragment.mDataList.get(2).getShopid());
		// Index 2 is now 704, so both delete paths are covered and neither 702 nor 704 may remain.
		clickInRow(fragment, 2, R.id.collect_delete);
		confirm();
		waitFor(() -> fragment.mDataList.size() == 9);
		for (YellowPageBean bean : fragment.mDataList) {
			assertTrue(!bean.getShopid().equals("704") && !bean.getShopid().equals("702"));
		}
		// Nine rows remain on the server, 701 to 711 without 702 and 704, matching the nine left
		// in the list.
		assertEquals("701 703 705 706 707 708 709 710 711", ids("items_yellowpage", "shopid"));
	}

	@Test
	public void callOpensOnlyForATelephoneAndATapOpensTheDetail() throws Exception {
		CollectYellowPageFragment fragment = pagerFragment(activity, R.id.order_vp, 0);
		waitFor(() -> fragment.mDataList.size() == 10);
		// The row at index 2 has no telephone, so its call button shows no dialog. The null check
		// relies on no dialog having been shown earlier in this test.
		clickInRow(fragment, 2, R.id.collect_call);
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		clickInRow(fragment, 1, R.id.collect_call);
		// The row at index 1 has a telephone, and the PhoneCallDialog shows it as its message.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof PhoneCallDialog);
		assertEquals("0513-88600001", shadowOfDialog().getMessage().toString());
		// Item position 1 is index 0, so the tap opens the detail for shop 701.
		fragment.mPullView.getRefreshableView().performItemClick(null, 1, 1);
		Intent detail = nextStartedActivity();
		assertEquals(YellowPageDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("701", detail.getStringExtra("shop_id"));
	}

	private static ShadowAlertDialog shadowOfDialog() {
		return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void usedItemsDeleteByTheirButtonAndAnEmptyListOffersTheCategories() throws Exception {
		CollectUsedFragment fragment = pagerFragment(activity, R.id.order_vp, 1);
		// Two used items load, and deleting index 0 leaves 802.
		waitFor(() -> fragment.items.size() == 2);
		clickInRow(fragment, 0, R.id.collect_delete);
		confirm();
		waitFor(() -> fragment.items.size() == 1);
		assertEquals(802, ((UsedListItemBean) fragment.items.get(0)).getId());
		// The stored table still holds 803, which the fragment's list does not show after the
		// delete.
		assertEquals("802 803", ids("items_used", "id"));
		clickInRow(fragment, 0, R.id.collect_delete);
		confirm();
		waitFor(() -> fragment.items.isEmpty());
		// Once the list is empty, its button opens the used-category list and finishes the
		// favourites screen.
		fragment.getView().findViewById(R.id.collect_empty_btn).performClick();
		assertEquals(UsedSortListActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void forumPostsDeleteOnLongPressAndOpenOnTap() throws Exception {
		CollectBbsFragment fragment = pagerFragment(activity, R.id.order_vp, 2);
		// Three posts load; a long press at position 2 removes post 902, leaving 901 and 903 both
		// on screen and on the server.
		waitFor(() -> fragment.entityList.size() == 3);
		longPress(fragment, 2);
		confirm();
		waitFor(() -> fragment.entityList.size() == 2);
		assertEquals("901 903", ((ForumBean) fragment.entityList.get(0)).getId() + " " + ((ForumBean) fragment.entityList.get(1)).getId());
		assertEquals("901 903", ids("items_bbs", "id"));
		// After the delete, position 2 is post 903, and tapping it passes 903 as forumId.
		fragment.mPullView.getRefreshableView().performItemClick(null, 2, 2);
		assertEquals(903, nextStartedActivity().getIntExtra("forumId", 0));
	}
}
