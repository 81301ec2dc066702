/*
 * Signs in as user 1001 and switches the loaded system info to home type 1, so MainActivity shows
 * IndexHomeFragment under the home tab's tag. Setup waits until the module container holds all its
 * views. The tests check that the loading bar is gone once the modules are in, that the
 * move-to-top button follows scrolling, that an online broadcast refreshes the unread badge from
 * the chat database, and that search and the title menu start their screens.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.MainActivity;
import com.ralnevio.fuantongcheng.activity.ScanCaptureActivity;
import com.ralnevio.fuantongcheng.activity.SearchActivity;
import com.ralnevio.fuantongcheng.base.BaseApplication;
import com.ralnevio.fuantongcheng.core.im.OnLineResp;
import com.ralnevio.fuantongcheng.data.HomeResultBean;
import com.ralnevio.fuantongcheng.data.database.ChatGroupMsgDB;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class IndexHomeFragmentTest extends AppTestCase {

	private IndexHomeFragment fragment;

	@Before
	public void openTheOldHome() throws Exception {
		signIn("1001");
		// Round-trips the system info through Gson and edits the JSON text. The replace only
		// matches Gson's compact form "home_type":0, then the result is parsed back and stored as
		// the home result before the activity is built.
		String json = new Gson().toJson(loadSystemInfo()).replace("\"home_type\":0", "\"home_type\":1");
		BaseApplication.getInstance().setHomeResult(GsonUtil.fromJson(json, HomeResultBean.class));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		fragment = (IndexHomeFragment) activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_home));
		LinearLayout views = fragment.getView().findViewById(R.id.home_views);
		// Waits until the module container holds 4 + 1 + 10 children, the full set of home
		// modules.
		waitFor(() -> views.getChildCount() == 4 + 1 + 10);
	}

	@Test
	public void theModulesReplaceTheLoadingBarAndMoveToTopFollowsTheScroll() throws Exception {
		assertEquals(View.GONE, fragment.loadingBar.getVisibility());
		// The bar is hidden and has no animation left attached.
		assertNull(fragment.loadingBar.getAnimation());
		View scroll = (View) fragment.getView().findViewById(R.id.home_views).getParent();
		// Scrolling one pixel past mHeight shows the move-to-top button; scrolling back to 0 hides
		// it again.
		scroll.scrollTo(0, fragment.mHeight + 1);
		assertEquals(View.VISIBLE, fragment.mMoveToTop.getVisibility());
		scroll.scrollTo(0, 0);
		assertEquals(View.GONE, fragment.mMoveToTop.getVisibility());
	}

	@Test
	public void anOnlineBroadcastRefreshesTheCount() throws Exception {
		TextView badge = fragment.getView().findViewById(R.id.title_badge);
		assertEquals(View.GONE, badge.getVisibility());
		// Writes an unread chat row for user 1001 straight into the database. The badge reflects
		// it only after the online broadcast arrives.
		ChatGroupMsgDB.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.execSQL("INSERT INTO chat_msg (user_id, content) VALUES ('1001', '在吗')");
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
				new Intent("com.ralnevio.fuantongcheng.MSG_ACTION_ONLINE").putExtra("com.ralnevio.fuantongcheng.MSG_EXTRAS_DATA", new OnLineResp()));
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		// One stored message gives a badge of "1".
		assertEquals("1", badge.getText().toString());
	}

	@Test
	public void searchAndMenuOpenTheirScreens() {
		fragment.getView().findViewById(R.id.search_view).performClick();
		assertEquals(SearchActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
		fragment.getView().findViewById(R.id.title_menu).performClick();
		((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
		assertEquals(ScanCaptureActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
	}
}
