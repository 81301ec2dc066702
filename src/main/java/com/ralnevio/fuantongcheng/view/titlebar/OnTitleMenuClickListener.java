/*
 * One-method callback given a view and a varying number of extra values.
 */
package com.ralnevio.fuantongcheng.view.titlebar;

import android.view.View;

public interface OnTitleMenuClickListener {

	void onClick(View widget, Object... param);
}
