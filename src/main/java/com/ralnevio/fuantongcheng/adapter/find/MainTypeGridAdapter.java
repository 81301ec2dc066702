/*
 * Grid cells for categories: every cell gets fixed width and height layout params, a title and a
 * picture, read through title and picture. Subclasses override these two for other item classes.
 * The base versions cast to AppShopCategoryEntity, so any other item type throws
 * ClassCastException on bind unless they are overridden.
 */
package com.ralnevio.fuantongcheng.adapter.find;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.SimpleListAdapter;
import com.ralnevio.fuantongcheng.core.manager.ImageLoaderManager;
import com.ralnevio.fuantongcheng.data.home.AppShopCategoryEntity;

import java.util.List;

/**
 * Category cells: picture and title.
 */
public class MainTypeGridAdapter extends SimpleListAdapter<Object> {

	private final int width;
	private final int height;
	private final ImageLoaderManager imageLoader = new ImageLoaderManager();

	/**
	 * The unchecked cast accepts a list of any type; item types are only checked when title or
	 * picture casts them.
	 */
	@SuppressWarnings("unchecked")
	public MainTypeGridAdapter(Context context, List<?> typeList, int width, int height) {
		super(context, R.layout.item_main_type_grid, (List<Object>) typeList);
		this.width = width;
		this.height = height;
	}

	@Override
	protected void bind(View view, Object item, int position) {
		// AbsListView children take AbsListView.LayoutParams, so these params replace the inflated
		// ones on every bind.
		view.setLayoutParams(new AbsListView.LayoutParams(width, height));
		((TextView) view.findViewById(R.id.type_title)).setText(title(item));
		imageLoader.displayImage((ImageView) view.findViewById(R.id.type_img), picture(item));
	}

	protected String title(Object item) {
		return ((AppShopCategoryEntity) item).getTitle();
	}

	protected String picture(Object item) {
		return ((AppShopCategoryEntity) item).getPicture();
	}
}
