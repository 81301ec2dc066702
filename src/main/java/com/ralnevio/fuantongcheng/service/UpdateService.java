/*
 * Started with an app name and a download URL. onStartCommand sets up a low-importance channel and
 * a progress notification, then run downloads the file into the app's files directory on a worker
 * thread, updating the notification for each chunk. finishDownload then runs on the main thread:
 * it removes the notification, opens the package installer if the download succeeded, and stops
 * the service.
 */
package com.ralnevio.fuantongcheng.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the app's new version with a progress notification, then hands it to the package
 * installer.
 */
public class UpdateService extends Service implements Runnable {

	/**
	 * The same id is used for the progress updates and the final cancel, so they all act on one
	 * notification.
	 */
	private static final int NOTIFY_ID = 1001;

	private String appName;
	private String downUrl;
	private File apkFile;
	private NotificationManager notificationManager;
	private Notification.Builder builder;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		appName = intent.getStringExtra("Key_App_Name");
		downUrl = intent.getStringExtra("Key_Down_Url");
		// The file is named after the app name, so "App" gives App.apk in getFilesDir.
		apkFile = new File(getFilesDir(), appName + ".apk");
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationManager.createNotificationChannel(new NotificationChannel("update", appName, NotificationManager.IMPORTANCE_LOW));
		builder = new Notification.Builder(this, "update").setSmallIcon(android.R.drawable.stat_sys_download)
				.setContentTitle(appName).setProgress(100, 0, false);
		notificationManager.notify(NOTIFY_ID, builder.build());
		new Thread(this).start();
		return START_NOT_STICKY;
	}

	@Override
	public void run() {
		boolean done = false;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(downUrl).openConnection();
			int total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(apkFile);
			byte[] buffer = new byte[8192];
			int read = 0;
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
				read += n;
				// getContentLength gives -1 when the size is unknown, which shows as 0. With a
				// total of 2,000,000 and 500,000 read, the bar stands at 25.
				builder.setProgress(100, total > 0 ? read * 100 / total : 0, false);
				notificationManager.notify(NOTIFY_ID, builder.build());
			}
			out.close();
			in.close();
			done = true;
		} catch (Exception e) {
			// A partial file is removed so that the installer never receives it.
			apkFile.delete();
		}
		final boolean downloaded = done;
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				finishDownload(downloaded);
			}
		});
	}

	private void finishDownload(boolean downloaded) {
		notificationManager.cancel(NOTIFY_ID);
		if (downloaded) {
			Intent install = new Intent(Intent.ACTION_VIEW);
			// The authority must match the FileProvider declared as packageName + ".fileprovider".
			// The read grant lets the installer open the content URI, and NEW_TASK is required to
			// start an activity from a service.
			install.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkFile),
					"application/vnd.android.package-archive");
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(install);
		}
		stopSelf();
	}
}
