/*
 * Holds a search keyword with its id, reachable both as public fields and through getters and
 * setters; parser reads a JSON array into a List of them.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class TakeAwayHotSerachBean extends BaseBean implements Serializable{

	public int id ;
	public String keyword;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		// Empty input gives null. Any other text is handed to GsonUtil with a List type, so the
		// caller receives a List cast to T.
		if (t == null || t.equals("[]") || t.equals("")) {
			return null;
		}
		return (T) GsonUtil.fromJson(t.toString(), new TypeToken<List<TakeAwayHotSerachBean>>(){}.getType());
	}
}
