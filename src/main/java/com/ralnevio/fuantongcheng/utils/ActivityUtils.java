package com.ralnevio.fuantongcheng.utils;

import android.app.Activity;
import android.view.View;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.config.ThemeConfig;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.location.LocationHelper;
import com.ralnevio.fuantongcheng.view.titlebar.TitleBar;

import java.lang.reflect.Field;

public class ActivityUtils {

	public static void bindViews(Activity activity) {
		View.OnClickListener listener = activity instanceof View.OnClickListener ? (View.OnClickListener) activity : null;
		bindViews(activity, activity.getWindow().getDecorView(), listener);
	}

	/**
	 * Sets each @BindView field of target to the view of that id under root.
	 */
	public static void bindViews(Object target, View root, View.OnClickListener listener) {
		for (Class<?> clazz = target.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
			for (Field field : clazz.getDeclaredFields()) {
				BindView bind = field.getAnnotation(BindView.class);
				if (bind == null) {
					continue;
				}
				View view = root.findViewById(bind.id());
				try {
					field.setAccessible(true);
					field.set(target, view);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				if (bind.click() && view != null) {
					view.setOnClickListener(listener);
				}
			}
		}
	}

	/**
	 * The home title bar of a template that has no layout of its own.
	 */
	public static TitleBar createTitleBar(Activity activity, View layout, int template, int alphaMode) {
		return new TitleBar(layout, template, alphaMode);
	}

	public static LocationHelper getLocationHelper(Activity activity) {
		return new LocationHelper(activity);
	}

	/**
	 * Colours the status bar after the theme of the system info.
	 */
	public static void setupActivity(Activity activity) {
		activity.getWindow().setStatusBarColor(activity.getResources()
				.getColor(ThemeConfig.themeStyle == 2 ? R.color.gray_40 : R.color.theme_color));
	}
}
