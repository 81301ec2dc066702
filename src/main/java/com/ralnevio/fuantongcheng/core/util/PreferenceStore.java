/*
 * Wraps one private SharedPreferences file. Simple values are stored with their own types; objects
 * are stored as Java-serialized, Base64-encoded strings. Every write commits synchronously before
 * returning.
 */
package com.ralnevio.fuantongcheng.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PreferenceStore {

	private final SharedPreferences preferences;

	public PreferenceStore(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String key, Class<T> clazz) {
		Object value;
		// Integer, Long and Boolean come back as 0, 0L and false when the key is missing. Any
		// other class reads the stored string, or null, so T must be String or a supertype of it.
		if (clazz == Integer.class) {
			value = preferences.getInt(key, 0);
		} else if (clazz == Long.class) {
			value = preferences.getLong(key, 0L);
		} else if (clazz == Boolean.class) {
			value = preferences.getBoolean(key, false);
		} else {
			value = preferences.getString(key, null);
		}
		return (T) value;
	}

	public void put(String key, Object value) {
		SharedPreferences.Editor editor = preferences.edit();
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			// Other values are stored as their toString; a null string removes the key in
			// SharedPreferences.
			editor.putString(key, value == null ? null : value.toString());
		}
		editor.commit();
	}

	public Object getObject(String key) {
		String text = preferences.getString(key, null);
		if (text == null) {
			return null;
		}
		try {
			// Any failure, such as bad Base64 or a class that no longer matches the stored bytes,
			// returns null, just like a missing key.
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * A null object removes the key.
	 */
	public void saveObject(Object obj, String key) {
		if (obj == null) {
			preferences.edit().remove(key).commit();
			return;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(obj);
			out.close();
			// Base64 turns the serialized bytes into text that SharedPreferences can store as a
			// string.
			preferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
		} catch (Exception e) {
			// Unserializable objects end up here; the old value under the key stays unchanged.
			LogUtils.debug("saveObject " + key + ": " + e);
		}
	}
}
