/*
 * Tests the launch path. SplashActivity loads the system info from the test AppServer, stores it
 * and finishes. It then starts MainActivity, which opens on the home tab. Push extras in the
 * launch intent are passed on, so MainActivity opens the mapped screen or the chat list after it
 * is set up.
 */
package com.ralnevio.fuantongcheng;

import android.content.Intent;
import android.widget.RadioGroup;

import com.ralnevio.fuantongcheng.activity.MainActivity;
import com.ralnevio.fuantongcheng.activity.forum.ForumMainAllTypeActivity;
import com.ralnevio.fuantongcheng.activity.im.ChatMsgMainActivity;
import com.ralnevio.fuantongcheng.base.BaseApplication;
import com.ralnevio.fuantongcheng.config.GlobalData;
import com.ralnevio.fuantongcheng.config.ThemeConfig;
import com.ralnevio.fuantongcheng.data.HomeResultBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTestCase {

	/**
	 * Runs the splash until it finishes, checks that it started MainActivity, and sets up
	 * MainActivity with that same intent so any push extras reach it.
	 */
	private MainActivity startThroughSplash(Intent extras) throws Exception {
		final ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, extras).setup();
		waitFor(() -> splash.get().isFinishing());
		Intent main = nextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, main).setup().get();
	}

	@Test
	public void launcherLoadsSystemInfoAndOpensTheTabs() throws Exception {
		MainActivity activity = startThroughSplash(new Intent());
		HomeResultBean home = BaseApplication.getInstance().getHomeResult();
		// The counts and theme style 1 are the values the AppServer answers with; the same home
		// result must also be saved under PLATEFORM_HOME_KEY.
		assertEquals(4, home.getmForumCategory().size());
		assertEquals(3, home.getmShopCategoryList().size());
		assertEquals(1, ThemeConfig.themeStyle);
		HomeResultBean saved = (HomeResultBean) BaseApplication.getInstance().getPlateformPreference(BaseApplication.getInstance())
				.getObject(BaseApplication.PLATEFORM_HOME_KEY);
		assertEquals(4, saved.getmForumCategory().size());
		assertEquals(R.id.tab_home, ((RadioGroup) activity.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
		// A plain launch starts nothing after MainActivity.
		assertEquals(null, nextStartedActivity());
	}

	@Test
	public void unreachableServerStillOpensTheTabsWithAnEmptyConfig() throws Exception {
		// With the server stopped before launch the request fails, yet the splash still moves on
		// and the app holds an empty category list.
		server.stop();
		startThroughSplash(new Intent());
		assertTrue(BaseApplication.getInstance().getHomeResult().getmForumCategory().isEmpty());
	}

	@Test
	public void pushMappingIsHandedOnAndOpened() throws Exception {
		// A push mapping of type 4 is handed through the splash, and MainActivity opens the forum
		// list and records 4 as the open type.
		startThroughSplash(new Intent().putExtra("INTENT_JPUSH_EXTRA_KEY", "{\"type\":4,\"id\":\"0\"}").putExtra("from", 1));
		Intent opened = nextStartedActivity();
		assertEquals(ForumMainAllTypeActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(4, GlobalData.openType);
	}

	@Test
	public void pushWithoutMappingOpensTheChatList() throws Exception {
		// A "type" extra with no mapping opens the chat list, and the type is forwarded to it.
		startThroughSplash(new Intent().putExtra("type", 1));
		Intent opened = nextStartedActivity();
		assertNotNull(opened);
		assertEquals(ChatMsgMainActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(1, opened.getIntExtra("type", -1));
	}
}
