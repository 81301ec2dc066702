/*
 * Holds the data for an order list page: a list of TakeawayOrderBean plus five integer counters,
 * read from one JSON object.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import java.io.Serializable;
import java.util.List;

public class TakeawayOrderListBean extends BaseBean implements Serializable{

	private List<TakeawayOrderBean> list;
	/**
	 * order1 to order5 are filled by JSON key name only; this class gives them no meaning and does
	 * not tie them to order_status values.
	 */
	private int order1;
	private int order2;
	private int order3;
	private int order4;
	private int order5;
	
	public List<TakeawayOrderBean> getList() {
		return list;
	}
	public void setList(List<TakeawayOrderBean> list) {
		this.list = list;
	}
	public int getOrder1() {
		return order1;
	}
	public void setOrder1(int order1) {
		this.order1 = order1;
	}
	public int getOrder2() {
		return order2;
	}
	public void setOrder2(int order2) {
		this.order2 = order2;
	}
	public int getOrder3() {
		return order3;
	}
	public void setOrder3(int order3) {
		this.order3 = order3;
	}
	public int getOrder4() {
		return order4;
	}
	public void setOrder4(int order4) {
		this.order4 = order4;
	}
	public int getOrder5() {
		return order5;
	}
	public void setOrder5(int order5) {
		this.order5 = order5;
	}
	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		// Empty input gives null; otherwise the text is read as one TakeawayOrderListBean, with
		// the orders coming from its nested list field.
		if (t == null || t.equals("[]") || t.equals("")) {
			return null;
		}
		return (T) GsonUtil.fromJson(t.toString(), TakeawayOrderListBean.class);
	}
	
	
	
}
