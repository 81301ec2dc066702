/*
 * Holds the data for a shop list page: a shop list and an ad list, with plain getters and setters.
 * parser fills both from one JSON object.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.data.home.AppAdvEntity;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import java.io.Serializable;
import java.util.List;

public class TakeAwayOutShopIndexBean extends BaseBean implements Serializable {

	private List<TakeAwayOutShopBean> shoplist;
	private List<AppAdvEntity> ad;
	public List<TakeAwayOutShopBean> getShoplist() {
		return shoplist;
	}

	public void setShoplist(List<TakeAwayOutShopBean> shoplist) {
		this.shoplist = shoplist;
	}

	public List<AppAdvEntity> getAd() {
		return ad;
	}

	public void setAd(List<AppAdvEntity> ad) {
		this.ad = ad;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		if (t == null || t.equals("[]") || t.equals("")) {
			return null;
		}
		String str = t.toString();
		// Only text starting with "{" is parsed. An array or other text returns null, as do null,
		// "" and "[]".
		if (str.startsWith("{")) {
			return (T) GsonUtil.fromJson(str, TakeAwayOutShopIndexBean.class);
		}
		return null;
	}

}
