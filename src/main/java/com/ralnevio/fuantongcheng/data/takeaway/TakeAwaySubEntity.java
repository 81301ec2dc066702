/*
 * One bought item line in an order, with quantity and price kept as strings.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import java.io.Serializable;

public class TakeAwaySubEntity implements Serializable{

	public int goods_id;
	public String goods_name;
	public int is_cmt;
	public int is_give;
	public String lineid;
	public String goods_number;
	public String goods_price;
	
}
