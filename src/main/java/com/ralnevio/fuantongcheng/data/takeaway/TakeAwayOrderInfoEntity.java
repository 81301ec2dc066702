/*
 * Holds order detail values, with some money amounts as doubles and others as strings, plus
 * discount flags and bought item lists. It has no parser of its own.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import java.io.Serializable;
import java.util.List;

/**
 * 外卖订单详情信息
 *
 */
public class TakeAwayOrderInfoEntity implements Serializable{

	
	public int coupon_count;    
	
	public double return_cost;    
	
	public double return_money;    
	 
	public double return_money_max; 
	
	public String total_fee;    
	
	public String shipping_fee; 
	
	public String actual_fee;    
	
	public String coupon_money; 
	
	public List<TakeAwayTypeFlagEntity> typeFlagList;
	public List<TakeAwaySubEntity> subEntityList;
	
	
}
