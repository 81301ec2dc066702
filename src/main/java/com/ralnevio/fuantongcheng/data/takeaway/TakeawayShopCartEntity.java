/*
 * Holds one shopping cart line: shop, product, unit price, picture, count and category, kept in
 * private fields behind getters and setters. It neither extends BaseBean nor has a parser, so
 * nothing in it reads JSON.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import java.io.Serializable;

public class TakeawayShopCartEntity implements Serializable{

	
	/**
	 * id is an int while shopId and prodId are strings, so compare the string ids with equals
	 * rather than ==.
	 */
	private int id;
	private String shopId;//商铺id
	private String prodId;//商品id
	private String prodName;//商品名称
	/**
	 * The price is a string, so it must be parsed before any arithmetic. For example, "12.5" with
	 * a shopCarCount of 2 gives 25.0.
	 */
	private String prodPrice;//商品单价
	private String prodPic;//商品图片
	private int shopCarCount;//数量
	private String prodCategoryId;//类型id
	private String prodCategoryName;//类型名称
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getProdId() {
		return prodId;
	}
	public void setProdId(String prodId) {
		this.prodId = prodId;
	}
	public String getProdName() {
		return prodName;
	}
	public void setProdName(String prodName) {
		this.prodName = prodName;
	}
	public String getProdPrice() {
		return prodPrice;
	}
	public void setProdPrice(String prodPrice) {
		this.prodPrice = prodPrice;
	}
	public String getProdPic() {
		return prodPic;
	}
	public void setProdPic(String prodPic) {
		this.prodPic = prodPic;
	}
	public int getShopCarCount() {
		return shopCarCount;
	}
	public void setShopCarCount(int shopCarCount) {
		this.shopCarCount = shopCarCount;
	}
	public String getProdCategoryId() {
		return prodCategoryId;
	}
	public void setProdCategoryId(String prodCategoryId) {
		this.prodCategoryId = prodCategoryId;
	}
	public String getProdCategoryName() {
		return prodCategoryName;
	}
	public void setProdCategoryName(String prodCategoryName) {
		this.prodCategoryName = prodCategoryName;
	}
	
	
	
}
