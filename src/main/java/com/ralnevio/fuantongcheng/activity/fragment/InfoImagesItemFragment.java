package com.ralnevio.fuantongcheng.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnevio.fuantongcheng.core.manager.ImageLoaderManager;

/**
 * <p>
 * 描述：图片列表的item
 * <p>
 */
public class InfoImagesItemFragment extends Fragment {

	public static final String INFO_IMAGES_KEY = "image_value";

	private Activity mActivity;

	private ImageLoaderManager mImageLoader = new ImageLoaderManager();

	private String imageUrl = "";

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (null != bundle) {
			imageUrl = bundle.getString(INFO_IMAGES_KEY);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		@SuppressWarnings("deprecation")
		ImageView imageView = new ImageView(mActivity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(params);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

		mImageLoader.displayImage(imageView,imageUrl);

		return imageView;
	}

}
