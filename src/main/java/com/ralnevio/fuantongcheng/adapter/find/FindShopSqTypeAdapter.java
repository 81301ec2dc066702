/*
 * Filter popup for a second shop category list, with titles built by FindShopTypeAdapter.titles.
 * It keeps no entities, so it has no select-by-id.
 */
package com.ralnevio.fuantongcheng.adapter.find;

import android.content.Context;

import com.ralnevio.fuantongcheng.data.home.AppShopCategoryEntity;

import java.util.List;

public class FindShopSqTypeAdapter extends FindFilterAdapter {

	public FindShopSqTypeAdapter(Context context, List<AppShopCategoryEntity> sqTypeList) {
		super(context, FindShopTypeAdapter.titles(sqTypeList));
	}
}
