/*
 * Shop detail bean whose parser accepts only JSON object text. Null, "" or text not starting with
 * '{' gives null, and anything else is turned into a FindBusinessShop by GsonUtil.fromJson.
 */
package com.ralnevio.fuantongcheng.data.find;

import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 商铺详情
 */
public class FindBusinessShop extends BaseBean implements Serializable {

	public String shopid;
	public String shopname;
	public String description;
	public String logoImage;
	public String userid;
	public String telephone;
	public String address;
	public List<String> pictures;

	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		if (t == null || t.equals("") || !t.toString().startsWith("{")) {
			return null;
		}
		return (T) GsonUtil.fromJson(t.toString(), FindBusinessShop.class);
	}
}
