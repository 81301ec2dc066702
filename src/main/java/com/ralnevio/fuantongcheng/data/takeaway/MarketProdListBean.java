/*
 * Holds three lists read from one JSON object and builds itself from response text through parser.
 * Unlike the other beans here, empty input gives a blank instance instead of null.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import java.io.Serializable;
import java.util.List;

public class MarketProdListBean extends BaseBean implements Serializable {

	private List<MarketCartEntity> c;//购物车list
	private List<MarketTypeEntity> t;//商品展示页类型list
	private List<TakeawayShopProdBean> p;//商品list

	public List<MarketCartEntity> getC() {
		return c;
	}

	public List<TakeawayShopProdBean> getP() {
		return p;
	}

	public List<MarketTypeEntity> getT() {
		return t;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		// For null, "" or "[]", a new instance comes back with all three lists still null, so
		// callers of the getters must check for null.
		if (t == null || t.equals("[]") || t.equals("")) {
			return (T) new MarketProdListBean();
		} else {
			return (T) GsonUtil.fromJson(t.toString(), MarketProdListBean.class);
		}
	}

}
