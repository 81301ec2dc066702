/*
 * Filter popup for shop categories that keeps the entity list, so a category id can be mapped back
 * to a row for highlighting.
 */
package com.ralnevio.fuantongcheng.adapter.find;

import android.content.Context;

import com.ralnevio.fuantongcheng.data.home.AppShopCategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class FindShopTypeAdapter extends FindFilterAdapter {

	private final List<AppShopCategoryEntity> typeList;

	public FindShopTypeAdapter(Context context, List<AppShopCategoryEntity> typeList) {
		super(context, titles(typeList));
		this.typeList = typeList;
	}

	/**
	 * Marks the category with this id.
	 */
	public void setSelectedId(String id) {
		// Compares String.valueOf of each id with the argument. With no match the selection is
		// unchanged; with duplicates the last match wins, since the loop does not stop.
		for (int i = 0; i < typeList.size(); i++) {
			if (String.valueOf(typeList.get(i).getId()).equals(id)) {
				setSelectedPosition(i);
			}
		}
	}

	/**
	 * Titles are kept in list order, so popup row i is typeList entry i.
	 */
	static List<String> titles(List<AppShopCategoryEntity> typeList) {
		List<String> titles = new ArrayList<String>();
		for (AppShopCategoryEntity type : typeList) {
			titles.add(type.getTitle());
		}
		return titles;
	}
}
