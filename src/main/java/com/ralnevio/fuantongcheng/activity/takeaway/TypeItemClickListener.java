package com.ralnevio.fuantongcheng.activity.takeaway;

import android.view.View;
import android.widget.AdapterView;

import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.data.home.AppShortcutEntity;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayMainMenuBean;

/**
 * Opens where a takeaway menu category leads when its grid cell is tapped, passing the category's
 * type and id to HomeStateHelper.openMapping.
 */
class TypeItemClickListener implements AdapterView.OnItemClickListener {

	private final TakeAwayMainTypeItemFragment fragment;

	TypeItemClickListener(TakeAwayMainTypeItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes mPageForumCategoryList directly, with no header offset.
		TakeAwayMainMenuBean menu = fragment.mPageForumCategoryList.get(position);
		// menu.type picks the openMapping branch. menu.id travels as a string, and type 2 parses
		// it back to an int.
		HomeStateHelper.openMapping(fragment.mContext, new AppShortcutEntity.Mapping(menu.type, String.valueOf(menu.id)));
	}
}
