/*
 * Holds rewards for a finished takeaway order, such as points, cash back, coupon value and
 * experience, read from one JSON object by parser.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import java.io.Serializable;

/**
 * 外卖订单状态
 *
 */
public class TakeOrderStatusBean extends BaseBean implements Serializable {

	//订单结束是否获得返现或者积分优惠信息
	public int coupon_count;
	public int add_jifen;
	public double add_money;//返现金额
	public String coupon_money;//优惠券面值
	public int add_empiric;//经验值
	public String finish_time;
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		// Empty input gives null, not a bean with zero rewards.
		if (t == null || t.equals("[]") || t.equals("")) {
			return null;
		}
		return (T) GsonUtil.fromJson(t.toString(), TakeOrderStatusBean.class);
	}

}
