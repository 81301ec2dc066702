/*
 * Followed-shop bean whose parser passes the data to BaseBean.parseList with a List of this type.
 * Every field except shopname is read through a getter.
 */
package com.ralnevio.fuantongcheng.data.find;

import com.google.gson.reflect.TypeToken;
import com.ralnevio.fuantongcheng.data.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A shop the user follows, with its coupons, red packets and notice.
 */
public class FindGZMerchantBean extends BaseBean implements Serializable {

	private String shopid;
	public String shopname;
	private int coupon;
	private int lucky;
	private String notice;

	public String getShopid() {
		return shopid;
	}

	public int getCoupon() {
		return coupon;
	}

	public int getLucky() {
		return lucky;
	}

	public String getNotice() {
		return notice;
	}

	/**
	 * notice is the only field with a setter, so it alone can be replaced after parsing.
	 */
	public void setNotice(String notice) {
		this.notice = notice;
	}

	@Override
	public <T> T parser(T t) {
		return parseList(t, new TypeToken<List<FindGZMerchantBean>>() {}.getType());
	}
}
