/*
 * Compares a server version string with the installed versionName and, when the server's is newer,
 * shows a confirm dialog whose positive button calls the callback.
 */
package com.ralnevio.fuantongcheng.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.ralnevio.fuantongcheng.callback.ConfirmCallback;

public class AppVersionUpdater {

	/**
	 * Offers the update when the version is newer than the app's own version name.
	 */
	public static void checkUpdate(Context context, String version, ConfirmCallback callback) {
		try {
			String current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			if (isNewer(version, current)) {
				showConfirmDialog(context, "发现新版本 " + version + ",是否更新?", callback);
			}
		} catch (PackageManager.NameNotFoundException e) {
			// the app always knows its own package
		}
	}

	/**
	 * Compares the dot-separated numeric parts from left to right, counting missing parts as 0.
	 * "1.2.10" beats "1.2.9", while "1.2" equals "1.2.0" and gives false. A part that is not a
	 * number makes parseInt throw NumberFormatException.
	 */
	static boolean isNewer(String version, String current) {
		String[] newer = version.split("\\.");
		String[] older = current.split("\\.");
		for (int i = 0; i < Math.max(newer.length, older.length); i++) {
			int a = i < newer.length ? Integer.parseInt(newer[i].trim()) : 0;
			int b = i < older.length ? Integer.parseInt(older[i].trim()) : 0;
			if (a != b) {
				return a > b;
			}
		}
		return false;
	}

	/**
	 * Shorter form with a fixed question that asks whether to delete.
	 */
	public static AlertDialog showConfirmDialog(Context context, ConfirmCallback callback) {
		return showConfirmDialog(context, "确定要删除吗?", callback);
	}

	private static AlertDialog showConfirmDialog(Context context, String message, final ConfirmCallback callback) {
		// Cancel only dismisses the dialog; confirm calls onConfirm.
		return new AlertDialog.Builder(context).setMessage(message).setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirm();
					}
				}).show();
	}
}
