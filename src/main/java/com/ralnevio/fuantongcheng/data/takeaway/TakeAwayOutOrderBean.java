/*
 * Holds a placed order's id, number, status, time, total and a nested weixin object; parser reads
 * this from a single JSON object.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.data.home.AppWeiXinEntity;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import java.io.Serializable;

public class TakeAwayOutOrderBean extends BaseBean implements Serializable{

	/**
	 * 订单id
	 */
	public int orderid;
	/**
	 * 订单号
	 */
	public String orderno;
	/**
	 * 订单状态
	 */
	public int order_status;
	/**
	 * 时间
	 */
	public String order_time;
	/**
	 * 订单总价
	 */
	public String order_money;
	/**
	 * weixin
	 */
	public AppWeiXinEntity weixin;
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		// Empty input gives null; otherwise the text is read as one TakeAwayOutOrderBean, not as a
		// list.
		if (t == null || t.equals("[]") || t.equals("")) {
			return null;
		}
		return (T) GsonUtil.fromJson(t.toString(), TakeAwayOutOrderBean.class);
	}
	
}
