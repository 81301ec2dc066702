/*
 * Supplies the title and picture of each takeaway menu entry to the shared grid adapter. It passes
 * the list and the cell width and height unchanged to MainTypeGridAdapter, which asks these two
 * methods for each item it shows.
 */
package com.ralnevio.fuantongcheng.adapter.takeaway;

import android.content.Context;

import com.ralnevio.fuantongcheng.adapter.find.MainTypeGridAdapter;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayMainMenuBean;

import java.util.List;

/**
 * The takeaway menu entries' cells.
 */
public class TakeAwayMainTypeGridAdapter extends MainTypeGridAdapter {

	public TakeAwayMainTypeGridAdapter(Context context, List<TakeAwayMainMenuBean> typeList, int width, int height) {
		super(context, typeList, width, height);
	}

	@Override
	protected String title(Object item) {
		// Every item must be a TakeAwayMainMenuBean; any other object throws ClassCastException
		// here.
		return ((TakeAwayMainMenuBean) item).title;
	}

	@Override
	protected String picture(Object item) {
		return ((TakeAwayMainMenuBean) item).picture;
	}
}
