/*
 * Parses JSON through one shared Gson instance, into either a plain class or a reflected Type such
 * as a generic list.
 */
package com.ralnevio.fuantongcheng.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {

	private static final Gson gson = new Gson();

	public static <T> T fromJson(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}

	public static <T> T fromJson(String json, Type type) {
		return gson.fromJson(json, type);
	}
}
