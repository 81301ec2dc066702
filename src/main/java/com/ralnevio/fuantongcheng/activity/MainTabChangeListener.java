/*
 * Passes each check change on the main tab bar to MainActivity.showTab, which swaps the visible
 * fragment.
 */
package com.ralnevio.fuantongcheng.activity;

import android.widget.RadioGroup;

class MainTabChangeListener implements RadioGroup.OnCheckedChangeListener {

	private final MainActivity activity;

	MainTabChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.showTab(checkedId);
	}
}
