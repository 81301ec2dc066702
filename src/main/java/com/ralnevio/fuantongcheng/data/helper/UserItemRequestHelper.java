package com.ralnevio.fuantongcheng.data.helper;

import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.data.YellowPageBean;

/**
 * The signed-in user's items of a type: the collections (yellowpage, used, bbs) and the coupons.
 */
public class UserItemRequestHelper {

	public static void getItemList(NetResponseCallback caller, String type, String userId, int page, BaseBean bean) {
		RequestHelper.post(caller, 6001, "user/items", bean, "type", type, "userid", userId, "page", page);
	}

	public static void deleteItem(NetResponseCallback caller, String type, String userId, String id) {
		RequestHelper.post(caller, 6002, "user/items/delete", new YellowPageBean(), "type", type, "userid", userId, "id", id);
	}
}
