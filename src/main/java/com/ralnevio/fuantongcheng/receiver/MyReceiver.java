package com.ralnevio.fuantongcheng.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ralnevio.fuantongcheng.SplashActivity;
import com.ralnevio.fuantongcheng.activity.im.ChatMsgMainActivity;
import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.core.util.PreferenceStore;
import com.ralnevio.fuantongcheng.core.util.StringUtils;
import com.ralnevio.fuantongcheng.core.ui.OActivityStack;
import com.ralnevio.fuantongcheng.data.home.AppShortcutEntity;
import com.ralnevio.fuantongcheng.data.im.ChatMsgEntity;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	/**
	 * Dispatches on the intent action: JPush registration, custom message, notification received
	 * and opened, rich push and connection events, plus the app's own MSG_ACTION_CLICK chat
	 * broadcast.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// The JPush branches read this bundle without a null check, so those intents are expected
		// to carry extras.
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			Log.d("JPush",
					"收到的Registration Id!!!!!!!!!"
							+ bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			Log.d("JPush",
					"[MyReceiver] 接收到推送下来的自定义消息: "
							+ bundle.getString(JPushInterface.EXTRA_MESSAGE));
			handleCustomMessage(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			// 通知消息
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
			Log.d("JPush",
					"[MyReceiver] 接收到推送下来的通知的ID: "
							+ bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
			// Any exception while reading or unboxing the stored count is swallowed, leaving the
			// count unchanged. The broadcast below is still sent.
			try {
				// 未读推送消息数加1
				PreferenceStore preferenceStore = new PreferenceStore(context,
						"APP_SPLASH_INFO");
				Integer msgCountOld = preferenceStore
						.get("com.ralnevio.fuantongcheng.KEY_PUSH_MSGCOUNT", Integer.class);
				// Example: a stored 3 becomes 4, and 0 or a negative count is reset to 1.
				if (msgCountOld > 0) {
					msgCountOld++;
					preferenceStore.put("com.ralnevio.fuantongcheng.KEY_PUSH_MSGCOUNT",
							msgCountOld);
				} else {
					preferenceStore.put("com.ralnevio.fuantongcheng.KEY_PUSH_MSGCOUNT", 1);
				}
			} catch (Exception ex) {
			}
			// 发广播通知未读数量变化
			Intent txt_intent = new Intent("com.ralnevio.fuantongcheng.MSG_ACTION_JPUSH");
			// This is a local broadcast, so only receivers in this process see the count change.
			LocalBroadcastManager.getInstance(context).sendBroadcast(
					txt_intent);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			// 用户点击打开了通知
			Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
			try {
				PreferenceStore preferenceStore = new PreferenceStore(context,
						"APP_SPLASH_INFO");
				Integer msgCountOld = preferenceStore
						.get("com.ralnevio.fuantongcheng.KEY_PUSH_MSGCOUNT", Integer.class);
				// The count never goes below zero: 1 becomes 0, and 0 or less is written as 0.
				if (msgCountOld > 0) {
					msgCountOld--;
					preferenceStore.put("com.ralnevio.fuantongcheng.KEY_PUSH_MSGCOUNT",
							msgCountOld);
				} else {
					preferenceStore.put("com.ralnevio.fuantongcheng.KEY_PUSH_MSGCOUNT", 0);
				}
			} catch (Exception ex) {
			}
			// 打开自定义的Activity
			String map = bundle.getString(JPushInterface.EXTRA_EXTRA);
			String mapping = null;
			// Only extras starting with "{" are parsed. Bad JSON or a missing "mapping" key leaves
			// mapping null or empty, which takes the no-mapping path below.
			if (!StringUtils.isEmpty(map) && map.startsWith("{")) {
				try {
					JSONObject json = new JSONObject(map);
					mapping = json.optString("mapping");
				} catch (JSONException e) {
				}
			}
			Log.d("test", "" + map);
			Activity activity = null;
			try {
				activity = OActivityStack.create().topActivity();
			} catch (Exception e) {
			}
			// With no activity on the stack, start through SplashActivity, handing it the mapping
			// with from=1, or type=1 when there is no mapping.
			if (activity == null) {
				Intent it = new Intent(context, SplashActivity.class);
				if (!StringUtils.isEmpty(mapping)) {
					it.putExtra("INTENT_JPUSH_EXTRA_KEY",mapping);
					it.putExtra("from",1);
				} else {
					it.putExtra("type", 1);
				}
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// NEW_TASK is required because this context is not an Activity. The setFlags call
				// above first replaces any earlier flags.
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(it);
			} else {
				if (!StringUtils.isEmpty(mapping)) {
					Gson gson = new Gson();
					// fromJson is outside any try, so a mapping that is not valid JSON throws
					// here.
					AppShortcutEntity.Mapping data = gson.fromJson(mapping,
							AppShortcutEntity.Mapping.class);
					data.setFrom(1);
					HomeStateHelper.openMapping(context, data);
				} else {
					// Reuses the received intent, so its JPush extras travel to
					// ChatMsgMainActivity along with type.
					intent.setClass(context, ChatMsgMainActivity.class);
					intent.putExtra("type", 1);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
				.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
					+ bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent
				.getAction())) {
			boolean connected = intent.getBooleanExtra(
					JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w("JPush", "[MyReceiver]" + intent.getAction()
					+ " connected state change to " + connected);
		} else if("com.ralnevio.fuantongcheng.MSG_ACTION_CLICK".equals(intent.getAction())){
            //打开聊天界面
            Activity activity = null;
            try {
                activity = OActivityStack.create().topActivity();
            } catch (Exception e) {
            }
            Bundle b = intent.getExtras();
            // The "obj" extra must be a ChatMsgEntity; if it is missing, getMapping throws.
            ChatMsgEntity entity = (ChatMsgEntity) b.getSerializable("obj");
            String mapping = entity.getMapping();
            if(null == activity){
                //走splash页
                Intent itt = new Intent(context, SplashActivity.class);
                if(!StringUtils.isEmpty(mapping)){
                    itt.putExtra("INTENT_JPUSH_EXTRA_KEY", entity.getMapping());
                }else{
                    itt.putExtra("type", 0);
                }

                itt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                itt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(itt);
            }else{
                if(!StringUtils.isEmpty(mapping)){
                    Gson gson = new Gson();
                    AppShortcutEntity.Mapping data = gson.fromJson(mapping,
                            AppShortcutEntity.Mapping.class);
                    data.setFrom(1);
                    HomeStateHelper.openMapping(context, data);

                }else{
                    intent.setClass(context, ChatMsgMainActivity.class);
                    // type 0 here and type 1 in the notification branch keep the two entry points
                    // apart.
                    intent.putExtra("type", 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }
        }else {
			Log.d("JPush", "[MyReceiver] Unhandled intent - "
					+ intent.getAction());
		}
	}

	private void handleCustomMessage(Context context, Bundle bundle) {
	}
}
