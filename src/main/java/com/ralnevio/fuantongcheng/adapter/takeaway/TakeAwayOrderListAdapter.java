/*
 * Fills each row of the takeaway order list from a TakeawayOrderBean with the shop name, a status
 * label, the order number and the total, using the item_takeaway_order layout.
 */
package com.ralnevio.fuantongcheng.adapter.takeaway;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.SimpleListAdapter;
import com.ralnevio.fuantongcheng.data.takeaway.TakeawayOrderBean;
import com.ralnevio.fuantongcheng.enums.TakeawayOrderStatusType;

import java.util.List;

public class TakeAwayOrderListAdapter extends SimpleListAdapter<TakeawayOrderBean> {

	public TakeAwayOrderListAdapter(ListView listView, List<TakeawayOrderBean> orderList) {
		// Only the list's context is kept; the ListView itself is not stored.
		super(listView.getContext(), R.layout.item_takeaway_order, orderList);
	}

	@Override
	protected void bind(View view, TakeawayOrderBean order, int position) {
		// A status code that fromStatusCode does not know gives null, and the status line is then
		// left blank instead of throwing.
		TakeawayOrderStatusType status = TakeawayOrderStatusType.fromStatusCode(order.order_status);
		((TextView) view.findViewById(R.id.order_shop_tv)).setText(order.shop_name);
		((TextView) view.findViewById(R.id.order_status_tv)).setText(status == null ? "" : status.getLabel());
		((TextView) view.findViewById(R.id.order_no_tv)).setText("订单号: " + order.order_no);
		((TextView) view.findViewById(R.id.order_total_tv)).setText("¥" + order.ordertotal);
	}
}
