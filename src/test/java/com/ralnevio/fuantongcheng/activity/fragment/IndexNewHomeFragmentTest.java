/*
 * Drives the home tab fragment of MainActivity under Robolectric against the test server that
 * AppTestCase provides. The tests cover paging and pull-to-refresh of the fragment's list, the
 * title bar that each top template builds, the badge that adds chat, upload and push counts, and
 * the update dialog that ends in an install intent. Each test first calls open, which may rewrite
 * the stored home result and then builds a fresh MainActivity. The fragment field therefore points
 * at the home tab of the activity opened last.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.MainActivity;
import com.ralnevio.fuantongcheng.activity.ScanCaptureActivity;
import com.ralnevio.fuantongcheng.activity.SearchActivity;
import com.ralnevio.fuantongcheng.activity.im.ChatMsgMainActivity;
import com.ralnevio.fuantongcheng.base.BaseApplication;
import com.ralnevio.fuantongcheng.core.im.OnLineResp;
import com.ralnevio.fuantongcheng.data.HomeResultBean;
import com.ralnevio.fuantongcheng.data.database.ChatGroupMsgDB;
import com.ralnevio.fuantongcheng.data.entity.UploadItem;
import com.ralnevio.fuantongcheng.service.UpdateService;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndexNewHomeFragmentTest extends AppTestCase {

	/**
	 * Reassigned by every open call, so assertions after a later open see the new activity's
	 * fragment and not the earlier one.
	 */
	private IndexNewHomeFragment fragment;

	/**
	 * Builds MainActivity with setup() and finds the home fragment by the tag equal to the
	 * tab_home id written as a string. With a null template the loaded home result is used
	 * unchanged.
	 */
	private void open(String template) throws Exception {
		HomeResultBean home = loadSystemInfo();
		if (template != null) {
			// Round-trips the bean through JSON and swaps the text, so "4" turns "top_template":3
			// into "top_template":4. The parsed bean is stored on the application before the
			// activity is built. This only works if the serialized bean holds that exact text;
			// otherwise the JSON comes back unchanged and the template stays as loaded.
			String json = new Gson().toJson(home).replace("\"top_template\":3", "\"top_template\":" + template);
			BaseApplication.getInstance().setHomeResult(GsonUtil.fromJson(json, HomeResultBean.class));
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		fragment = (IndexNewHomeFragment) activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_home));
	}

	/**
	 * The pull-to-refresh wrapper's refreshable view is a RecyclerView, so its adapter count gives
	 * every row the fragment shows.
	 */
	private RecyclerView.Adapter<?> list() {
		return ((RecyclerView) fragment.pullToRefreshRecyclerView.getRefreshableView()).getAdapter();
	}

	@Test
	public void showsModulesAndProductsPagesOnAndSaysWhenLoadingFails() throws Exception {
		open(null);
		// Expects 4 + 1 leading items and then a first page of 10 products. One pull-up adds the
		// next 10, giving 4 + 1 + 20 = 25.
		assertEquals(4 + 1 + 10, list().getItemCount());
		new IndexNewHomePullListener(fragment).onPullUpToRefresh(fragment.pullToRefreshRecyclerView);
		waitFor(() -> list().getItemCount() == 4 + 1 + 20);
		// Once the server is stopped, the next pull-down fails and is expected to end in a toast
		// rather than a list change.
		server.stop();
		new IndexNewHomePullListener(fragment).onPullDownToRefresh(fragment.pullToRefreshRecyclerView);
		// The failure arrives asynchronously, so the toast is polled for before its text is
		// compared.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("网络不可用,请检查网络设置", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachTemplateShowsItsBar() throws Exception {
		open(null);
		// The loaded data uses template 3, whose bar has a left icon and a message button that
		// opens the chat list.
		assertNotNull(fragment.getView().findViewById(R.id.rl_left_icon));
		fragment.getView().findViewById(R.id.iv_right_message).performClick();
		assertEquals(ChatMsgMainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
		// Template 4 shows the alpha title bar but starts the title fully transparent.
		open("4");
		assertEquals(View.VISIBLE, fragment.homeTitlebarLayoutAlpha.getVisibility());
		assertEquals(0f, fragment.titleView.getAlpha(), 0);
		// Template 1 puts a scan button on title_icon.
		open("1");
		fragment.getView().findViewById(R.id.title_icon).performClick();
		assertEquals(ScanCaptureActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
		open("2");
		// idle lets the RecyclerView lay out its children before they are counted. The template 2
		// menu button then opens a popup whose first child is the search entry.
		idle();
		assertTrue(((RecyclerView) fragment.pullToRefreshRecyclerView.getRefreshableView()).getChildCount() > 0);
		fragment.getView().findViewById(R.id.title_menu).performClick();
		TextView search = (TextView) ((android.view.ViewGroup) shadowOf(RuntimeEnvironment.getApplication())
				.getLatestPopupWindow().getContentView()).getChildAt(0);
		search.performClick();
		assertEquals(SearchActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theCountAddsChatTasksAndPushesAndFollowsBroadcasts() throws Exception {
		signIn("1001");
		ChatGroupMsgDB db = ChatGroupMsgDB.getInstance(RuntimeEnvironment.getApplication());
		// One chat row for user 1001 and two upload tasks. Only the status 1 task counts, as the
		// later update to status 2 shows.
		db.getWritableDatabase().execSQL("INSERT INTO chat_msg (user_id, content) VALUES ('1001', '在吗')");
		db.getWritableDatabase().execSQL("INSERT INTO upload_task (user_id, status) VALUES ('1001', 1), ('1001', 2)");
		// A stored push count of 2 is the third part of the badge.
		BaseApplication.getInstance().getMessagePreference(RuntimeEnvironment.getApplication())
				.put("com.ralnevio.fuantongcheng.KEY_PUSH_MSGCOUNT", 2);
		open("1");
		TextView badge = fragment.getView().findViewById(R.id.title_badge);
		// 1 chat + 1 pending upload + 2 pushes = 4.
		assertEquals("4", badge.getText().toString());
		db.getWritableDatabase().execSQL("INSERT INTO chat_msg (user_id, content) VALUES ('1001', '你好')");
		// A second chat row is added and the fragment is told through the local online-message
		// broadcast. The badge becomes 2 chats + 1 upload + 2 pushes = 5.
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
				new Intent("com.ralnevio.fuantongcheng.MSG_ACTION_ONLINE").putExtra("com.ralnevio.fuantongcheng.MSG_EXTRAS_DATA", new OnLineResp()));
		waitFor(() -> badge.getText().toString().equals("5"));
		// With every task at status 2 no upload counts, and after the upload-task broadcast the
		// badge returns to 2 + 0 + 2 = 4.
		db.getWritableDatabase().execSQL("UPDATE upload_task SET status = 2");
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
				new Intent("com.ralnevio.fuantongcheng.UploadImgService.ACTION_UPLOAD_TASK")
						.putExtra("com.ralnevio.fuantongcheng.UploadImgService.ACTION_UPLOAD_TASK_DATA", new UploadItem("1001", 2)));
		waitFor(() -> badge.getText().toString().equals("4"));
	}

	@Test
	public void aNewerVersionOffersTheUpdateWhichDownloads() throws Exception {
		open(null);
		// The pull-down refresh leads to a version check, and this data offers a newer version, so
		// a confirm dialog is awaited.
		new IndexNewHomePullListener(fragment).onPullDownToRefresh(fragment.pullToRefreshRecyclerView);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Confirming is expected to start UpdateService. Robolectric only records started
		// services, so the intent is taken and the service is created and started by hand.
		confirm();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		// The download should end in an install intent with the APK MIME type and a 30-byte file
		// under the app's files directory.
		Intent install = nextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(30, new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "富安同城.apk").length());
	}
}
