package com.ralnevio.fuantongcheng.core.ui;

import android.widget.Toast;

import com.ralnevio.fuantongcheng.base.BaseApplication;

/**
 * Shows a short toast using the application object as context, so callers need no activity.
 */
public class ViewInject {

	public static void toast(String msg) {
		Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
	}
}
