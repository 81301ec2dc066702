/*
 * One-method callback that receives a view plus any number of extra values.
 */
package com.ralnevio.fuantongcheng.view.titlebar;

import android.view.View;

public interface OnSearchBarClickListener {

	void onClick(View widget, Object... param);
}
