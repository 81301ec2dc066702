package com.ralnevio.fuantongcheng.data;

import com.ralnevio.fuantongcheng.data.home.AppForumCategoryEntity;
import com.ralnevio.fuantongcheng.data.home.AppShopCategoryEntity;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayMainMenuBean;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The system info: the app's one config.
 */
public class HomeResultBean extends BaseBean implements Serializable {

	private int top_template;
	private String top_img;
	private int theme_style;
	private List<AppForumCategoryEntity> mForumCategory = new ArrayList<AppForumCategoryEntity>();
	private List<AppShopCategoryEntity> mShopCategoryList = new ArrayList<AppShopCategoryEntity>();
	private List<AppShopCategoryEntity> mShopSqTypeList = new ArrayList<AppShopCategoryEntity>();// 商圈
	public List<TakeAwayMainMenuBean> mTakeAwayMainMenuList = new ArrayList<TakeAwayMainMenuBean>();

	public int getTop_template() {
		return top_template;
	}

	public String getTop_img() {
		return top_img;
	}

	public int getTheme_style() {
		return theme_style;
	}

	public List<AppForumCategoryEntity> getmForumCategory() {
		return mForumCategory;
	}

	public List<AppShopCategoryEntity> getmShopCategoryList() {
		return mShopCategoryList;
	}

	public List<AppShopCategoryEntity> getmShopSqTypeList() {
		return mShopSqTypeList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		if (t == null || t.equals("")) {
			return null;
		}
		return (T) GsonUtil.fromJson(t.toString(), HomeResultBean.class);
	}
}
