package com.ralnevio.fuantongcheng.data.home;

import java.io.Serializable;

public class AppShopCategoryEntity implements Serializable {

	private int id;
	private String title;
	private String picture;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPicture() {
		return picture;
	}
}
