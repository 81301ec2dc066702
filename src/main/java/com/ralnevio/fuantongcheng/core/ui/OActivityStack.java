/*
 * Keeps the open activities in a single shared stack: BaseActivity adds each activity in onCreate
 * and removes it in onDestroy.
 */
package com.ralnevio.fuantongcheng.core.ui;

import android.app.Activity;

import java.util.Stack;

public class OActivityStack {

	private static final OActivityStack instance = new OActivityStack();

	private final Stack<Activity> activityStack = new Stack<Activity>();

	public static OActivityStack create() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void removeActivity(Activity activity) {
		// Removes the first matching entry and does nothing if the activity is not in the stack.
		activityStack.remove(activity);
	}

	/**
	 * Null when no activity is open.
	 */
	public Activity topActivity() {
		// The last one added that is still open.
		return activityStack.isEmpty() ? null : activityStack.lastElement();
	}
}
