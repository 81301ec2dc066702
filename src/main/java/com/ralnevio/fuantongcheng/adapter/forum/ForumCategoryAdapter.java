/*
 * Rows of forum categories, each showing its title in item_forum_category.
 */
package com.ralnevio.fuantongcheng.adapter.forum;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.SimpleListAdapter;
import com.ralnevio.fuantongcheng.data.home.AppForumCategoryEntity;

import java.util.List;

public class ForumCategoryAdapter extends SimpleListAdapter<AppForumCategoryEntity> {

	public ForumCategoryAdapter(AbsListView listView, List<AppForumCategoryEntity> categoryList) {
		// The context is taken from the list view that this adapter will fill.
		super(listView.getContext(), R.layout.item_forum_category, categoryList);
	}

	@Override
	protected void bind(View view, AppForumCategoryEntity item, int position) {
		((TextView) view.findViewById(R.id.forum_category_title)).setText(item.getTitle());
	}
}
