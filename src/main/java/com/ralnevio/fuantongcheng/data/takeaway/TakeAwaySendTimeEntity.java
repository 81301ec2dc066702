/*
 * Describes one selectable delivery time slot with its date, fee and reservation flags; unlike the
 * other entities, it is not Serializable.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

public class TakeAwaySendTimeEntity {

	public boolean isNextDayOne = false;
	public boolean isNextDay = false;//是否是预定那天
	public String time;
	public String date;
	public int mintime;
	
	public double fee;
	public int nextDayFlag;//是接收预定(0，1)
		
}
