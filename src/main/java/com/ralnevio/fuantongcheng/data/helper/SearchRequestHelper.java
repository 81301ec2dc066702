/*
 * Posts a product search within a shop, with keyword, page and user id, as request 4105; its data
 * is parsed by FindProdListBean.
 */
package com.ralnevio.fuantongcheng.data.helper;

import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.data.find.FindProdListBean;

public class SearchRequestHelper {

	public static void getSearchProList(NetResponseCallback caller, String shopId, String key, int page, String userId) {
		RequestHelper.post(caller, 4105, "shop/search", new FindProdListBean(), "shop_id", shopId, "key", key,
				"page", page, "userid", userId);
	}
}
