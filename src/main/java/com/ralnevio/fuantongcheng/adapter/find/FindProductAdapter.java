/*
 * List rows for products, each showing the name, the price after a ¥ sign and the picture in
 * recommend_img. Uses the item_find_product layout, the same one the recycler product cells use.
 */
package com.ralnevio.fuantongcheng.adapter.find;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.SimpleListAdapter;
import com.ralnevio.fuantongcheng.core.manager.ImageLoaderManager;
import com.ralnevio.fuantongcheng.data.find.FindProdListBean;

import java.util.List;

public class FindProductAdapter extends SimpleListAdapter<FindProdListBean> {

	/**
	 * Each adapter instance creates its own ImageLoaderManager.
	 */
	private final ImageLoaderManager imageLoader = new ImageLoaderManager();

	public FindProductAdapter(Context context, ListView listView, List<FindProdListBean> prodList, int type, int from) {
		super(context, R.layout.item_find_product, prodList);
	}

	@Override
	protected void bind(View view, FindProdListBean prod, int position) {
		((TextView) view.findViewById(R.id.prod_name)).setText(prod.name);
		((TextView) view.findViewById(R.id.prod_price)).setText("¥" + prod.price);
		// The picture is requested again on every bind, including for recycled views.
		imageLoader.displayImage((ImageView) view.findViewById(R.id.recommend_img), prod.picture);
	}
}
