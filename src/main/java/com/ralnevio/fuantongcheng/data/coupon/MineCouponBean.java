/*
 * A coupon of the user, read from the server; parser turns the server text into a list of these
 * coupons.
 */
package com.ralnevio.fuantongcheng.data.coupon;

import com.google.gson.reflect.TypeToken;
import com.ralnevio.fuantongcheng.data.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MineCouponBean extends BaseBean implements Serializable {

	private int id;
	public String name;
	public String value;
	public String end_date;
	public boolean expired;

	public int getId() {
		return id;
	}

	@Override
	public <T> T parser(T t) {
		// Returns a List<MineCouponBean>, not one coupon; null or "" data gives an empty list
		// instead of null.
		return parseList(t, new TypeToken<List<MineCouponBean>>() {}.getType());
	}
}
