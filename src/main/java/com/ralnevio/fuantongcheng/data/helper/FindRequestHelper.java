package com.ralnevio.fuantongcheng.data.helper;

import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.data.find.FindBusinessShop;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayDiscussBean;
import com.ralnevio.fuantongcheng.data.takeaway.TakeawayShopProdListBean;

public class FindRequestHelper {

	public static void getShopDetail(NetResponseCallback caller, String shopId) {
		RequestHelper.post(caller, 4113, "shop/detail", new FindBusinessShop(), "shop_id", shopId);
	}

	/**
	 * The shop's products by category.
	 */
	public static void getShopProdList(NetResponseCallback caller, String shopId) {
		RequestHelper.post(caller, 4114, "shop/products", new TakeawayShopProdListBean(), "shop_id", shopId);
	}

	public static void getShopDiscussList(NetResponseCallback caller, String shopId) {
		RequestHelper.post(caller, 4115, "shop/discuss", new TakeAwayDiscussBean(), "shop_id", shopId);
	}
}
