/*
 * Turns a tap on a takeaway shop row into a merchant-detail launch through
 * HomeStateHelper.openMapping, using type 93.
 */
package com.ralnevio.fuantongcheng.activity.takeaway;

import android.view.View;
import android.widget.AdapterView;

import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.data.home.AppShortcutEntity;

class ShopItemClickListener implements AdapterView.OnItemClickListener {

	private final TakeAwayMainActivity activity;

	ShopItemClickListener(TakeAwayMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Two header rows: the pull-to-refresh one and the ads and categories.
		int shopId = activity.outShopBeanList.get(position - 2).id;
		// Example: tapping position 2 opens outShopBeanList item 0. Its int id becomes a string
		// because Mapping carries ids as strings.
		HomeStateHelper.openMapping(activity, new AppShortcutEntity.Mapping(93, String.valueOf(shopId)));
	}
}
