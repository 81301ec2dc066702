package com.ralnevio.fuantongcheng.core.manager;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.ralnevio.fuantongcheng.R;

public class ImageLoaderManager {

	/**
	 * A view tagged imgview_cancel = true is released: a picture that arrives late leaves it empty.
	 */
	public void displayImage(ImageView imageView, String url) {
		ImageLoader.getInstance().displayImage(url, new ImageViewAware(imageView) {

			@Override
			protected void setImageBitmapInto(Bitmap bitmap, View view) {
				if (!Boolean.TRUE.equals(view.getTag(R.id.imgview_cancel))) {
					super.setImageBitmapInto(bitmap, view);
				}
			}
		});
	}
}
