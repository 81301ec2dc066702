package com.ralnevio.fuantongcheng.data;

/**
 * An answer of the app server: parser turns the text of its data into the object the caller gets.
 */
public abstract class BaseBean {

	public abstract <T> T parser(T t);
}
