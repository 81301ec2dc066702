/*
 * Posts sign-in and position reports through RequestHelper.post as requests 1 and 2; LoginBean
 * parses both answers.
 */
package com.ralnevio.fuantongcheng.data.helper;

import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.data.LoginBean;

public class UserRequestHelper {

	public static void login(NetResponseCallback caller, String phone, String password) {
		RequestHelper.post(caller, 1, "user/login", new LoginBean(), "phone", phone, "password", password);
	}

	public static void postLocation(NetResponseCallback caller, String userId, double latitude, double longitude) {
		// The doubles are sent through String.valueOf, so a latitude of 30.25 goes as
		// latitude=30.25.
		RequestHelper.post(caller, 2, "user/location", new LoginBean(), "userid", userId, "latitude", latitude,
				"longitude", longitude);
	}
}
