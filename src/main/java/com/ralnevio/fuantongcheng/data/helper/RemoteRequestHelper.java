/*
 * Posts the system info request (code 3, parsed by HomeResultBean) and the paged
 * recommended-product request (code 4128, parsed by FindProdListBean) through RequestHelper.post.
 */
package com.ralnevio.fuantongcheng.data.helper;

import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.data.HomeResultBean;
import com.ralnevio.fuantongcheng.data.find.FindProdListBean;

public class RemoteRequestHelper {

	public static void getSystemInfo(NetResponseCallback caller) {
		RequestHelper.post(caller, 3, "system/info", new HomeResultBean());
	}

	/**
	 * A page of the recommended products of a type.
	 */
	public static void getRecommendList(NetResponseCallback caller, int type, int page, boolean cache) {
		RequestHelper.post(caller, 4128, "recommend/list", new FindProdListBean(), "type", type, "page", page);
	}
}
