/*
 * Recycler adapter for the products tab. Position 0 is a category grid, and each later position p
 * shows products.get(p - 1), so the row count is the number of products plus one. Category taps go
 * to the caller's AdapterView listener. Product taps go to the FindProductItemClickListener with
 * the adapter position, which still counts the grid row.
 */
package com.ralnevio.fuantongcheng.adapter.find;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.HomeTemplateAdapter;
import com.ralnevio.fuantongcheng.core.manager.ImageLoaderManager;
import com.ralnevio.fuantongcheng.core.util.DisplayUtils;
import com.ralnevio.fuantongcheng.data.find.FindCategoryBean;
import com.ralnevio.fuantongcheng.data.find.FindProdListBean;
import com.ralnevio.fuantongcheng.view.IGridView;

import java.util.List;

/**
 * The products tab: the category grid as view type 0 at position 0, then one cell a product.
 */
public class FindProductListAdapter extends RecyclerView.Adapter<HomeTemplateAdapter.Holder> {

	private final Context context;
	private final List<FindCategoryBean> categories;
	private final List<FindProdListBean> products;
	/**
	 * Set on the grid as it is, so the positions it receives index categories directly.
	 */
	private final AdapterView.OnItemClickListener categoryClick;
	/**
	 * Receives adapter positions, so subtract 1 to index products.
	 */
	private final FindProductItemClickListener itemClick;
	private final ImageLoaderManager imageLoader = new ImageLoaderManager();

	public FindProductListAdapter(Context context, List<FindCategoryBean> categories, List<FindProdListBean> products,
			AdapterView.OnItemClickListener categoryClick, FindProductItemClickListener itemClick) {
		this.context = context;
		this.categories = categories;
		this.products = products;
		this.categoryClick = categoryClick;
		this.itemClick = itemClick;
	}

	@Override
	public int getItemCount() {
		// Example: 10 products give 11 rows. An empty product list still shows the grid row.
		return products.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Only two view types exist, so grid and product holders are never recycled into each
		// other.
		return position == 0 ? 0 : 1;
	}

	@Override
	public HomeTemplateAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The grid row uses the same layout as the home ShortCut rows, whose root must be an
		// IGridView.
		int layout = viewType == 0 ? R.layout.takeaway_fragment_main_type_item : R.layout.item_find_product;
		return new HomeTemplateAdapter.Holder(LayoutInflater.from(context).inflate(layout, parent, false));
	}

	@Override
	public void onBindViewHolder(HomeTemplateAdapter.Holder holder, int position) {
		if (position == 0) {
			// Cells are square, a fifth of the screen width wide, and a new grid adapter is built
			// each time row 0 binds.
			int width = DisplayUtils.getScreenWidth(context) / 5;
			IGridView grid = (IGridView) holder.itemView;
			grid.setAdapter(new CategoryGridAdapter(context, categories, width, width));
			grid.setOnItemClickListener(categoryClick);
			return;
		}
		// Example: position 3 shows products.get(2).
		FindProdListBean product = products.get(position - 1);
		((TextView) holder.itemView.findViewById(R.id.prod_name)).setText(product.name);
		((TextView) holder.itemView.findViewById(R.id.prod_price)).setText("¥" + product.price);
		imageLoader.displayImage((ImageView) holder.itemView.findViewById(R.id.recommend_img), product.picture);
		// The position is fixed when the row binds and passed unchanged on click.
		holder.itemView.setOnClickListener(new ProductClick(itemClick, position));
	}

	/**
	 * Reads the title with getTitle and the picture field from FindCategoryBean, replacing the
	 * base class's casts.
	 */
	static class CategoryGridAdapter extends MainTypeGridAdapter {

		CategoryGridAdapter(Context context, List<FindCategoryBean> categories, int width, int height) {
			super(context, categories, width, height);
		}

		@Override
		protected String title(Object item) {
			return ((FindCategoryBean) item).getTitle();
		}

		@Override
		protected String picture(Object item) {
			return ((FindCategoryBean) item).picture;
		}
	}

	static class ProductClick implements View.OnClickListener {

		private final FindProductItemClickListener listener;
		private final int position;

		ProductClick(FindProductItemClickListener listener, int position) {
			this.listener = listener;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			listener.onItemClick(v, position);
		}
	}
}
