/*
 * Filter rows built from a fixed array of sort names; Arrays.asList gives a list backed by that
 * array.
 */
package com.ralnevio.fuantongcheng.adapter.find;

import android.content.Context;

import java.util.Arrays;

public class FindMerchantSortAdapter extends FindFilterAdapter {

	public FindMerchantSortAdapter(Context context, String[] names) {
		super(context, Arrays.asList(names));
	}
}
