/*
 * A forum category's id and title, exposed through getters only.
 */
package com.ralnevio.fuantongcheng.data.home;

import java.io.Serializable;

public class AppForumCategoryEntity implements Serializable {

	private int id;
	private String title;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
