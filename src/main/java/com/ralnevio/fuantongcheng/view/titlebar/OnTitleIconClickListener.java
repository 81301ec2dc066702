/*
 * One-method callback taking a view and extra values whose count varies.
 */
package com.ralnevio.fuantongcheng.view.titlebar;

import android.view.View;

public interface OnTitleIconClickListener {

	void onClick(View widget, Object... param);
}
