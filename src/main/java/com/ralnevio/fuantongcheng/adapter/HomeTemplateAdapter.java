/*
 * Feeds a RecyclerView of home modules, using each AppTemplateEntity's type as its view type: a
 * layout is chosen on create and filled on bind. Rows can be ad carousels, shortcut grids, a
 * product-list header, product cells, or a default module showing a title and its item titles.
 * Carousels are collected as their views are created, so onResume and onPause can start and stop
 * every timer. onRelease and onReload set or clear a cancel tag on each visible recommend_img, and
 * setScrollState pauses the shared ImageLoader while the list settles.
 */
package com.ralnevio.fuantongcheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.ProdDetailsActivity;
import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.adapter.find.MainTypeGridAdapter;
import com.ralnevio.fuantongcheng.core.manager.ImageLoaderManager;
import com.ralnevio.fuantongcheng.core.util.DisplayUtils;
import com.ralnevio.fuantongcheng.data.HomeResultBean;
import com.ralnevio.fuantongcheng.data.find.FindProdListBean;
import com.ralnevio.fuantongcheng.data.home.AppShortcutEntity;
import com.ralnevio.fuantongcheng.data.home.AppTemplateEntity;
import com.ralnevio.fuantongcheng.enums.TemplateType;
import com.ralnevio.fuantongcheng.view.IGridView;
import com.ralnevio.fuantongcheng.widget.MyImgScroll;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list: one row a module of the system info, its view type the module's TemplateType,
 * then the recommended products.
 */
public class HomeTemplateAdapter extends RecyclerView.Adapter<HomeTemplateAdapter.Holder> {

	/**
	 * A bare holder; binding finds child views with findViewById each time. FindProductListAdapter
	 * reuses this class.
	 */
	public static class Holder extends RecyclerView.ViewHolder {

		public Holder(View itemView) {
			super(itemView);
		}
	}

	private final Context context;
	private final RecyclerView recyclerView;
	private final List<AppTemplateEntity> entities;
	/**
	 * Gets one entry for each Ad row view created in onCreateViewHolder.
	 */
	private final List<MyImgScroll> carousels = new ArrayList<MyImgScroll>();
	private final ImageLoaderManager imageLoader = new ImageLoaderManager();

	public HomeTemplateAdapter(Context context, RecyclerView recyclerView, HomeResultBean homeData, List<AppTemplateEntity> entities) {
		this.context = context;
		this.recyclerView = recyclerView;
		this.entities = entities;
	}

	@Override
	public int getItemCount() {
		return entities.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The entity type is the view type, so only rows of the same type share recycled holders.
		return entities.get(position).type;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		// fromValue maps the int back. Any type that is not one of the four listed falls to the
		// module layout.
		TemplateType type = TemplateType.fromValue(viewType);
		int layout = type == TemplateType.Ad ? R.layout.home_item_ad
				: type == TemplateType.ShortCut ? R.layout.takeaway_fragment_main_type_item
				: type == TemplateType.ProductListHeader ? R.layout.item_shop_prod_type
				: type == TemplateType.ProductList ? R.layout.item_find_product : R.layout.home_item_module;
		View view = LayoutInflater.from(context).inflate(layout, parent, false);
		// Registered once per view created rather than per bind, because a recycled ad view keeps
		// the same carousel.
		if (type == TemplateType.Ad) {
			carousels.add((MyImgScroll) view.findViewById(R.id.myvp));
		}
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		AppTemplateEntity entity = entities.get(position);
		View view = holder.itemView;
		TemplateType type = TemplateType.fromValue(entity.type);
		// Ad rows call start on every bind with entity.ads, 5000 and the dot drawables, so a
		// recycled ad view shows the new row's ads.
		if (type == TemplateType.Ad) {
			((MyImgScroll) view.findViewById(R.id.myvp)).start(context, entity.ads, 5000, (LinearLayout) view.findViewById(R.id.vb),
					R.layout.csl_ad_bottom_item, R.id.ad_item_v, R.drawable.dot_focused, R.drawable.dot_normal);
		} else if (type == TemplateType.ShortCut) {
			// Example: a 1080-pixel-wide screen gives square 216-pixel cells.
			int width = DisplayUtils.getScreenWidth(context) / 5;
			// The ShortCut layout's root must be an IGridView, or this cast throws.
			IGridView grid = (IGridView) view;
			grid.setAdapter(new ShortcutGridAdapter(context, entity.items, width, width));
			// The listener holds the same items list as the grid adapter, so a tapped position
			// maps to that shortcut's mapping.
			grid.setOnItemClickListener(new ShortcutClickListener(context, entity.items));
		} else if (type == TemplateType.ProductListHeader) {
			((TextView) view).setText(entity.title);
		} else if (type == TemplateType.ProductList) {
			FindProdListBean product = entity.product;
			((TextView) view.findViewById(R.id.prod_name)).setText(product.name);
			((TextView) view.findViewById(R.id.prod_price)).setText("¥" + product.price);
			imageLoader.displayImage((ImageView) view.findViewById(R.id.recommend_img), product.picture);
			// A new listener on each bind replaces the one left by the view's previous product.
			view.setOnClickListener(new ProductClickListener(product));
		} else {
			((TextView) view.findViewById(R.id.module_title)).setText(entity.title);
			// Joins item titles with a newline between them. Example: "A" and "B" give "A\nB". A
			// null items list leaves the text empty.
			String items = "";
			for (int i = 0; entity.items != null && i < entity.items.size(); i++) {
				items += (i == 0 ? "" : "\n") + entity.items.get(i).title;
			}
			((TextView) view.findViewById(R.id.module_items)).setText(items);
		}
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	/**
	 * Starts the timer of every carousel created so far, whether or not it is on screen.
	 */
	public void onResume() {
		for (MyImgScroll carousel : carousels) {
			carousel.startTimer();
		}
	}

	public void onPause() {
		for (MyImgScroll carousel : carousels) {
			carousel.stopTimer();
		}
	}

	/**
	 * Drops the pictures of the rows on screen.
	 */
	public void onRelease() {
		// Stops the carousels first. Rows without recommend_img, such as ads and headers, are
		// skipped by the null check below.
		onPause();
		for (int i = 0; i < recyclerView.getChildCount(); i++) {
			ImageView image = (ImageView) recyclerView.getChildAt(i).findViewById(R.id.recommend_img);
			if (image != null) {
				image.setTag(R.id.imgview_cancel, true);
				image.setImageBitmap(null);
			}
		}
	}

	/**
	 * Reverses onRelease: clears the cancel tag on attached rows, rebinds every row so product
	 * pictures are requested again, then restarts the carousels.
	 */
	public void onReload() {
		for (int i = 0; i < recyclerView.getChildCount(); i++) {
			View image = recyclerView.getChildAt(i).findViewById(R.id.recommend_img);
			if (image != null) {
				image.setTag(R.id.imgview_cancel, null);
			}
		}
		notifyDataSetChanged();
		onResume();
	}

	/**
	 * No pictures load while the list flings.
	 */
	public void setScrollState(int state) {
		// Only SETTLING pauses loading; IDLE and DRAGGING both resume it, so pictures still load
		// during a finger drag.
		if (state == RecyclerView.SCROLL_STATE_SETTLING) {
			ImageLoader.getInstance().pause();
		} else {
			ImageLoader.getInstance().resume();
		}
	}

	/**
	 * Reads title and picture from AppShortcutEntity instead of using the base class's
	 * AppShopCategoryEntity casts.
	 */
	static class ShortcutGridAdapter extends MainTypeGridAdapter {

		ShortcutGridAdapter(Context context, List<AppShortcutEntity> items, int width, int height) {
			super(context, items, width, height);
		}

		@Override
		protected String title(Object item) {
			return ((AppShortcutEntity) item).title;
		}

		@Override
		protected String picture(Object item) {
			return ((AppShortcutEntity) item).picture;
		}
	}

	static class ShortcutClickListener implements AdapterView.OnItemClickListener {

		private final Context context;
		private final List<AppShortcutEntity> items;

		ShortcutClickListener(Context context, List<AppShortcutEntity> items) {
			this.context = context;
			this.items = items;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position indexes items directly, since the shortcut grid has no header.
			HomeStateHelper.openMapping(context, items.get(position).mapping);
		}
	}

	static class ProductClickListener implements View.OnClickListener {

		private final FindProdListBean product;

		ProductClickListener(FindProdListBean product) {
			this.product = product;
		}

		@Override
		public void onClick(View v) {
			// Opens product details from the tapped view's context with the product id and a
			// come_in value of "normal_come".
			Intent intent = new Intent(v.getContext(), ProdDetailsActivity.class);
			intent.putExtra("prod_id_key", product.id);
			intent.putExtra("come_in", "normal_come");
			v.getContext().startActivity(intent);
		}
	}
}
