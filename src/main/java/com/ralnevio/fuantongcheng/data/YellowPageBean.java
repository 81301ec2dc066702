/*
 * A yellow-page entry read from the server; parser turns the server text into a list of these
 * entries.
 */
package com.ralnevio.fuantongcheng.data;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class YellowPageBean extends BaseBean implements Serializable {

	private String shopid;
	public String name;
	private String telephone;

	public String getShopid() {
		return shopid;
	}

	public String getTelephone() {
		return telephone;
	}

	@Override
	public <T> T parser(T t) {
		// Returns a List<YellowPageBean>, not a single bean; null or "" gives an empty list.
		return parseList(t, new TypeToken<List<YellowPageBean>>() {}.getType());
	}
}
