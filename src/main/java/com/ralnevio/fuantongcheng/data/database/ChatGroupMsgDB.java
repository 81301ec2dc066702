/*
 * Keeps chat messages and upload tasks in two tables of one SQLite file, opened through a single
 * shared helper that TaskInfoDB also reaches through getInstance. insertMessage adds rows that
 * start unread, and queryAllUnreadCount counts them per user.
 */
package com.ralnevio.fuantongcheng.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnevio.fuantongcheng.data.im.ChatMsgEntity;

/**
 * The chat messages kept on the phone; the database also holds TaskInfoDB's upload tasks.
 */
public class ChatGroupMsgDB extends SQLiteOpenHelper {

	/**
	 * Shared by every caller and replaced only when a different application context arrives.
	 */
	private static ChatGroupMsgDB instance;

	private final Context context;

	private ChatGroupMsgDB(Context context) {
		super(context, "fuantongcheng.db", null, 1);
		this.context = context;
	}

	public static synchronized ChatGroupMsgDB getInstance(Context context) {
		// The stored context is always an application context, so the caller's context is compared
		// after getApplicationContext. On a mismatch the old helper is closed before a new one
		// opens the same file.
		if (instance == null || instance.context != context.getApplicationContext()) {
			if (instance != null) {
				instance.close();
			}
			instance = new ChatGroupMsgDB(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// unread defaults to 1, and insertMessage never sets it, so each inserted message counts
		// as unread.
		db.execSQL("CREATE TABLE chat_msg (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, sender TEXT,"
				+ " receiver TEXT, content TEXT, time TEXT, mapping TEXT, unread INTEGER DEFAULT 1)");
		db.execSQL("CREATE TABLE upload_task (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, path TEXT, status INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Keeps a message the user received, unread.
	 */
	public void insertMessage(String userId, ChatMsgEntity msg) {
		ContentValues values = new ContentValues();
		values.put("user_id", userId);
		values.put("sender", msg.sender);
		values.put("receiver", msg.receiver);
		values.put("content", msg.content);
		values.put("time", msg.time);
		values.put("mapping", msg.getMapping());
		getWritableDatabase().insert("chat_msg", null, values);
	}

	public int queryAllUnreadCount(String userId) {
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT COUNT(*) FROM chat_msg WHERE user_id = ? AND unread = 1", new String[] { userId });
		try {
			// COUNT(*) yields one row even when nothing matches, so a user with no unread messages
			// gets 0 from that row; the fallback covers an empty cursor.
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}
}
