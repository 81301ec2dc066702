/*
 * Tests the mine tab in two states: signed out, where signing in through LoginActivity fills the
 * profile, and already signed in, where the upload task count follows broadcasts. The first test
 * also checks that ChatService and then LocationPostService are started. It runs the location
 * service against a fake GPS fix and waits for the latitude to reach the fake server's user
 * record. The second test seeds the upload_task table directly and watches the task label change.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.LoginActivity;
import com.ralnevio.fuantongcheng.activity.MainActivity;
import com.ralnevio.fuantongcheng.activity.takeaway.TakeAwayOrderActivity;
import com.ralnevio.fuantongcheng.core.im.ChatService;
import com.ralnevio.fuantongcheng.data.database.ChatGroupMsgDB;
import com.ralnevio.fuantongcheng.data.entity.UploadItem;
import com.ralnevio.fuantongcheng.service.LocationPostService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class IndexMineFragmentTest extends AppTestCase {

	private MainActivity activity;

	/**
	 * Builds a fresh MainActivity, switches to the mine tab, and finds the fragment by the tab id
	 * as its tag.
	 */
	private IndexMineFragment open() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.tab_mine).performClick();
		return (IndexMineFragment) activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_mine));
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void signingInShowsTheUserAndSendsTheLocation() throws Exception {
		IndexMineFragment fragment = open();
		// Signed out, the login prompt is visible, and tapping it starts LoginActivity.
		assertEquals(View.VISIBLE, fragment.myLoginTv.getVisibility());
		fragment.myLoginTv.performClick();
		Intent loginIntent = nextStartedActivity();
		assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
		// The login screen is built from the very intent the fragment started, so any extras it
		// needs are present.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
		((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
		((EditText) login.findViewById(R.id.et_password)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		// Login is asynchronous, so the test waits for the profile block to appear before reading
		// its labels.
		waitFor(() -> fragment.mySelfInfo.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, fragment.myLoginTv.getVisibility());
		assertEquals("小安", text(R.id.my_name_tv));
		assertEquals("今日已签到", text(R.id.my_sign_tv));
		assertEquals("积分 120", text(R.id.my_jifen_tv));
		assertEquals("上传任务(0)", text(R.id.my_task_tv));
		// Services are consumed in start order, so ChatService must be started before
		// LocationPostService.
		assertEquals(ChatService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(LocationPostService.class.getName(), service.getComponent().getClassName());
		// A GPS fix at latitude 32.65 is stored, and the provider enabled, before the service
		// runs, since the service reads them when it starts.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(32.65);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// Runs onCreate and then onStartCommand with flags 0 and start id 1 on the service built
		// from the captured intent.
		Robolectric.buildService(LocationPostService.class, service).create().startCommand(0, 1);
		JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
		waitFor(() -> user.has("latitude"));
		// The stored latitude must match exactly, so the delta is 0.
		assertEquals(32.65, user.get("latitude").getAsDouble(), 0);
	}

	@Test
	public void aStoredUserShowsAtOnceAndFinishedUploadsLowerTheTaskCount() throws Exception {
		// Signing in before the screen opens lets the stored user show at once, and the sign label
		// reads 我要签到 because this user has not signed in today.
		signIn("1001");
		// Two tasks with status 1 give a count of 2.
		ChatGroupMsgDB.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.execSQL("INSERT INTO upload_task (user_id, status) VALUES ('1001', 1), ('1001', 1)");
		IndexMineFragment fragment = open();
		assertEquals(View.VISIBLE, fragment.mySelfInfo.getVisibility());
		assertEquals("我要签到", text(R.id.my_sign_tv));
		assertEquals("上传任务(2)", text(R.id.my_task_tv));
		// Marks the first inserted task, _id 1, as status 2 in the database before any broadcast
		// is sent.
		ChatGroupMsgDB.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.execSQL("UPDATE upload_task SET status = 2 WHERE _id = 1");
		Intent upload = new Intent("com.ralnevio.fuantongcheng.UploadImgService.ACTION_UPLOAD_TASK");
		LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
		broadcasts.sendBroadcast(upload.putExtra("com.ralnevio.fuantongcheng.UploadImgService.ACTION_UPLOAD_TASK_DATA", new UploadItem("1001", 1)));
		// Runs pending work so the unchanged label is read after the status-1 broadcast has been
		// handled.
		idle();
		assertEquals("上传任务(2)", text(R.id.my_task_tv));
		// putExtra replaces the earlier item on the same intent, and a status-2 item makes the
		// label recount down to 1.
		broadcasts.sendBroadcast(upload.putExtra("com.ralnevio.fuantongcheng.UploadImgService.ACTION_UPLOAD_TASK_DATA", new UploadItem("1001", 2)));
		waitFor(() -> text(R.id.my_task_tv).equals("上传任务(1)"));
		// The takeaway order entry opens TakeAwayOrderActivity.
		activity.findViewById(R.id.my_takeaway_order_tv).performClick();
		assertEquals(TakeAwayOrderActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
	}
}
