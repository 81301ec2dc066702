/*
 * Shows the forum categories in a full-width drop-down list. Tapping a row hands that row's
 * category to the state listener, if one is set. The window stays open after a pick, so dismissing
 * it is up to the caller.
 */
package com.ralnevio.fuantongcheng.view.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.forum.ForumCategoryAdapter;
import com.ralnevio.fuantongcheng.data.home.AppForumCategoryEntity;

import java.util.List;

/**
 * Lists the forum categories and tells its state listener which one was picked.
 */
public class ClassifyPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

	public interface StateListener {

		void onStateChanged(AppForumCategoryEntity category);
	}

	private final List<AppForumCategoryEntity> categoryList;
	private StateListener stateListener;

	public ClassifyPopupWindow(Context context, List<AppForumCategoryEntity> categoryList) {
		// Inflated with no parent, so the layout's root params are dropped and the window's own
		// size applies: full width, as tall as its content; focusable lets it take key events such
		// as Back.
		super(LayoutInflater.from(context).inflate(R.layout.popup_classify, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.categoryList = categoryList;
		ListView listView = (ListView) getContentView().findViewById(R.id.classify_lv);
		listView.setAdapter(new ForumCategoryAdapter(listView, categoryList));
		listView.setOnItemClickListener(this);
	}

	public void setStateListener(StateListener stateListener) {
		this.stateListener = stateListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (stateListener != null) {
			// The position indexes the same list the adapter was given, so that list must keep its
			// size while the window is showing.
			stateListener.onStateChanged(categoryList.get(position));
		}
	}
}
