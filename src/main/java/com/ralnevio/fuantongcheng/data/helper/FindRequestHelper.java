/*
 * Starts the shop and product requests of the find screens through RequestHelper.post, each with
 * its own request code, path and parsing bean, so one callback can tell the answers apart by code.
 * Paging methods send the page number as given. Every call returns at once, and its answer arrives
 * later.
 */
package com.ralnevio.fuantongcheng.data.helper;

import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.data.find.FindBusinessShop;
import com.ralnevio.fuantongcheng.data.find.FindCategoryBean;
import com.ralnevio.fuantongcheng.data.find.FindGZMerchantBean;
import com.ralnevio.fuantongcheng.data.find.FindMerchantBean;
import com.ralnevio.fuantongcheng.data.find.FindMerchantIndexBean;
import com.ralnevio.fuantongcheng.data.find.FindProdListBean;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayDiscussBean;
import com.ralnevio.fuantongcheng.data.takeaway.TakeawayShopProdListBean;

public class FindRequestHelper {

	public static void getShopIndex(NetResponseCallback caller, int page) {
		RequestHelper.post(caller, 4136, "shop/index", new FindMerchantIndexBean(), "page", page);
	}

	/**
	 * The shops of the categories (ids joined by commas) in an area ("" for all), sorted by
	 * TakeAwayTypeBySort's value.
	 */
	public static void getShopList(NetResponseCallback caller, String categoryIds, String sqTypeId, int orderType, int page) {
		// Values are URL-encoded as strings. Category ids "3,7", an empty area, order 0 and page 1
		// go as category_ids=3%2C7&sq_id=&order=0&page=1.
		RequestHelper.post(caller, 4137, "shop/list", new FindMerchantBean(), "category_ids", categoryIds,
				"sq_id", sqTypeId, "order", orderType, "page", page);
	}

	public static void getShopDetail(NetResponseCallback caller, String shopId) {
		// FindBusinessShop parses only object data, so a successful answer whose data is not a
		// JSON object arrives as null.
		RequestHelper.post(caller, 4113, "shop/detail", new FindBusinessShop(), "shop_id", shopId);
	}

	public static void getProdCategories(NetResponseCallback caller) {
		// Passes no parameters, so the request body is empty.
		RequestHelper.post(caller, 4138, "prod/category", new FindCategoryBean());
	}

	public static void getProdList(NetResponseCallback caller, int page) {
		RequestHelper.post(caller, 4139, "prod/list", new FindProdListBean(), "page", page);
	}

	/**
	 * The shops the user follows.
	 */
	public static void getFollowShops(NetResponseCallback caller, String userId, int page) {
		RequestHelper.post(caller, 4140, "shop/follow", new FindGZMerchantBean(), "userid", userId, "page", page);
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
