/*
 * Opens the commodity tab of MainActivity and finds its fragment by a tag that is the tab's id as
 * a string. Setup waits until both the product list and the used-category list have loaded, since
 * they arrive separately. The tests check the grid's span layout, paging, the product a cell
 * opens, and where the category grid cells lead.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.MainActivity;
import com.ralnevio.fuantongcheng.activity.ProdDetailsActivity;
import com.ralnevio.fuantongcheng.activity.find.FindShopListActivity;
import com.ralnevio.fuantongcheng.activity.find.FindShopMenuTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class FindCommodityFragmentTest extends AppTestCase {

	private FindCommodityFragment fragment;

	@Before
	public void openTheTab() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.tab_commodity).performClick();
		fragment = (FindCommodityFragment) activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_commodity));
		// Waits for both loads together, 10 products and 3 categories, so neither test can run
		// against a partly filled screen.
		waitFor(() -> fragment.mFindProdList.size() == 10 && fragment.usedSortList.size() == 3);
	}

	@Test
	public void productsPageOnUnderAHeaderAcrossBothColumns() throws Exception {
		RecyclerView list = fragment.mPullView.getRefreshableView();
		GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
		// Adapter position 0 is a header that spans both columns; product cells span one.
		assertEquals(2, spans.getSpanSize(0));
		assertEquals(1, spans.getSpanSize(1));
		new FindCommodityRefreshListener(fragment).onPullUpToRefresh(fragment.mPullView);
		waitFor(() -> fragment.mFindProdList.size() == 20);
		// Two pages of 10 give 20 products, and the header makes 21 adapter items.
		assertEquals(21, list.getAdapter().getItemCount());
		// A view holder exists only after the RecyclerView has laid out that position, so the test
		// waits before clicking it.
		waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
		// Adapter position 2 is product index 1, whose id is "102".
		list.findViewHolderForAdapterPosition(2).itemView.performClick();
		Intent detail = nextStartedActivity();
		assertEquals(ProdDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("102", detail.getStringExtra("prod_id_key"));
	}

	@Test
	public void categoryZeroAndAnotherOpenTheirScreens() throws Exception {
		waitFor(() -> fragment.getView().findViewById(R.id.takeaway_main_type_gridview) != null);
		GridView grid = fragment.getView().findViewById(R.id.takeaway_main_type_gridview);
		// Cell 0 opens the menu-type screen. Cell 1 opens a shop list that carries its category id
		// "11" and title 饮品 as extras.
		grid.performItemClick(null, 0, 0);
		assertEquals(FindShopMenuTypeActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
		grid.performItemClick(null, 1, 1);
		Intent list = nextStartedActivity();
		assertEquals(FindShopListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("11", list.getStringExtra("category_id"));
		assertEquals("饮品", list.getStringExtra("title"));
	}
}
