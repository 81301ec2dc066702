package com.ralnevio.fuantongcheng.data.helper;

import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.data.YellowPageBean;

/**
 * The user's collections of a type: yellowpage, used or bbs.
 */
public class CollectRequestHelper {

	public static void getCollectList(NetResponseCallback caller, String type, String userId, int page, BaseBean bean) {
		RequestHelper.post(caller, 6001, "collect/list", bean, "type", type, "userid", userId, "page", page);
	}

	public static void deleteCollect(NetResponseCallback caller, String type, String userId, String id) {
		RequestHelper.post(caller, 6002, "collect/delete", new YellowPageBean(), "type", type, "userid", userId, "id", id);
	}
}
