package com.ralnevio.fuantongcheng.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class CommonUtils {

	public static String formatCount(int count) {
		return count > 99 ? "99+" : String.valueOf(count);
	}

	/**
	 * Drops the pictures of the image views with the given id in the list's rows.
	 */
	public static void recycleImageViews(ViewGroup list, int imageViewId) {
		if (list == null) {
			return;
		}
		for (int i = 0; i < list.getChildCount(); i++) {
			View view = list.getChildAt(i).findViewById(imageViewId);
			if (view instanceof ImageView) {
				((ImageView) view).setImageDrawable(null);
			}
		}
	}
}
