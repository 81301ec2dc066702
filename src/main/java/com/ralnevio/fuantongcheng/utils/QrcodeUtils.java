package com.ralnevio.fuantongcheng.utils;

import com.ralnevio.fuantongcheng.config.AppConstants;

public class QrcodeUtils {

	/**
	 * The shop's share link on the app server.
	 */
	public static String getShopQrcode(String shopid, String userId) {
		return AppConstants.SERVER_URL + "shop/qrcode?shop_id=" + shopid + "&userid=" + userId;
	}
}
