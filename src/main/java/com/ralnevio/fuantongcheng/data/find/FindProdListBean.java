package com.ralnevio.fuantongcheng.data.find;

import com.google.gson.reflect.TypeToken;
import com.ralnevio.fuantongcheng.data.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FindProdListBean extends BaseBean implements Serializable {

	public String id;
	public String name;
	public String price;
	public String picture;

	/**
	 * A List of products; no data gives an empty list.
	 */
	@Override
	public <T> T parser(T t) {
		return parseList(t, new TypeToken<List<FindProdListBean>>() {}.getType());
	}
}
