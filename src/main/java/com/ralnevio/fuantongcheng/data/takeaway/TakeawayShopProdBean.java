/*
 * A shop product's id, name, price and picture, all public strings.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import java.io.Serializable;

public class TakeawayShopProdBean implements Serializable {

	public String id;
	public String name;
	public String price;
	public String picture;
}
