package com.ralnevio.fuantongcheng.activity.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralnevio.fuantongcheng.data.find.FindCategoryBean;

/**
 * A plain destination: its screen is not part of this app yet.
 */
public class FindShopListActivity extends Activity {

	public static void launchActivity(Context context, FindCategoryBean category, String title) {
		Intent intent = new Intent(context, FindShopListActivity.class);
		intent.putExtra("category_id", category.getId());
		intent.putExtra("title", title);
		context.startActivity(intent);
	}
}
