/*
 * Draws one circle a page of the attached ViewPager, filled for the current page and outlined for
 * the rest. It also relays every page event to an optional second listener. setViewPager registers
 * the view on the pager, and until it is called the view draws nothing. Only a page selection
 * makes it redraw, so the filled dot jumps once a swipe settles instead of sliding.
 */
package com.ralnevio.fuantongcheng.view.imageviewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.core.util.DisplayUtils;

/**
 * One dot a page of its pager, the current one filled; page events go on to the listener set.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Three dp in pixels; this radius fixes the dot size, the gap between dots and the view's
		// height.
		radius = DisplayUtils.dip2px(context, 3);
		paint.setColor(getResources().getColor(R.color.red_e9));
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// Each call adds this view as one more listener on the pager.
		viewPager.addOnPageChangeListener(this);
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is two diameters (4 × radius), which leaves a radius of space above and below
		// the dots; the width follows the parent's spec.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (radius * 4));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no pager or no adapter the count is 0, so the loop below never touches the pager.
		int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		// Dot centres lie 4 × radius apart, so the row spans (count − 1) × 4r and starts half of
		// that left of the middle; with width 100, r 3 and 3 pages, x = 50 − 12 = 38 and the
		// centres are 38, 50 and 62.
		float x = getWidth() / 2f - (count - 1) * radius * 2;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == viewPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(x + i * radius * 4, getHeight() / 2f, radius, paint);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Redraws so the filled dot moves to the new page, then passes the event on.
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
