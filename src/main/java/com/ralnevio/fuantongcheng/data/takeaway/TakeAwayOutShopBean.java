/*
 * Holds a shop record: display data, opening and rest hours, delivery fees per time window, and
 * three promotion rule lists. parser accepts either a JSON array or a single object, returning a
 * List or one bean to match. Callers must know which form they passed in, since both come back
 * cast to the same T.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.utils.GsonUtil;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class TakeAwayOutShopBean extends BaseBean implements Serializable {

	/**
	 * 商铺ID
	 */
	public int id;
	/**
	 * 商铺名称
	 */
	public String name;
	/**
	 * 商铺图片
	 */
	public String picture;
	/**
	 * 商铺一句话
	 */
	public String notice;
	/**
	 * 起送价
	 */
	public double least_money;
	/**
	 * 配送费
	 */
	public double shipping_fee;
	/**
	 * 总评分
	 */
	public float score;
	/**
	 * 质量评分
	 */
	public float quality_score;
	/**
	 * 配送服务评分
	 */
	public float transit_score;
	/**
	 * 平均配送时长
	 */
	public String avg_transit_time;
	public int sale_count;// 销售count
	/**
	 * 分类总数
	 */
	public int prod_count;// 商品种类总数
	/**
	 * 商铺起送距离
	 */
	public String shipping_scope;
	/**
	 * isClose, send_flag and cash_flag are plain ints whose values are not defined in this class,
	 * unlike nextday_flag and invoice.
	 */
	public int isClose;
	public int send_flag;
	public int cash_flag;
	/**
	 * 该商铺是否接受预定：1，是;0.否
	 */
	public int nextday_flag;
	/**
	 * 纬度
	 */
	public String latitude;
	/**
	 * 经度
	 */
	public String longitude;
	/**
	 * 是否开启发票 1开启0关闭
	 */
	public int invoice;
	public int coupon;
	public String userid;
	public String order_url;
	public String address;// 详细地址 
	public String telephone;
	public String nickname;
	public String headimage;
	
	public int collect_flag;//是否收藏的标识 0是未，1是已
	
	public String from_time;
	public String to_time;
	public String rest_from;
	public String rest_to;
	
	public int collect_count;
	public int clerk_cnt = 0;
	
	public String certpicture;//实体店信息
	
	public String transit_time;//配送时间
	
	public List<String> wifilist;//wifi标识
	public int wifi = 0;//wifi标识
	
	public List<SendTimeAndMoneyEntity> send_fee;//配送费与时间长
	
	
	public List<DeductEntity> deduct;//满减策略
	/**
	 * The JSON key "return" is a Java keyword, so SerializedName maps it onto returnEntity; "give"
	 * is mapped the same way onto giveEntity.
	 */
	@SerializedName("return")
	public List<ReturnEntity> returnEntity; //满返策略
	@SerializedName("give")
	public List<GiveEntity> giveEntity; //满赠策略
	
	/**
	 * These promotion classes are inner rather than static, so by the language rules each instance
	 * belongs to an enclosing TakeAwayOutShopBean.
	 */
	public class ReturnEntity implements Serializable{ //满返策略
		public double max_money;
		public double cost;
		public double money;//返多少钱
	}
	
	public class DeductEntity implements Serializable{//满减策略
		public double money;
		public double cost;
	}
	
	public class GiveEntity implements Serializable{//满赠策略
		public int count;
		public String name;
		public int id;
		public double cost;
	} 
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		// Unlike most parsers here, "[]" is not rejected at this step; it reaches the array branch
		// below.
		if (t == null || t.equals("")) {
			return null;
		}
		String str = t.toString();
		// Text starting with "[" is read as a List of shops, and text starting with "{" as one
		// shop. Anything else, such as text with a leading space, returns null.
		if (str.startsWith("[{") || str.startsWith("[")) {
			return (T) GsonUtil.fromJson(str, new TypeToken<List<TakeAwayOutShopBean>>() {}.getType());
		} else if (str.startsWith("{")) {
			return (T) GsonUtil.fromJson(str, TakeAwayOutShopBean.class);
		}
		return null;
	
	}
	
	
}
