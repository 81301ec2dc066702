/*
 * Shop index bean holding an ad list and a shop list. Its parser returns null for null or for text
 * not starting with '{', and otherwise builds the whole bean from the JSON object with
 * GsonUtil.fromJson.
 */
package com.ralnevio.fuantongcheng.data.find;

import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.data.home.AppAdvEntity;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import java.io.Serializable;
import java.util.List;

public class FindMerchantIndexBean extends BaseBean implements Serializable {

	private List<AppAdvEntity> ad;
	private List<FindMerchantBean> shoplist;

	public List<AppAdvEntity> getAd() {
		return ad;
	}

	public List<FindMerchantBean> getShoplist() {
		return shoplist;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		if (t == null || !t.toString().startsWith("{")) {
			return null;
		}
		return (T) GsonUtil.fromJson(t.toString(), FindMerchantIndexBean.class);
	}
}
