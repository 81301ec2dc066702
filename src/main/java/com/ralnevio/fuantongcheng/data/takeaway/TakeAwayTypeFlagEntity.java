/*
 * One discount entry, holding threshold and reduction amounts as strings and a coupon type that
 * defaults to 0.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import java.io.Serializable;

public class TakeAwayTypeFlagEntity implements Serializable{

	public int type;
	public String enoughMoney;
	public String subtractMoney;
	public int couponType = 0; //(0折扣金额，1抵扣金额)
}
