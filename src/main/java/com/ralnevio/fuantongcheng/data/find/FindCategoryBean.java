/*
 * Category bean read from the server. Its parser hands the data to BaseBean.parseList with a List
 * of this type, and sub nests the same type for sub-categories.
 */
package com.ralnevio.fuantongcheng.data.find;

import com.google.gson.reflect.TypeToken;
import com.ralnevio.fuantongcheng.data.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A product category and its sub-categories.
 */
public class FindCategoryBean extends BaseBean implements Serializable {

	private String id;
	private String title;
	public String picture;
	private List<FindCategoryBean> sub;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public List<FindCategoryBean> getSub() {
		return sub;
	}

	@Override
	public <T> T parser(T t) {
		// The anonymous TypeToken subclass keeps the generic List<FindCategoryBean> type that
		// erasure would otherwise drop.
		return parseList(t, new TypeToken<List<FindCategoryBean>>() {}.getType());
	}
}
