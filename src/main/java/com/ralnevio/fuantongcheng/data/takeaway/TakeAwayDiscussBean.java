/*
 * Holds one review record; parser reads only a JSON array of objects into a List of these reviews.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/*
 * 点评实体类
 */
public class TakeAwayDiscussBean extends BaseBean implements Serializable{

	public String score;// 综合评分
	public String quality_score;
	public String transit_score;
	public String time;
	public String content;
	public String nickname;
	public String headimage;
	public String userid;
	public String metrol_pic;
	public String level_pic;
	public String[] pictures;
	public String[] thb_pictures;
	public String transit_time;//配送时间
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		// Null, "" and "[]" give null before any parsing happens.
		if (t == null || t.equals("[]") || t.equals("")) {
			return null;
		}
		String str = t.toString();
		// Only text starting with "[{" is parsed. A single object such as "{...}", or an array of
		// non-objects, falls through to null.
		if (str.startsWith("[{")) {
			return (T) GsonUtil.fromJson(str, new TypeToken<List<TakeAwayDiscussBean>>() {}.getType());
		}
		return null;
	}
}
