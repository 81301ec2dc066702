/*
 * Home-screen helpers: a toast when loading fails, a badge total summed from the chat database,
 * the task database and a stored push counter, and a dispatcher that turns a Mapping's type code
 * into an activity launch. The two database counts read the signed-in user stored under
 * "APP_USER_KEY". With no user stored, both count zero and only the push count is left.
 * openMapping records the type in GlobalData.openType before it switches, so an unknown type still
 * leaves it set.
 */
package com.ralnevio.fuantongcheng.activity.item.home;

import android.content.Context;
import android.content.Intent;

import com.ralnevio.fuantongcheng.activity.find.FindMerchantMainActivity;
import com.ralnevio.fuantongcheng.activity.find.FindMerchantTypeListActivity;
import com.ralnevio.fuantongcheng.activity.forum.ForumMainAllTypeActivity;
import com.ralnevio.fuantongcheng.activity.im.ChatMsgMainActivity;
import com.ralnevio.fuantongcheng.activity.takeaway.TakeAwayMainActivity;
import com.ralnevio.fuantongcheng.base.BaseApplication;
import com.ralnevio.fuantongcheng.config.GlobalData;
import com.ralnevio.fuantongcheng.core.ui.ViewInject;
import com.ralnevio.fuantongcheng.data.LoginBean;
import com.ralnevio.fuantongcheng.data.database.ChatGroupMsgDB;
import com.ralnevio.fuantongcheng.data.database.TaskInfoDB;
import com.ralnevio.fuantongcheng.data.home.AppShortcutEntity;

public class HomeStateHelper {

	/**
	 * Tells the user when the home data could not be loaded.
	 */
	public static void updateState(Context context, boolean failed) {
		// Nothing is shown when failed is false, and context is not used here.
		if (failed) {
			ViewInject.toast("网络不可用,请检查网络设置");
		}
	}

	/**
	 * The signed-in user's unread chat messages and unfinished uploads, and the pushes not read.
	 */
	public static int getMessageNumber(Context context) {
		LoginBean user = (LoginBean) BaseApplication.getInstance().getUserPreference(context).getObject("APP_USER_KEY");
		// Counts the rows the task query returns for this user id, not a stored total.
		int tasks = user == null ? 0 : TaskInfoDB.getInstance(context).queryUnTaskWithTaskByUser(user.id).size();
		// Example: 3 unread chat messages, 2 unfinished tasks and 1 push give 3 + 2 + 1 = 6.
		return getUnreadNumber(context) + tasks + getPushNumber(context);
	}

	public static int getUnreadNumber(Context context) {
		LoginBean user = (LoginBean) BaseApplication.getInstance().getUserPreference(context).getObject("APP_USER_KEY");
		return user == null ? 0 : ChatGroupMsgDB.getInstance(context).queryAllUnreadCount(user.id);
	}

	public static int getPushNumber(Context context) {
		// The stored Integer is unboxed to int on return.
		return BaseApplication.getInstance().getMessagePreference(context).get("com.ralnevio.fuantongcheng.KEY_PUSH_MSGCOUNT", Integer.class);
	}

	/**
	 * Opens where a shortcut, ad, menu entry or push leads; an unknown type opens nothing.
	 */
	public static void openMapping(Context context, AppShortcutEntity.Mapping mapping) {
		// Set before the switch, so the default branch still records the type even though it opens
		// nothing.
		GlobalData.openType = mapping.getType();
		Intent intent;
		switch (mapping.getType()) {
		// Types 1 and 93 share one branch: both open merchant details with the mapping id as the
		// shop id string.
		case 1:
		case 93:
			intent = new Intent(context, FindMerchantMainActivity.class);
			intent.putExtra(FindMerchantMainActivity.MERCHANT_SHOPID, mapping.getId());
			break;
		case 2:
			// The id must parse as an int; a non-numeric id throws NumberFormatException before
			// anything opens.
			FindMerchantTypeListActivity.launcher(context, new int[] { Integer.parseInt(mapping.getId()) });
			return;
		case 3:
			// Returns right after the launcher, so this case and type 2 never reach the flag step
			// below.
			TakeAwayMainActivity.launcher(context);
			return;
		case 4:
			intent = new Intent(context, ForumMainAllTypeActivity.class);
			break;
		case 5:
			intent = new Intent(context, ChatMsgMainActivity.class);
			break;
		default:
			return;
		}
		// A from value of 1 adds FLAG_ACTIVITY_NEW_TASK, which Android needs when the context
		// passed in is not an Activity.
		if (mapping.getFrom() == 1) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
