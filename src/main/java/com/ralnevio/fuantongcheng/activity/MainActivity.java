/*
 * Hosts the five bottom tabs as fragments in one container, and creates each fragment lazily,
 * tagged with its tab's id. MainTabChangeListener routes check changes to showTab. refreshalldata
 * drops every tab fragment except the current one, so each is rebuilt from fresh system info when
 * it is next shown. initWidget starts the chat service for a logged-in user. It then opens a push
 * mapping if one was passed; otherwise, if a "type" extra is present, it opens the chat message
 * screen with that type.
 */
package com.ralnevio.fuantongcheng.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.fragment.FindCommodityFragment;
import com.ralnevio.fuantongcheng.activity.fragment.FindMerchantFragment;
import com.ralnevio.fuantongcheng.activity.fragment.FindRecommendFragment;
import com.ralnevio.fuantongcheng.activity.fragment.IndexHomeFragment;
import com.ralnevio.fuantongcheng.activity.fragment.IndexMineFragment;
import com.ralnevio.fuantongcheng.activity.fragment.IndexNewHomeFragment;
import com.ralnevio.fuantongcheng.activity.im.ChatMsgMainActivity;
import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.config.ThemeConfig;
import com.ralnevio.fuantongcheng.core.im.ChatService;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.core.util.StringUtils;
import com.ralnevio.fuantongcheng.data.home.AppShortcutEntity;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

public class MainActivity extends BaseActivity {

	@BindView(id = R.id.main_tabs)
	private RadioGroup mainTabs;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_main);
	}

	@Override
	public void initWidget() {
		// The listener is attached before the first showTab, so every later check change goes
		// through showTab too.
		mainTabs.setOnCheckedChangeListener(new MainTabChangeListener(this));
		loadBottomData();
		showTab(mainTabs.getCheckedRadioButtonId());
		if (!mAppcation.getLoginUserId().isEmpty()) {
			startService(new Intent(this, ChatService.class));
		}
		String mapping = getIntent().getStringExtra("INTENT_JPUSH_EXTRA_KEY");
		// A non-empty mapping takes precedence, so the "type" extra is read only when no mapping
		// came with the intent.
		if (!StringUtils.isEmpty(mapping)) {
			HomeStateHelper.openMapping(this, GsonUtil.fromJson(mapping, AppShortcutEntity.Mapping.class));
		} else if (getIntent().hasExtra("type")) {
			ChatMsgMainActivity.launcher(this, getIntent().getIntExtra("type", 0));
		}
	}

	/**
	 * Shows the tab's fragment, made the first time, and hides the others.
	 */
	final void showTab(int tabId) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		for (Fragment fragment : manager.getFragments()) {
			transaction.hide(fragment);
		}
		Fragment tab = manager.findFragmentByTag(String.valueOf(tabId));
		if (tab != null) {
			transaction.show(tab);
		} else if ((tab = newTab(tabId)) != null) {
			// The tab id as a string is the tag that findFragmentByTag and refreshalldata both
			// rely on.
			transaction.add(R.id.main_content, tab, String.valueOf(tabId));
		}
		// commitNow applies the change at once, so a quick second call already finds the new tag
		// instead of adding a duplicate.
		transaction.commitNow();
	}

	private BaseFragment newTab(int tabId) {
		switch (tabId) {
		case R.id.tab_home:
			// The home fragment is chosen from the cached system info: home_type 1 gives
			// IndexHomeFragment, and any other value gives IndexNewHomeFragment.
			return mAppcation.getHomeResult().getHome_type() == 1 ? new IndexHomeFragment() : new IndexNewHomeFragment();
		case R.id.tab_merchant:
			return new FindMerchantFragment();
		case R.id.tab_commodity:
			return new FindCommodityFragment();
		case R.id.tab_recommend:
			return new FindRecommendFragment();
		case R.id.tab_mine:
			return new IndexMineFragment();
		default:
			// An unknown id, such as -1 when no button is checked, adds nothing and leaves every
			// fragment hidden.
			return null;
		}
	}

	/**
	 * New system info: the other tabs are made again from it when next shown.
	 */
	public void refreshalldata() {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		for (Fragment fragment : manager.getFragments()) {
			// Only the checked tab's fragment is kept, so the visible screen does not vanish.
			if (!fragment.getTag().equals(String.valueOf(mainTabs.getCheckedRadioButtonId()))) {
				transaction.remove(fragment);
			}
		}
		transaction.commit();
	}

	/**
	 * Colours the tab bar after the system info's theme.
	 */
	public void loadBottomData() {
		// themeStyle 2 gives a gray_40 bar; every other value gives white.
		mainTabs.setBackgroundResource(ThemeConfig.themeStyle == 2 ? R.color.gray_40 : R.color.white);
	}
}
