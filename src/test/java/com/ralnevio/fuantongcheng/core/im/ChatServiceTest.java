/*
 * Runs ChatService against a ChatServer on a loopback port, with a second socket logged in as user
 * 1002 that sends and reads lines of JSON. The tests check that an incoming message is stored
 * unread, counted and notified, and that messages sent while 1001 was away arrive after sign-in.
 * They also check that send, join and logout broadcasts reach the server, and that a dropped
 * connection comes back. Online and offline local broadcasts are recorded by the suffix after
 * their last underscore, so waits can look for ONLINE or OFFLINE.
 */
package com.ralnevio.fuantongcheng.core.im;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.config.AppConstants;
import com.ralnevio.fuantongcheng.data.database.ChatGroupMsgDB;
import com.ralnevio.fuantongcheng.data.im.ChatMsgEntity;
import com.ralnevio.fuantongcheng.stubs.ChatServer;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatServiceTest extends AppTestCase {

	private ChatServer chat;
	private Socket other;
	private BufferedReader otherIn;
	/**
	 * Filled by the local receiver registered in setup, with one ONLINE or OFFLINE entry per
	 * broadcast.
	 */
	private final List<String> broadcasts = new ArrayList<String>();

	@Before
	public void startTheChatServer() throws Exception {
		chat = new ChatServer();
		// Points the app's chat port at this server before any service is created.
		AppConstants.CHAT_PORT = chat.getPort();
		signIn("1001");
		IntentFilter filter = new IntentFilter("com.ralnevio.fuantongcheng.MSG_ACTION_ONLINE");
		filter.addAction("com.ralnevio.fuantongcheng.MSG_ACTION_OFFLINE");
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// MSG_ACTION_ONLINE is stored as ONLINE and MSG_ACTION_OFFLINE as OFFLINE.
				broadcasts.add(intent.getAction().substring(intent.getAction().lastIndexOf('_') + 1));
			}
		}, filter);
		other = new Socket(InetAddress.getLoopbackAddress(), chat.getPort());
		otherIn = new BufferedReader(new InputStreamReader(other.getInputStream(), StandardCharsets.UTF_8));
		// User 1002 logs in first. Reading one line consumes the reply to that login, so later
		// readLine calls see only forwarded traffic.
		otherSays("{\"command\":\"LOGIN\",\"userId\":\"1002\"}");
		otherIn.readLine();
	}

	@After
	public void stopTheChatServer() throws Exception {
		other.close();
		chat.stop();
	}

	private void otherSays(String line) throws Exception {
		// Each command is one UTF-8 line ended by a newline.
		other.getOutputStream().write((line + "\n").getBytes(StandardCharsets.UTF_8));
	}

	private void sendTo1001(String content) throws Exception {
		// The content is pasted into the JSON as it stands, so it must not hold quotes or
		// backslashes.
		otherSays("{\"command\":\"SEND_MSG\",\"chatMessage\":{\"sender\":\"1002\",\"receiver\":\"1001\",\"content\":\"" + content + "\"}}");
	}

	/**
	 * The service counts as started only when the server lists 1001 online and an OFFLINE
	 * broadcast has arrived.
	 */
	private ChatService startService() throws Exception {
		ChatService service = Robolectric.buildService(ChatService.class).create().startCommand(0, 1).get();
		waitFor(() -> chat.isOnline("1001") && broadcasts.contains("OFFLINE"));
		return service;
	}

	private int unread() {
		return ChatGroupMsgDB.getInstance(RuntimeEnvironment.getApplication()).queryAllUnreadCount("1001");
	}

	@Test
	public void aMessageArrivesIsKeptUnreadAndRaisesTheCount() throws Exception {
		// The started service runs in the foreground with a notification.
		assertNotNull(shadowOf(startService()).getLastForegroundNotification());
		sendTo1001("在吗");
		// An incoming message raises the ONLINE broadcast. It is then stored unread, counted by
		// HomeStateHelper and shown as a notification carrying its text.
		waitFor(() -> broadcasts.contains("ONLINE"));
		assertEquals(1, unread());
		assertEquals(1, HomeStateHelper.getMessageNumber(RuntimeEnvironment.getApplication()));
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue(shadowOf(notifications).getAllNotifications().stream().anyMatch(n -> "在吗".equals(n.extras.getString("android.text"))));
	}

	@Test
	public void aMessageSentWhileAwayArrivesAtTheNextSignIn() throws Exception {
		// Both messages are sent before the service exists. idle lets the sends settle, and after
		// sign-in both are stored unread.
		sendTo1001("明天见");
		sendTo1001("好的");
		idle();
		startService();
		assertEquals(2, unread());
	}

	@Test
	public void theSendActionReachesTheOtherUserAndAGroup() throws Exception {
		startService();
		ChatMsgEntity msg = GsonUtil.fromJson("{\"sender\":\"1001\",\"receiver\":\"1002\",\"content\":\"你好\"}", ChatMsgEntity.class);
		// Sending uses a global broadcast with the message in the obj extra, and 1002 reads it as
		// an ONLINE_MSG line.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.ralnevio.fuantongcheng.SOCKET_SEND_MSG").putExtra("obj", msg));
		idle();
		String line = otherIn.readLine();
		assertTrue(line, line.contains("ONLINE_MSG") && line.contains("你好"));
		// 1002 joins g1 first. After the join broadcast for 1001 is handled, a message addressed
		// to g1 reaches 1002.
		otherSays("{\"command\":\"JOIN_GROUP\",\"group\":\"g1\"}");
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.ralnevio.fuantongcheng.SOCKET_SEND_MSG_JOIN").putExtra("group", "g1"));
		idle();
		msg.receiver = "g1";
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.ralnevio.fuantongcheng.SOCKET_SEND_MSG").putExtra("obj", msg));
		idle();
		assertTrue(otherIn.readLine().contains("\"receiver\":\"g1\""));
		// The logout broadcast takes 1001 off the server.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.ralnevio.fuantongcheng.merchant.SOCKET_SEND_MSG_LOGOUT"));
		waitFor(() -> !chat.isOnline("1001"));
	}

	@Test
	public void aLostConnectionComesBack() throws Exception {
		startService();
		// kick drops 1001's connection. The service is expected to reconnect, and a message sent
		// afterwards is still stored unread.
		chat.kick("1001");
		waitFor(() -> chat.isOnline("1001"));
		sendTo1001("回来了");
		waitFor(() -> unread() == 1);
	}
}
