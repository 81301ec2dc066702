/*
 * One delivery time window with its fee, read as an element of TakeAwayOutShopBean.send_fee.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import java.io.Serializable;

/**
 * 时间段和配送费
 *
 */
public class SendTimeAndMoneyEntity implements Serializable{

	public String from; //开始时间
	public String to;//结束时间
	public double fee;//配送费
	
}
