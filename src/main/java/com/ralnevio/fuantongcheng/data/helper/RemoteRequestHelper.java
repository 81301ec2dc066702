package com.ralnevio.fuantongcheng.data.helper;

import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.data.HomeResultBean;

public class RemoteRequestHelper {

	public static void getSystemInfo(NetResponseCallback caller) {
		RequestHelper.post(caller, 3, "system/info", new HomeResultBean());
	}
}
