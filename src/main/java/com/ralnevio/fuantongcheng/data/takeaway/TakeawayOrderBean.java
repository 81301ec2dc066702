/*
 * Holds one takeaway order for listing: payment signing values, shop and buyer contacts, fees,
 * promotion amounts and bought items. parser reads only a JSON array of objects into a List. It
 * calls a new Gson instance directly instead of GsonUtil.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import com.ralnevio.fuantongcheng.data.BaseBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class TakeawayOrderBean extends BaseBean implements Serializable{

	/**
	 * The wx_ fields, timestamp included, are all read as strings and grouped for WeChat payment.
	 */
	public String wx_apikey;//微信结算
	public String wx_appid;
	public String wx_noncestr;
	public String wx_partnerid;
	public String wx_prepayid;
	public String wx_sign;
	public String wx_timestamp;
	
	public String coupon_id;
	public String shop_name;
	public String pay_way;
	public String invoice_title;
	public int is_cmt;
	/**
	 * ordertotal is a float while total_fee and actual_fee are strings, so order totals reach
	 * callers in two forms.
	 */
	public float ordertotal;// 订单总金额
	public String orderid;// 订单ID
	public String goodscount;
	public String goods_name;
	public String shipping_fee;// 配送费用
	public String comuserid; //商家用户名
	public String comtel;
	public String comnickname;
	public String comheadimage;

	public int clerk_cnt;
	public int order_status;// 订单状态 
	public String order_url;
	public String user_id;
	public String order_no;
	public String consignee;
	public String mobile;
	public String address;
	public String company_id;
	public String add_time;
	
	public String finish_time;
	public String sent_time;
	public String planned_time;
	public String coupon_fee;
	public String total_fee;
	public String actual_fee;
	public String coupon_name;
	public String remarks;
	public String coupon_discount;
	public String coupon_type; //(0折扣金额，1抵扣金额)
	
	public float return_cost;
	public float return_money;//返回多少钱到余额
	public float return_money_max;
	
	public float deduct_cost;
	public float deduct_money;
	public double balance;//使用余额
	
	public List<TakeAwaySubEntity> sub;
	public String picture1;
	public int  prod_count;
	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		if (t == null || t.equals("[]") || t.equals("")) {
			return null;
		}
		String str = t.toString();
		// Text that does not start with "[{", including a single object, returns null.
		if (str.startsWith("[{")) {
			return (T) new Gson().fromJson(str, new TypeToken<List<TakeawayOrderBean>>() {}.getType());
		}
		return null;
	}

}
