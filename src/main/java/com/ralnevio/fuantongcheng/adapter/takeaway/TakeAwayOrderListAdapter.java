package com.ralnevio.fuantongcheng.adapter.takeaway;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.data.takeaway.TakeawayOrderBean;
import com.ralnevio.fuantongcheng.enums.TakeawayOrderStatusType;

import java.util.List;

public class TakeAwayOrderListAdapter extends BaseAdapter {

	private final ListView listView;
	private List<TakeawayOrderBean> orderList;

	public TakeAwayOrderListAdapter(ListView listView, List<TakeawayOrderBean> orderList) {
		this.listView = listView;
		this.orderList = orderList;
	}

	public void setData(List<TakeawayOrderBean> orderList) {
		this.orderList = orderList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orderList.size();
	}

	@Override
	public TakeawayOrderBean getItem(int position) {
		return orderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(listView.getContext()).inflate(R.layout.item_takeaway_order, parent, false);
		}
		TakeawayOrderBean order = getItem(position);
		TakeawayOrderStatusType status = TakeawayOrderStatusType.fromStatusCode(order.order_status);
		((TextView) convertView.findViewById(R.id.order_shop_tv)).setText(order.shop_name);
		((TextView) convertView.findViewById(R.id.order_status_tv)).setText(status == null ? "" : status.getLabel());
		((TextView) convertView.findViewById(R.id.order_no_tv)).setText("订单号: " + order.order_no);
		((TextView) convertView.findViewById(R.id.order_total_tv)).setText("¥" + order.ordertotal);
		return convertView;
	}
}
