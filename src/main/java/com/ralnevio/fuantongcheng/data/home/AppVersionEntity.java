/*
 * A release's version string and download address, read through getters.
 */
package com.ralnevio.fuantongcheng.data.home;

import java.io.Serializable;

public class AppVersionEntity implements Serializable {

	private String version;
	private String downloadurl;

	public String getVersion() {
		return version;
	}

	public String getDownloadurl() {
		return downloadurl;
	}
}
