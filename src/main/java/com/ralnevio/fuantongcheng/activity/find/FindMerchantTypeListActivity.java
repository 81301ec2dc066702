/*
 * Shows the merchant list for the given second-level categories by putting a
 * FindMerchantTypeListFragment into flayout_merchant_frame. Callers start it through a launcher,
 * which stores the category id array under KEY_CATEGORYID. initWidget then turns that array into
 * the fragment's arguments.
 */
package com.ralnevio.fuantongcheng.activity.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.fragment.FindMerchantTypeListFragment;
import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.utils.ActivityUtils;

/**
 * 商铺列表界面
 */
public class FindMerchantTypeListActivity extends BaseActivity {

	/**传值  ，second category'id: int[]存放商家分类 */
	public static final String KEY_CATEGORYID = "KEY_CATEGORYID";
	/**商家列表*/
	private FindMerchantTypeListFragment merchantFragment;
	
	/**
	 * @param categoryId 二级分类
	 */
	public static void launcher(Context context, int[] categoryId) {
		// This launcher always sets CLEAR_TOP together with NEW_TASK. NEW_TASK lets a context that
		// is not an activity start the screen.
		Intent intent = new Intent(context, FindMerchantTypeListActivity.class);
		intent.putExtra(KEY_CATEGORYID, categoryId);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	
	public static void launcher(Context context, int[] categoryId, int singleTop) {
		Intent intent = new Intent(context, FindMerchantTypeListActivity.class);
		intent.putExtra(KEY_CATEGORYID, categoryId);
		// With singleTop equal to 1 the flags end up as NEW_TASK alone; any other value gives
		// CLEAR_TOP plus NEW_TASK, the same as the two-argument launcher.
		if (singleTop == 1) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else {
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.find_activity_merchant);
	}

	@Override
	public void widgetClick(View v) {
	}

	@Override
	public void initWidget() {
		ActivityUtils.setupActivity(this);
		merchantFragment = new FindMerchantTypeListFragment();
		int[] type = getIntent().getIntArrayExtra(KEY_CATEGORYID);
		Bundle bundle = new Bundle();
		// Without a category array, the fragment gets an empty bundle with neither parentId nor
		// showtype set.
		if (type != null) {
			bundle.putIntArray("intent.parentId", type);
			// showtype 1 is set only together with the categories.
			bundle.putInt("intent.showtype",1);
		}
		merchantFragment.setArguments(bundle);
		exchangeFragment(merchantFragment);
	}

	/**
	 * 更换fragment
	 */
	public void exchangeFragment(BaseFragment fragment) {
		super.changeFragment(R.id.flayout_merchant_frame, fragment);
	}
}
