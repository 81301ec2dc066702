package com.ralnevio.fuantongcheng.activity;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.im.ChatMsgMainActivity;
import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.core.util.StringUtils;
import com.ralnevio.fuantongcheng.data.home.AppShortcutEntity;
import com.ralnevio.fuantongcheng.utils.GsonUtil;

public class MainActivity extends BaseActivity {

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_main);
	}

	@Override
	public void initWidget() {
		String mapping = getIntent().getStringExtra("INTENT_JPUSH_EXTRA_KEY");
		if (!StringUtils.isEmpty(mapping)) {
			HomeStateHelper.openMapping(this, GsonUtil.fromJson(mapping, AppShortcutEntity.Mapping.class));
		} else if (getIntent().hasExtra("type")) {
			ChatMsgMainActivity.launcher(this, getIntent().getIntExtra("type", 0));
		}
	}
}
