/*
 * An upload task's owner and status, both fixed at construction; TaskInfoDB builds one for each
 * unfinished row.
 */
package com.ralnevio.fuantongcheng.data.entity;

import java.io.Serializable;

/**
 * A picture upload task; status 2 is finished.
 */
public class UploadItem implements Serializable {

	private final String userId;
	private final int status;

	public UploadItem(String userId, int status) {
		this.userId = userId;
		this.status = status;
	}

	public String getUserId() {
		return userId;
	}

	public int getStatus() {
		return status;
	}
}
