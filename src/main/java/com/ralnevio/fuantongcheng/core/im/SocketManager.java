/*
 * Holds one line-based JSON connection to the chat server. start opens a socket and runs run on a
 * new thread, which connects, sends LOGIN and reads one line per server message. Each line is
 * posted to the main thread, where receive saves offline and online messages to ChatGroupMsgDB,
 * raises a notification for online ones and sends a local broadcast. Outgoing commands are written
 * by short worker threads. When the read loop ends, the socket is closed and, unless logout was
 * called, ChatService's handler is asked to reconnect after 3000 ms.
 */
package com.ralnevio.fuantongcheng.core.im;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnevio.fuantongcheng.config.AppConstants;
import com.ralnevio.fuantongcheng.data.database.ChatGroupMsgDB;
import com.ralnevio.fuantongcheng.data.im.ChatMsgEntity;
import com.ralnevio.fuantongcheng.receiver.MyReceiver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The one connection to the chat server: a JSON object a line. It signs in on start, keeps what
 * it receives and tells the app; a lost connection is tried again.
 */
public class SocketManager implements Runnable {

	private static SocketManager instance;

	private final Context context;
	private final Gson gson = new Gson();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private Socket socket;
	private String userId;
	private boolean loggedOut;

	private SocketManager(Context context) {
		this.context = context;
	}

	public static synchronized SocketManager getInstance(Context context) {
		// A different context replaces the shared instance; the old instance and any socket it
		// holds stay as they are.
		if (instance == null || instance.context != context) {
			instance = new SocketManager(context);
		}
		return instance;
	}

	/**
	 * Connects and signs in, unless already connected.
	 */
	public synchronized void start() {
		// An open socket means a reader thread is already running, so a second start, such as a
		// reconnect, does nothing.
		if (socket != null && !socket.isClosed()) {
			return;
		}
		// Clears the flag set by logout, so a later lost connection is retried again.
		loggedOut = false;
		socket = new Socket();
		new Thread(this).start();
	}

	@Override
	public void run() {
		// Kept in a local so this thread keeps working on its own socket even if start puts a new
		// one in the field.
		Socket current = socket;
		try {
			// A 10-second connect timeout; a failure jumps to the catch block and then to the
			// retry below.
			current.connect(new InetSocketAddress(AppConstants.CHAT_HOST, AppConstants.CHAT_PORT), 10000);
			BaseMsgReq login = new BaseMsgReq();
			// Saved messages are stored under this id, so it is read again on every connect.
			userId = login.getUserId();
			write(command(ProtoBasis.eCommand.LOGIN, gson.toJsonTree(login).getAsJsonObject()), false);
			BufferedReader reader = new BufferedReader(new InputStreamReader(current.getInputStream(), StandardCharsets.UTF_8));
			// readLine blocks until the server sends a newline; null means the server closed the
			// stream and the loop ends.
			for (String line; (line = reader.readLine()) != null;) {
				final String answer = line;
				// Posted to the main thread, so the database writes, notifications and broadcasts
				// in receive run one at a time, in the order received.
				mainHandler.post(new Runnable() {

					@Override
					public void run() {
						receive(answer);
					}
				});
			}
		} catch (Exception e) {
			// the connection is gone
		}
		close(current);
		// Reconnect only when the service itself owns this manager and the user has not logged
		// out, since logout closes the socket and ends this loop too.
		if (!loggedOut && context instanceof ChatService) {
			((ChatService) context).handler.sendEmptyMessageDelayed(ChatHandler.RECONNECT, 3000);
		}
	}

	private void receive(String line) {
		// Each line must be a JSON object with a string "command"; other lines throw on the main
		// thread.
		JsonObject json = JsonParser.parseString(line).getAsJsonObject();
		String command = json.get("command").getAsString();
		ChatGroupMsgDB db = ChatGroupMsgDB.getInstance(context);
		Intent intent;
		if (ProtoBasis.eCommand.OFFLINE_MSG.name().equals(command)) {
			OffLineResp resp = gson.fromJson(json, OffLineResp.class);
			for (ChatMsgEntity msg : resp.getMessages()) {
				db.insertMessage(userId, msg);
			}
			intent = new Intent("com.ralnevio.fuantongcheng.MSG_ACTION_OFFLINE").putExtra("com.ralnevio.fuantongcheng.MSG_EXTRAS_DATA", resp);
		} else if (ProtoBasis.eCommand.ONLINE_MSG.name().equals(command)) {
			OnLineResp resp = gson.fromJson(json, OnLineResp.class);
			db.insertMessage(userId, resp.getChatMessage());
			notifyMessage(resp.getChatMessage());
			intent = new Intent("com.ralnevio.fuantongcheng.MSG_ACTION_ONLINE").putExtra("com.ralnevio.fuantongcheng.MSG_EXTRAS_DATA", resp);
		} else {
			// Commands other than offline and online messages are ignored, and nothing is
			// broadcast for them.
			return;
		}
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	/**
	 * A notification whose tap broadcasts MSG_ACTION_CLICK with the message.
	 */
	private void notifyMessage(ChatMsgEntity msg) {
		Intent click = new Intent("com.ralnevio.fuantongcheng.MSG_ACTION_CLICK").setClass(context, MyReceiver.class).putExtra("obj", msg);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel that already exists with the same values has no effect, so this can
		// run for every message.
		manager.createNotificationChannel(new NotificationChannel("chat", "消息", NotificationManager.IMPORTANCE_DEFAULT));
		// The message's hashCode is used as the notification id, so two messages with the same
		// hash replace one notification.
		manager.notify(msg.hashCode(), new Notification.Builder(context, "chat").setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(msg.sender).setContentText(msg.content).setAutoCancel(true)
				.setContentIntent(PendingIntent.getBroadcast(context, 0, click, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
				.build());
	}

	public void send(ChatMsgEntity msg) {
		JsonObject body = new JsonObject();
		body.add("chatMessage", gson.toJsonTree(msg));
		write(command(ProtoBasis.eCommand.SEND_MSG, body), false);
	}

	public void join(String group) {
		JsonObject body = new JsonObject();
		body.addProperty("group", group);
		write(command(ProtoBasis.eCommand.JOIN_GROUP, body), false);
	}

	public void logout() {
		loggedOut = true;
		write(command(ProtoBasis.eCommand.LOGOUT, new JsonObject()), true);
	}

	/**
	 * Adds "command" to the body it is given and returns that same object: join("g1") sends
	 * {"group":"g1","command":"JOIN_GROUP"} followed by a newline.
	 */
	private static JsonObject command(ProtoBasis.eCommand command, JsonObject body) {
		body.addProperty("command", command.name());
		return body;
	}

	/**
	 * Sends on a worker thread, then closes the connection when asked.
	 */
	private void write(final JsonObject json, final boolean closeAfter) {
		// Read now, on the caller's thread, so the worker writes to the socket that was current
		// when the command was made.
		final Socket current = socket;
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// Locking on the socket keeps lines from two writer threads from being
					// interleaved on the stream.
					synchronized (current) {
						OutputStream out = current.getOutputStream();
						out.write((json + "\n").getBytes(StandardCharsets.UTF_8));
						out.flush();
					}
				} catch (Exception e) {
					// not connected: the message is lost, as on a real network
				}
				// Used only by logout: the socket closes after the LOGOUT line is sent, which ends
				// the read loop in run.
				if (closeAfter) {
					close(current);
				}
			}
		}).start();
	}

	private static void close(Socket socket) {
		try {
			socket.close();
		} catch (Exception e) {
			// already closed
		}
	}
}
