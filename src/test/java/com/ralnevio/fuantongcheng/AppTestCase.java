package com.ralnevio.fuantongcheng;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.ralnevio.fuantongcheng.base.BaseApplication;
import com.ralnevio.fuantongcheng.config.AppConstants;
import com.ralnevio.fuantongcheng.data.HomeResultBean;
import com.ralnevio.fuantongcheng.data.LoginBean;
import com.ralnevio.fuantongcheng.data.helper.RemoteRequestHelper;
import com.ralnevio.fuantongcheng.stubs.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected AppServer server;

	@Before
	public void startServer() throws Exception {
		server = new AppServer();
		AppConstants.SERVER_URL = server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Runs the main looper until the condition holds, for at most five seconds.
	 */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 250 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertTrue("timed out", condition.call());
	}

	/**
	 * Loads the system info from the stand-in, as SplashActivity does.
	 */
	protected static HomeResultBean loadSystemInfo() throws Exception {
		final HomeResultBean[] answer = new HomeResultBean[1];
		RemoteRequestHelper.getSystemInfo((state, code, msg, data) -> answer[0] = (HomeResultBean) data);
		waitFor(() -> answer[0] != null);
		BaseApplication.getInstance().setHomeResult(answer[0]);
		return answer[0];
	}

	/**
	 * Signs a user in as LoginActivity would.
	 */
	protected static LoginBean signIn(String id) {
		LoginBean user = new LoginBean();
		user.id = id;
		BaseApplication.getInstance().getUserPreference(BaseApplication.getInstance()).saveObject(user, "APP_USER_KEY");
		return user;
	}

	/**
	 * Runs the main looper for a while, for answers that should change nothing.
	 */
	protected static void idle() throws InterruptedException {
		for (int i = 0; i < 15; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/**
	 * Shows the pager's page and hands back its fragment.
	 */
	@SuppressWarnings("unchecked")
	protected static <F extends Fragment> F pagerFragment(FragmentActivity activity, int pagerId, int position) throws Exception {
		((ViewPager) activity.findViewById(pagerId)).setCurrentItem(position);
		String tag = "android:switcher:" + pagerId + ":" + position;
		waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
		return (F) activity.getSupportFragmentManager().findFragmentByTag(tag);
	}

	/**
	 * Confirms the dialog shown last.
	 */
	protected static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	protected static Intent nextStartedActivity() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
