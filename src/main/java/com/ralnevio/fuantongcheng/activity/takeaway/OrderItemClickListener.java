/*
 * When a row in the order fragment's list is tapped, opens that order's order_url in whichever app
 * handles ACTION_VIEW for it.
 */
package com.ralnevio.fuantongcheng.activity.takeaway;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

	private final TakeAwayOrderFragment fragment;

	OrderItemClickListener(TakeAwayOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The pull-to-refresh header is row 0.
		String url = fragment.takeawayOrderList.get(position - 1).order_url;
		// Uri.parse takes the URL as it is, and the URL's scheme decides which app receives the
		// intent.
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
