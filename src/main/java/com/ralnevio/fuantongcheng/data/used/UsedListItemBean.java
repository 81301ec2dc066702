/*
 * Second-hand item bean with id, title and price. Its parser passes the data to BaseBean.parseList
 * with a List of this type.
 */
package com.ralnevio.fuantongcheng.data.used;

import com.google.gson.reflect.TypeToken;
import com.ralnevio.fuantongcheng.data.BaseBean;

import java.io.Serializable;
import java.util.List;

public class UsedListItemBean extends BaseBean implements Serializable {

	private int id;
	public String title;
	public String price;

	public int getId() {
		return id;
	}

	@Override
	public <T> T parser(T t) {
		return parseList(t, new TypeToken<List<UsedListItemBean>>() {}.getType());
	}
}
