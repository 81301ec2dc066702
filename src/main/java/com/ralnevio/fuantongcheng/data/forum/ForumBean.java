/*
 * Forum category bean whose parser passes the data to BaseBean.parseList with a List of this type;
 * id is read through getId.
 */
package com.ralnevio.fuantongcheng.data.forum;

import com.google.gson.reflect.TypeToken;
import com.ralnevio.fuantongcheng.data.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ForumBean extends BaseBean implements Serializable {

	private int id;
	public String title;

	public int getId() {
		return id;
	}

	@Override
	public <T> T parser(T t) {
		return parseList(t, new TypeToken<List<ForumBean>>() {}.getType());
	}
}
