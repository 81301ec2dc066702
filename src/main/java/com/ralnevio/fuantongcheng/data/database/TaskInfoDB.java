package com.ralnevio.fuantongcheng.data.database;

import android.content.Context;
import android.database.Cursor;

import com.ralnevio.fuantongcheng.data.entity.UploadItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture upload tasks kept on the phone, in the chat messages' database.
 */
public class TaskInfoDB {

	private final ChatGroupMsgDB db;

	private TaskInfoDB(Context context) {
		db = ChatGroupMsgDB.getInstance(context);
	}

	public static TaskInfoDB getInstance(Context context) {
		return new TaskInfoDB(context);
	}

	/**
	 * The user's tasks that have not finished.
	 */
	public List<UploadItem> queryUnTaskWithTaskByUser(String userId) {
		List<UploadItem> tasks = new ArrayList<UploadItem>();
		Cursor cursor = db.getReadableDatabase().rawQuery(
				"SELECT status FROM upload_task WHERE user_id = ? AND status != 2", new String[] { userId });
		try {
			while (cursor.moveToNext()) {
				tasks.add(new UploadItem(userId, cursor.getInt(0)));
			}
		} finally {
			cursor.close();
		}
		return tasks;
	}
}
