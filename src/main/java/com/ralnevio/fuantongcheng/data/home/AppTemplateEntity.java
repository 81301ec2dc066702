package com.ralnevio.fuantongcheng.data.home;

import com.ralnevio.fuantongcheng.data.find.FindProdListBean;

import java.io.Serializable;
import java.util.List;

/**
 * A home module (its type a TemplateType value), or one recommended product of the list.
 */
public class AppTemplateEntity implements Serializable {

	public int type;
	public String title;
	public List<AppShortcutEntity> items;
	public List<AppAdvEntity> ads;
	public FindProdListBean product;
}
