package com.ralnevio.fuantongcheng.activity.find;

/**
 * What a merchant's pages tell their activity.
 */
public interface MerchantMainCallback {

	void onCartNumberListener(int cartNumber);

	void onMessageNumberLisener(int messageNumber);
}
