package com.ralnevio.fuantongcheng.data.find;

import com.google.gson.reflect.TypeToken;
import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import java.io.Serializable;
import java.util.List;

public class FindMerchantBean extends BaseBean implements Serializable {

	public String shopid;
	public String shopname;
	public String logoImage;
	public String address;

	/**
	 * A List of shops; no data gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		return (T) GsonUtil.fromJson(t == null || t.equals("") ? "[]" : t.toString(),
				new TypeToken<List<FindMerchantBean>>() {}.getType());
	}
}
