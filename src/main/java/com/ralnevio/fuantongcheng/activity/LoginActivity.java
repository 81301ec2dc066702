/*
 * Logs a user in with phone and password, and shows a progress dialog until the server replies. On
 * a reply with state "500" and data, it stores the user under "APP_USER_KEY", sends a local
 * login-state broadcast, starts ChatService and closes. Any other reply shows the server message
 * as a toast.
 */
package com.ralnevio.fuantongcheng.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.core.im.ChatService;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.core.ui.ViewInject;
import com.ralnevio.fuantongcheng.data.helper.UserRequestHelper;

/**
 * 登录: phone and password, checked by the server.
 */
public class LoginActivity extends BaseActivity {

	@BindView(id = R.id.et_phone)
	private EditText phoneEt;
	@BindView(id = R.id.et_password)
	private EditText passwordEt;
	@BindView(id = R.id.btn_login, click = true)
	private View loginBtn;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_login);
	}

	@Override
	protected void widgetClick(View v) {
		if (v.getId() == R.id.btn_login) {
			showProgressDialog("正在登录...");
			// Only the phone is trimmed, so spaces inside or around the password are sent as
			// typed.
			UserRequestHelper.login(this, phoneEt.getText().toString().trim(), passwordEt.getText().toString());
		}
	}

	@Override
	protected void dispatchNetResponse(String state, int requestCode, String msg, Object data) {
		// The dialog is dismissed before branching, so it closes on failure as well as success.
		cancelProgressDialog();
		if ("500".equals(state) && data != null) {
			// FindMerchantIntroduceFragment reads this same key back as a LoginBean.
			mUserPreference.saveObject(data, "APP_USER_KEY");
			LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("csl.loginchangstate.broadcast"));
			startService(new Intent(this, ChatService.class));
			finish();
		} else {
			ViewInject.toast(msg);
		}
	}
}
