/*
 * Turns a list of ads into an auto-advancing ViewPager carousel with one dot view for each ad.
 * start builds the pages and dots, installs the adapter and starts a timer on the main looper. The
 * timer runs this view as a Runnable, stepping one page each period and wrapping to the first. A
 * tap on a page opens that ad's mapping. Call stopTimer when the view goes away, or the handler
 * keeps posting.
 */
package com.ralnevio.fuantongcheng.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.core.manager.ImageLoaderManager;
import com.ralnevio.fuantongcheng.data.home.AppAdvEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad carousel: one page an ad, turned every period, with a dot each; a tap opens the ad's
 * mapping.
 */
public class MyImgScroll extends ViewPager implements Runnable, View.OnClickListener {

	/**
	 * Bound to the main looper, so timer steps run on the UI thread where setCurrentItem must be
	 * called.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<View> dots = new ArrayList<View>();
	private List<AppAdvEntity> ads;
	private long period;
	private int focusedDrawable;
	private int normalDrawable;

	public MyImgScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Clearing the dot layout and the dot list first lets start be called again with new ads
	 * without the old dots staying behind.
	 */
	public void start(Context context, List<AppAdvEntity> ads, long period, LinearLayout dotLayout, int dotItemLayout,
			int dotViewId, int focusedDrawable, int normalDrawable) {
		this.ads = ads;
		this.period = period;
		this.focusedDrawable = focusedDrawable;
		this.normalDrawable = normalDrawable;
		final List<ImageView> pages = new ArrayList<ImageView>();
		ImageLoaderManager imageLoader = new ImageLoaderManager();
		dotLayout.removeAllViews();
		dots.clear();
		for (int i = 0; i < ads.size(); i++) {
			ImageView page = new ImageView(context);
			page.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The tag holds the ad's index, so onClick can find the ad behind the tapped page.
			page.setTag(i);
			page.setOnClickListener(this);
			imageLoader.displayImage(page, ads.get(i).picture);
			pages.add(page);
			View dotItem = LayoutInflater.from(context).inflate(dotItemLayout, dotLayout, false);
			dotLayout.addView(dotItem);
			// The dot list keeps the inner view with dotViewId, not the inflated item, and markDot
			// sets that view's background.
			dots.add(dotItem.findViewById(dotViewId));
		}
		// Every page view is built up front; instantiateItem only attaches the one that already
		// exists, and destroyItem detaches it for reuse.
		setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		addOnPageChangeListener(new SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				markDot(position);
			}
		});
		// The first page shows without any onPageSelected call, so its dot is marked by hand.
		markDot(0);
		startTimer();
	}

	private void markDot(int position) {
		for (int i = 0; i < dots.size(); i++) {
			dots.get(i).setBackgroundResource(i == position ? focusedDrawable : normalDrawable);
		}
	}

	public void startTimer() {
		// Clearing any pending run first keeps at most one step queued, even if startTimer is
		// called twice.
		stopTimer();
		// With no ads or a single ad there is nothing to turn to, so no step is posted.
		if (ads != null && ads.size() > 1) {
			handler.postDelayed(this, period);
		}
	}

	public void stopTimer() {
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		// The step wraps around: with 3 ads and page 2 showing, (2 + 1) % 3 = 0 goes back to the
		// first page.
		setCurrentItem((getCurrentItem() + 1) % ads.size());
		// Each step posts the next one, so the carousel keeps turning until stopTimer removes it.
		handler.postDelayed(this, period);
	}

	@Override
	public void onClick(View v) {
		AppAdvEntity ad = ads.get((Integer) v.getTag());
		// An ad without a mapping ignores the tap.
		if (ad.mapping != null) {
			HomeStateHelper.openMapping(getContext(), ad.mapping);
		}
	}
}
