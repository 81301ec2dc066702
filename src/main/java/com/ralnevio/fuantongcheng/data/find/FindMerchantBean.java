package com.ralnevio.fuantongcheng.data.find;

import com.google.gson.reflect.TypeToken;
import com.ralnevio.fuantongcheng.data.BaseBean;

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
	@Override
	public <T> T parser(T t) {
		return parseList(t, new TypeToken<List<FindMerchantBean>>() {}.getType());
	}
}
