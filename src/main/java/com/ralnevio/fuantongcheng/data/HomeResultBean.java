/*
 * Holds the system info parsed from the server and builds the home list from it. Gson fills the
 * fields from JSON through parser. initTempleteData copies the home modules and adds a header
 * entry with the recommended products after it. The two transient fields hold this derived list;
 * they are left out of Java serialization and ignored by Gson, so a restored copy rebuilds them on
 * first use through getHomeTmpLatesList.
 */
package com.ralnevio.fuantongcheng.data;

import com.ralnevio.fuantongcheng.data.find.FindProdListBean;
import com.ralnevio.fuantongcheng.data.home.AppForumCategoryEntity;
import com.ralnevio.fuantongcheng.data.home.AppShopCategoryEntity;
import com.ralnevio.fuantongcheng.data.home.AppTemplateEntity;
import com.ralnevio.fuantongcheng.data.home.AppVersionEntity;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayMainMenuBean;
import com.ralnevio.fuantongcheng.enums.TemplateType;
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
	private int home_type;// 1 旧版首页
	private List<AppForumCategoryEntity> mForumCategory = new ArrayList<AppForumCategoryEntity>();
	private List<AppShopCategoryEntity> mShopCategoryList = new ArrayList<AppShopCategoryEntity>();
	private List<AppShopCategoryEntity> mShopSqTypeList = new ArrayList<AppShopCategoryEntity>();// 商圈
	public List<TakeAwayMainMenuBean> mTakeAwayMainMenuList = new ArrayList<TakeAwayMainMenuBean>();
	private AppVersionEntity mVersion;
	private List<AppTemplateEntity> mHomeTemplateList = new ArrayList<AppTemplateEntity>();
	private List<FindProdListBean> mRecommendProductList = new ArrayList<FindProdListBean>();
	/**
	 * Null until built; getHomeTmpLatesList and getSelTmpentity build it on demand.
	 */
	private transient List<AppTemplateEntity> homeTmpLatesList;
	private transient AppTemplateEntity selTmpentity;

	public int getTop_template() {
		return top_template;
	}

	public String getTop_img() {
		return top_img;
	}

	public int getHome_type() {
		return home_type;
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

	public AppVersionEntity getmVersion() {
		return mVersion;
	}

	public List<FindProdListBean> getmRecommendProductList() {
		return mRecommendProductList;
	}

	/**
	 * Lays out what the home list shows: each module, then a products header and the recommended
	 * products.
	 */
	public void initTempleteData() {
		// A copy, so entries added later never change mHomeTemplateList.
		homeTmpLatesList = new ArrayList<AppTemplateEntity>(mHomeTemplateList);
		selTmpentity = new AppTemplateEntity();
		selTmpentity.type = TemplateType.ProductListHeader.getValue();
		selTmpentity.title = "热门推荐";
		homeTmpLatesList.add(selTmpentity);
		// Safe to call here: homeTmpLatesList is already set, so getHomeTmpLatesList inside
		// addTempleteData does not rebuild it again.
		addTempleteData(mRecommendProductList, selTmpentity);
	}

	public List<AppTemplateEntity> getHomeTmpLatesList() {
		if (homeTmpLatesList == null) {
			initTempleteData();
		}
		return homeTmpLatesList;
	}

	/**
	 * The module the recommended products belong to.
	 */
	public AppTemplateEntity getSelTmpentity() {
		// Called for its side effect: it builds the list and selTmpentity if they are still null.
		getHomeTmpLatesList();
		return selTmpentity;
	}

	/**
	 * Adds the products after those already shown under the module.
	 */
	public void addTempleteData(List<FindProdListBean> products, AppTemplateEntity module) {
		// Starts just after the module and skips the product entries already there. With [A, B, H,
		// p1, p2] and module H, at goes from 3 to 5, so new products follow p2. A module that is
		// not in the list gives indexOf -1, and the products go at the top.
		int at = getHomeTmpLatesList().indexOf(module) + 1;
		while (at < homeTmpLatesList.size() && homeTmpLatesList.get(at).product != null) {
			at++;
		}
		for (FindProdListBean product : products) {
			AppTemplateEntity entity = new AppTemplateEntity();
			entity.type = TemplateType.ProductList.getValue();
			entity.product = product;
			// at is increased after each insert, so the products keep their input order.
			homeTmpLatesList.add(at++, entity);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		// Null or "" gives null, not an empty bean.
		if (t == null || t.equals("")) {
			return null;
		}
		return (T) GsonUtil.fromJson(t.toString(), HomeResultBean.class);
	}
}
