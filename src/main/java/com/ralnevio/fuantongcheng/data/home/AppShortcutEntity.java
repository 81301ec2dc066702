/*
 * Home shortcut with a title, a picture and a Mapping that tells where a tap leads.
 */
package com.ralnevio.fuantongcheng.data.home;

import java.io.Serializable;

public class AppShortcutEntity implements Serializable {

	public String title;
	public String picture;
	public Mapping mapping;

	/**
	 * Where a shortcut, ad, menu entry or push leads: read by HomeStateHelper.openMapping.
	 */
	public static class Mapping implements Serializable {

		private int type;
		private String id;
		private String title;
		private int from;// 1 推送

		/**
		 * Declaring the two-field constructor removes Java's implicit constructor, so this keeps a
		 * no-argument form. from stays 0 unless setFrom is called.
		 */
		public Mapping() {
		}

		public Mapping(int type, String id) {
			this.type = type;
			this.id = id;
		}

		public int getType() {
			return type;
		}

		public String getId() {
			return id;
		}

		public int getFrom() {
			return from;
		}

		public void setFrom(int from) {
			this.from = from;
		}
	}
}
