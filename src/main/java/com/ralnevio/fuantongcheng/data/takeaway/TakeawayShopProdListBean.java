/*
 * Holds a product group with fields n and i, a selection flag, a cart count and a product list;
 * parser reads a JSON array of these groups.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import com.ralnevio.fuantongcheng.data.BaseBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class TakeawayShopProdListBean extends BaseBean implements Serializable{


	
	/**
	 * A fixed serialVersionUID keeps Java-serialized instances readable across builds, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = -8213448137474322701L;
	
	private String n;
	private int i;
	private boolean isselect;
	private int shopCartNum;
	private List<TakeawayShopProdBean> p;
	
	
	
	
	public int getShopCartNum() {
		return shopCartNum;
	}
	public void setShopCartNum(int shopCartNum) {
		this.shopCartNum = shopCartNum;
	}
	public List<TakeawayShopProdBean> getP() {
		return p;
	}
	public void setP(List<TakeawayShopProdBean> p) {
		this.p = p;
	}
	public int getI() {
		return i;
	}
	public void setI(int i) {
		this.i = i;
	}
	public String getN() {
		return n;
	}
	public void setN(String n) {
		this.n = n;
	}
	public boolean isselect() {
		return isselect;
	}
	public void setIsselect(boolean isselect) {
		this.isselect = isselect;
	}
	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		// Null, "" and "[]" return null. Only text starting with "[{" becomes a List of groups,
		// through a new Gson instance; a single object also returns null.
		if (t == null || t.equals("[]") || t.equals("")) {
			return null;
		}
		String str = t.toString();
		if (str.startsWith("[{")) {
			return (T) new Gson().fromJson(str, new TypeToken<List<TakeawayShopProdListBean>>() {}.getType());
		}
		return null;
	}
	
	
}
