/*
 * Robolectric tests drive the shop search screen the way a user does: text goes into the search
 * box, then the search label is clicked. Each test builds the activity with the extra "1". The
 * tests then check the toast for blank input, how the pull-to-refresh mode follows page size, the
 * empty layout when nothing matches, and the intent a result row starts. Results arrive
 * asynchronously, so assertions on loaded data come after waitFor.
 */
package com.ralnevio.fuantongcheng.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.ProdDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class FindMerchantShopSearchActivityTest extends AppTestCase {

	private FindMerchantShopSearchActivity activity;
	private PullToRefreshListView list;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(FindMerchantShopSearchActivity.class,
				new Intent().putExtra(FindMerchantShopSearchActivity.MERCHANT_SHOP_SEARCH, "1")).setup().get();
		list = activity.findViewById(R.id.plv_search_data);
	}

	/**
	 * Fills the box first and clicks second, because the click handler reads whatever text the box
	 * holds at that moment.
	 */
	private void search(String key) {
		((EditText) activity.findViewById(R.id.et_search)).setText(key);
		activity.findViewById(R.id.tv_search_name).performClick();
	}

	@Test
	public void blankInputAsksForAKeyword() {
		// Input made only of spaces must be rejected with the prompt toast, so blank input counts
		// as empty.
		search("   ");
		assertEquals("请输入要搜索的商品", ShadowToast.getTextOfLatestToast());
		// The mode is still PULL_FROM_END after the rejected search.
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, list.getMode());
	}

	@Test
	public void aFullPageOpensTheNextAndAShortOneEndsIt() throws Exception {
		search("奶茶");
		// A first page of 10 rows counts as full, so pulling from the end stays enabled.
		waitFor(() -> activity.mProdList.size() == 10);
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, list.getMode());
		// Calls the listener directly instead of simulating a gesture; a second page holding a
		// single row brings the total to 11, and that short page disables further paging.
		new SearchRefreshListener(activity).onPullUpToRefresh(list);
		waitFor(() -> activity.mProdList.size() == 11);
		assertEquals(PullToRefreshBase.Mode.DISABLED, list.getMode());
		assertEquals(View.GONE, activity.findViewById(R.id.empty_layout).getVisibility());
		// Position 2 maps to the product with id "102" in the fixture data, and the row opens it
		// with the "normal_come" entry marker.
		list.getRefreshableView().performItemClick(null, 2, 2);
		Intent detail = nextStartedActivity();
		assertEquals(ProdDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("102", detail.getStringExtra("prod_id_key"));
		assertEquals("normal_come", detail.getStringExtra("come_in"));
	}

	@Test
	public void noMatchShowsTheEmptyLayout() throws Exception {
		View empty = activity.findViewById(R.id.empty_layout);
		search("汉堡");
		// The empty layout only becomes visible once the unmatched search's response has been
		// handled, so the test waits for it before reading its first child's text.
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals("抱歉,没有搜索到该商品!", ((TextView) ((android.view.ViewGroup) empty).getChildAt(0)).getText().toString());
	}
}
