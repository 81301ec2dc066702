package com.ralnevio.fuantongcheng.activity;

import android.widget.RadioGroup;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.fragment.FindMerchantFragment;
import com.ralnevio.fuantongcheng.activity.im.ChatMsgMainActivity;
import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.base.BaseFragment;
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
		mainTabs.setOnCheckedChangeListener(new MainTabChangeListener(this));
		showTab(mainTabs.getCheckedRadioButtonId());
		String mapping = getIntent().getStringExtra("INTENT_JPUSH_EXTRA_KEY");
		if (!StringUtils.isEmpty(mapping)) {
			HomeStateHelper.openMapping(this, GsonUtil.fromJson(mapping, AppShortcutEntity.Mapping.class));
		} else if (getIntent().hasExtra("type")) {
			ChatMsgMainActivity.launcher(this, getIntent().getIntExtra("type", 0));
		}
	}

	final void showTab(int tabId) {
		BaseFragment fragment = null;
		switch (tabId) {
		case R.id.tab_merchant:
			fragment = new FindMerchantFragment();
			break;
		default:
			break;
		}
		if (fragment != null) {
			changeFragment(R.id.main_content, fragment);
		}
	}
}
