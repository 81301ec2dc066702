/*
 * Sends JPush broadcasts to the app's receiver and checks the push count in HomeStateHelper and
 * where an opened notification leads. With an activity on OActivityStack, the mapping opens its
 * target in a new task. With none, SplashActivity gets the mapping and a from flag.
 */
package com.ralnevio.fuantongcheng.receiver;

import android.app.Activity;
import android.content.Intent;

import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.SplashActivity;
import com.ralnevio.fuantongcheng.activity.forum.ForumMainAllTypeActivity;
import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.core.ui.OActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyReceiverTest extends AppTestCase {

	/**
	 * The extra is JSON whose mapping field is itself a JSON string, so the inner quotes are
	 * escaped twice. The receiver passes on the inner text {"type":4,"id":"0"}.
	 */
	private static final String MAPPING = "{\"mapping\":\"{\\\"type\\\":4,\\\"id\\\":\\\"0\\\"}\"}";

	@Before
	public void noActivityOpen() {
		// Empties OActivityStack so each test starts with no activity known to the app.
		for (Activity top; (top = OActivityStack.create().topActivity()) != null;) {
			OActivityStack.create().removeActivity(top);
		}
	}

	private static void push(String action, String extra) throws Exception {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extra));
		// idle runs the broadcast on the main looper before the caller checks any result.
		idle();
	}

	private static int pushCount() {
		return HomeStateHelper.getPushNumber(RuntimeEnvironment.getApplication());
	}

	@Test
	public void aReceivedNotificationRaisesThePushCountAndAnOpenedOneLowersItAndOpensItsMapping() throws Exception {
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "");
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "");
		// Two received notifications give a count of 2, and opening one lowers it to 1.
		assertEquals(2, pushCount());
		// MainActivity is built so the stack holds an activity. The activities it starts are then
		// drained, so the next one read is the mapping's target.
		Robolectric.buildActivity(com.ralnevio.fuantongcheng.activity.MainActivity.class).setup();
		while (nextStartedActivity() != null) {
			continue;
		}
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, MAPPING);
		assertEquals(1, pushCount());
		Intent opened = nextStartedActivity();
		assertEquals(ForumMainAllTypeActivity.class.getName(), opened.getComponent().getClassName());
		assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void withNoActivityTheSplashScreenGetsTheMapping() throws Exception {
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, MAPPING);
		// With nothing received, opening a notification leaves the count at 0. The splash gets the
		// inner mapping text under INTENT_JPUSH_EXTRA_KEY together with from = 1.
		assertEquals(0, pushCount());
		Intent splash = nextStartedActivity();
		assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
		assertEquals("{\"type\":4,\"id\":\"0\"}", splash.getStringExtra("INTENT_JPUSH_EXTRA_KEY"));
		assertEquals(1, splash.getIntExtra("from", 0));
	}
}
