/*
 * Holds a delivery address record; its parser turns a JSON array into a List of these beans.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class TakeAwayAddressBean extends BaseBean implements Serializable{

	public int address_id ;
	public String address;
	public String detailaddr;
	public String contact;//联系人
	public String mobile;//手机
	public String userid;//UserID
	public String latitude;
	public String longitude;
	public boolean isRange = false;//在配送范围内
	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		// Null, "" or "[]" return null, so no address means a null result rather than an empty
		// list. Any other text comes back as a List<TakeAwayAddressBean> cast to T, not as a
		// single bean.
		if (t == null || t.equals("[]") || t.equals("")) {
			return null;
		}
		return (T) GsonUtil.fromJson(t.toString(), new TypeToken<List<TakeAwayAddressBean>>(){}.getType());
	}
	
}
