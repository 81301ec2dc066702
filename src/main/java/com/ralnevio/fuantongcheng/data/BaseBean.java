package com.ralnevio.fuantongcheng.data;

import com.ralnevio.fuantongcheng.utils.GsonUtil;

import java.lang.reflect.Type;

/**
 * An answer of the app server: parser turns the text of its data into the object the caller gets.
 */
public abstract class BaseBean {

	public abstract <T> T parser(T t);

	/**
	 * A JSON array parsed into a List of the type; no data gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	protected static <T> T parseList(Object text, Type type) {
		return (T) GsonUtil.fromJson(text == null || text.equals("") ? "[]" : text.toString(), type);
	}
}
