package com.ralnevio.fuantongcheng.data.helper;

import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.data.LoginBean;

public class UserRequestHelper {

	public static void login(NetResponseCallback caller, String phone, String password) {
		RequestHelper.post(caller, 1, "user/login", new LoginBean(), "phone", phone, "password", password);
	}
}
