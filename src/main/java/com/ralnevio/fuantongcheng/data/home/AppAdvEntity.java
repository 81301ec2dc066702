/*
 * An ad's picture and the Mapping that a tap on it follows.
 */
package com.ralnevio.fuantongcheng.data.home;

import java.io.Serializable;

public class AppAdvEntity implements Serializable {

	public String picture;
	public AppShortcutEntity.Mapping mapping;
}
