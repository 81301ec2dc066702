package com.ralnevio.fuantongcheng.base;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralnevio.fuantongcheng.config.ThemeConfig;
import com.ralnevio.fuantongcheng.core.util.PreferenceStore;
import com.ralnevio.fuantongcheng.data.HomeResultBean;
import com.ralnevio.fuantongcheng.data.LoginBean;

public class BaseApplication extends Application {

	public static final String PLATEFORM_HOME_KEY = "APP_PLATEFORM_HOME_INDEX_KEY_NEW";

	private static BaseApplication instance;

	public static int screenWidth;

	private HomeResultBean homeResult;

	public static BaseApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public PreferenceStore getUserPreference(Context context) {
		return new PreferenceStore(context, "APP_USER_INFO");
	}

	public PreferenceStore getPlateformPreference(Context context) {
		return new PreferenceStore(context, "APP_PLATEFORM_INFO");
	}

	public PreferenceStore getMessagePreference(Context context) {
		return new PreferenceStore(context, "APP_SPLASH_INFO");
	}

	/**
	 * The signed-in user's id, or "" when no one is signed in. Not getUserId: Android's Context
	 * has one of its own.
	 */
	public String getLoginUserId() {
		LoginBean user = (LoginBean) getUserPreference(this).getObject("APP_USER_KEY");
		return user == null ? "" : user.id;
	}

	/**
	 * The phone's id. Not getDeviceId: Android's Context has one of its own.
	 */
	public String getAppDeviceId() {
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Never null: the last system info, else the saved copy, else an empty one.
	 */
	public HomeResultBean getHomeResult() {
		if (homeResult == null) {
			HomeResultBean saved = (HomeResultBean) getPlateformPreference(this).getObject(PLATEFORM_HOME_KEY);
			setHomeResult(saved != null ? saved : new HomeResultBean());
		}
		return homeResult;
	}

	public void setHomeResult(HomeResultBean homeResult) {
		this.homeResult = homeResult;
		ThemeConfig.themeStyle = homeResult.getTheme_style();
	}
}
