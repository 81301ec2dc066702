package com.ralnevio.fuantongcheng.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the chat (IM) server, for tests and the start: a TCP line protocol of JSON objects.
 * LOGIN hands a user the messages kept while away (OFFLINE_MSG); SEND_MSG passes a message at
 * once to a receiver on line (ONLINE_MSG), to each member of a group it names, or keeps it;
 * JOIN_GROUP and LOGOUT do as they say.
 */
public class ChatServer implements Runnable {

	private final ServerSocket serverSocket;
	private final Map<String, Socket> online = new HashMap<String, Socket>();
	private final Map<String, List<JsonElement>> kept = new HashMap<String, List<JsonElement>>();
	private final Map<String, Set<String>> groups = new HashMap<String, Set<String>>();

	public ChatServer() throws IOException {
		serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		new Thread(this).start();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public synchronized boolean isOnline(String userId) {
		return online.containsKey(userId);
	}

	/**
	 * Drops the user's connection, as a lost network would.
	 */
	public synchronized void kick(String userId) throws IOException {
		online.remove(userId).close();
	}

	public void stop() throws IOException {
		serverSocket.close();
	}

	@Override
	public void run() {
		while (!serverSocket.isClosed()) {
			try {
				final Socket client = serverSocket.accept();
				new Thread(new Runnable() {

					@Override
					public void run() {
						serve(client);
					}
				}).start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	private void serve(Socket client) {
		String userId = null;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
			for (String line; (line = reader.readLine()) != null;) {
				JsonObject request = JsonParser.parseString(line).getAsJsonObject();
				String command = request.get("command").getAsString();
				if ("LOGIN".equals(command)) {
					userId = request.get("userId").getAsString();
					login(userId, client);
				} else if ("SEND_MSG".equals(command)) {
					deliver(request.getAsJsonObject("chatMessage"));
				} else if ("JOIN_GROUP".equals(command)) {
					join(request.get("group").getAsString(), userId);
				} else if ("LOGOUT".equals(command)) {
					break;
				}
			}
		} catch (IOException e) {
			// the client is gone
		}
		synchronized (this) {
			if (userId != null && online.get(userId) == client) {
				online.remove(userId);
			}
		}
		try {
			client.close();
		} catch (IOException e) {
			// already closed
		}
	}

	private synchronized void login(String userId, Socket client) throws IOException {
		online.put(userId, client);
		JsonArray messages = new JsonArray();
		List<JsonElement> away = kept.remove(userId);
		if (away != null) {
			away.forEach(messages::add);
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("command", "OFFLINE_MSG");
		answer.add("messages", messages);
		send(client, answer);
	}

	private synchronized void join(String group, String userId) {
		groups.computeIfAbsent(group, key -> new HashSet<String>()).add(userId);
	}

	private synchronized void deliver(JsonObject message) throws IOException {
		String receiver = message.get("receiver").getAsString();
		Set<String> receivers = groups.containsKey(receiver) ? new HashSet<String>(groups.get(receiver)) : new HashSet<String>();
		if (receivers.isEmpty()) {
			receivers.add(receiver);
		}
		receivers.remove(message.get("sender").getAsString());
		for (String userId : receivers) {
			Socket socket = online.get(userId);
			if (socket == null) {
				kept.computeIfAbsent(userId, key -> new ArrayList<JsonElement>()).add(message);
			} else {
				JsonObject answer = new JsonObject();
				answer.addProperty("command", "ONLINE_MSG");
				answer.add("chatMessage", message);
				send(socket, answer);
			}
		}
	}

	private static void send(Socket socket, JsonObject answer) throws IOException {
		OutputStream out = socket.getOutputStream();
		out.write((answer + "\n").getBytes(StandardCharsets.UTF_8));
		out.flush();
	}
}
