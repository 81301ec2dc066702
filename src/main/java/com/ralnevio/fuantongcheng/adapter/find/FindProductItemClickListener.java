package com.ralnevio.fuantongcheng.adapter.find;

import android.view.View;

/**
 * A tap on a product of FindProductListAdapter, at its adapter position.
 */
public interface FindProductItemClickListener {

	void onItemClick(View view, int position);
}
