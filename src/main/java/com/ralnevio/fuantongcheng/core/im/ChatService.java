/*
 * Android service that keeps itself in the foreground and owns the chat socket connection.
 * onCreate first looks up startForeground/stopForeground by reflection and shows a notification on
 * the "chat" channel. It then creates the user store, takes the shared SocketManager and registers
 * a receiver for connectivity and socket-send broadcasts. Each start command calls
 * socketManager.start(), and binding returns a ChatBinder built around this service. onDestroy
 * leaves the foreground under the same notification id 1, unregisters the receiver and broadcasts
 * that the service is gone.
 */
package com.ralnevio.fuantongcheng.core.im;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.ralnevio.fuantongcheng.core.util.LogUtils;
import com.ralnevio.fuantongcheng.core.util.PreferenceStore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ChatService extends Service {

    static final String TAG = ChatService.class.getSimpleName();

    /**
     * Parameter types used to look up startForeground(int, Notification) and
     * stopForeground(boolean) by reflection; the lookup only succeeds when the signature matches
     * exactly.
     */
    private static final Class[] START_FOREGROUND_SIGNATURE = new Class[]{
            int.class, Notification.class
    };
    private static final Class[] STOP_FOREGROUND_SIGNATURE = new Class[]{
            boolean.class
    };

    private NotificationManager notificationManager;
    /**
     * Both stay null when the lookup throws NoSuchMethodException, which sends the compat wrappers
     * to their NotificationManager fallbacks.
     */
    private Method startForegroundMethod;
    private Method stopForegroundMethod;

    /**
     * These argument arrays are reused, and each compat call overwrites their slots just before
     * invoke.
     */
    private Object[] startForegroundArgs = new Object[2];
    private Object[] stopForegroundArgs = new Object[1];

    SocketManager socketManager;

    PreferenceStore userInfoStore = null;

    /**
     * The binder and the handler below are both constructed with this service.
     */
    private ChatBinder binder = new ChatBinder(this);

    Handler handler = new ChatHandler(this);

    /**
     * Passing true to stopForeground also removes the notification. Invocation errors are only
     * printed, and the method returns either way, so the fallback runs only when the lookup
     * failed.
     */
    private void stopForegroundCompat(int id) {
        if (stopForegroundMethod != null) {
            stopForegroundArgs[0] = Boolean.TRUE;
            try {
                stopForegroundMethod.invoke(this, stopForegroundArgs);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return;
        }

        // Fall back on the old API.调用旧的API
        notificationManager.cancel(id);     // 清除notification 的id
    }

    /**
     * This is a wrapper around the new startForeground method, using the older
     * APIs if it is not available.
     */
    @SuppressWarnings("rawtypes")
    private void startForegroundCompat(int id, Notification notification) {
        // If we have the new startForeground API, then use it.如果最新的API，那么采用这个
        if (startForegroundMethod != null) {
            startForegroundArgs[0] = id; // id: 唯一标识Notification Id
            startForegroundArgs[1] = notification; // Notification
            try {
                startForegroundMethod.invoke(this, startForegroundArgs);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return;
        }

        // Fall back on the old API.
        //调用旧的API
        notificationManager.notify(id, notification);
    }

    @SuppressWarnings({"rawtypes"})
    private void initForegroundApi() {
        // Must be assigned before startForegroundCompat runs below, because its fallback path and
        // stopForegroundCompat both use notificationManager.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            startForegroundMethod = ChatService.class.getMethod("startForeground",
                    START_FOREGROUND_SIGNATURE);
            stopForegroundMethod = ChatService.class.getMethod("stopForeground",
                    STOP_FOREGROUND_SIGNATURE);
        } catch (NoSuchMethodException e) {
            // Running on an older platform.
            startForegroundMethod = stopForegroundMethod = null;
        }
        // The channel has to exist before the notification built for channel id "chat" is shown on
        // the next line.
        notificationManager.createNotificationChannel(new NotificationChannel("chat", "消息", NotificationManager.IMPORTANCE_DEFAULT));
        // Notification id 1 is the same id that onDestroy passes to stopForegroundCompat.
        startForegroundCompat(1, new Notification.Builder(this, "chat").setSmallIcon(android.R.drawable.stat_notify_chat).build());
    }

    private void initComponents() {
        userInfoStore = new PreferenceStore(this, "APP_USER_INFO");
        socketManager = SocketManager.getInstance(this);
        //注册网络变化广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("com.ralnevio.fuantongcheng.SOCKET_SEND_MSG");
        intentFilter.addAction("com.ralnevio.fuantongcheng.SOCKET_SEND_MSG_JOIN");
        intentFilter.addAction("com.ralnevio.fuantongcheng.merchant.SOCKET_SEND_MSG_LOGOUT");
        // chatReceiver is set by a field initializer, so it already exists when onCreate gets
        // here; onDestroy unregisters this same instance.
        registerReceiver(chatReceiver, intentFilter);
    }

    private void sendServiceDestroyBroadcast() {
        Intent broadIntent = new Intent("com.ralnevio.fuantongcheng.service.destory");
        sendBroadcast(broadIntent);
    }

    private final BroadcastReceiver chatReceiver = new ChatReceiver(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(TAG, "onCreate");
        initForegroundApi();
        initComponents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForegroundCompat(1);        // 清除这个service的前台显示
        unregisterReceiver(chatReceiver);
        sendServiceDestroyBroadcast();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(TAG, "onStartCommand");
        // Runs on every start request, not just the first, so each startService call invokes start
        // again.
        socketManager.start();
        return super.onStartCommand(intent, flags, startId);
    }
}
