/*
 * Posts two requests through RequestHelper.post: the takeaway shop index near a position (5637)
 * and a user's takeaway orders of one status (5640).
 */
package com.ralnevio.fuantongcheng.data.helper;

import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayOutShopIndexBean;
import com.ralnevio.fuantongcheng.data.takeaway.TakeawayOrderListBean;

public class TakeAwayRequestHelper {

	public static void getOutShopIndex(NetResponseCallback caller, String longitude, String latitude, int page) {
		// The coordinates arrive as strings and are sent unchanged apart from URL encoding.
		RequestHelper.post(caller, 5637, "takeaway/index", new TakeAwayOutShopIndexBean(), "longitude", longitude,
				"latitude", latitude, "page", page);
	}

	public static void getTakeawayOrderList(NetResponseCallback caller, String userId, int status, int page) {
		RequestHelper.post(caller, 5640, "takeaway/orders", new TakeawayOrderListBean(), "userid", userId,
				"status", status, "page", page);
	}
}
