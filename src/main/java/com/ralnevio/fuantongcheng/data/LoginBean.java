/*
 * The signed-in user's profile as the server sends it. It is Serializable so PreferenceStore can
 * save it and restore it with getObject.
 */
package com.ralnevio.fuantongcheng.data;

import com.ralnevio.fuantongcheng.utils.GsonUtil;

import java.io.Serializable;

public class LoginBean extends BaseBean implements Serializable {

	public String id;
	public int signed;// 今日是否签到
	public String nickname;
	public String headimage;
	public int jifen;// 积分
	public double balance;// 余额

	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		if (t == null || t.equals("")) {
			return null;
		}
		// Null or "" gives null; anything else is parsed from its toString as one LoginBean.
		return (T) GsonUtil.fromJson(t.toString(), LoginBean.class);
	}
}
