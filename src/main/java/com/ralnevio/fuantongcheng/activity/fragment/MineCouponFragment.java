/*
 * Fills the shared user-item list with items of type "coupon", each row showing name, value and
 * end date, marked when expired. Rows get no delete button, since deleteClick is not overridden.
 * Instead, removal goes through a long-press listener, and delPastCoupon sends the delete. An
 * empty list offers a reload button, and a successful delete shows a short notice popup.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.data.coupon.MineCouponBean;

/**
 * 我的优惠券: a long press drops an expired one.
 */
public class MineCouponFragment extends UserItemListFragment<MineCouponBean> {

	MineCouponBean selbean;
	AlertDialog mDelDialog;
	PopupWindow noticePopupWindow;
	private final Handler mHandler = new Handler();

	@Override
	protected void initWidget(View parentView) {
		super.initWidget(parentView);
		((Button) parentView.findViewById(R.id.collect_empty_btn)).setText("重新加载");
		// Set after super.initWidget, so this listener replaces the one the base class registered.
		mPullView.setOnRefreshListener(new MineCouponPullListener(this));
		mPullView.getRefreshableView().setOnItemLongClickListener(new MineCouponLongClickListener(this));
	}

	@Override
	protected String type() {
		return "coupon";
	}

	@Override
	protected BaseBean parserBean() {
		return new MineCouponBean();
	}

	@Override
	protected String idOf(MineCouponBean item) {
		return String.valueOf(item.getId());
	}

	@Override
	protected void bindRow(View row, MineCouponBean item) {
		((TextView) row.findViewById(R.id.collect_title)).setText(item.name + "  ¥" + item.value);
		((TextView) row.findViewById(R.id.collect_sub)).setText("有效期至 " + item.end_date + (item.expired ? " (已过期)" : ""));
	}

	@Override
	protected String emptyText() {
		return "暂无优惠券";
	}

	@Override
	protected View.OnClickListener emptyClick() {
		return new MineCouponRefreshListener(this);
	}

	final void refreshData() {
		loadPage(true);
	}

	final void getCouponListData(boolean fromStart) {
		loadPage(fromStart);
	}

	final void delPastCoupon(int id) {
		// Position -1 makes the base class remove matching items by id rather than at a position.
		deleteItem(String.valueOf(id), -1);
	}

	@Override
	protected void dispatchNetResponse(String state, int requestCode, String msg, Object data) {
		// The base class updates the list first; the notice follows only for a successful delete
		// reply.
		super.dispatchNetResponse(state, requestCode, msg, data);
		if (requestCode == 6002 && "500".equals(state)) {
			TextView notice = new TextView(mContext);
			notice.setText("已删除过期优惠券");
			notice.setBackgroundResource(R.color.gray_40);
			notice.setTextColor(getResources().getColor(R.color.white));
			notice.setPadding(40, 20, 40, 20);
			noticePopupWindow = new PopupWindow(notice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			noticePopupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
			// MineCouponDismissRunnable is posted to run 1500 ms later on the handler created with
			// the fragment.
			mHandler.postDelayed(new MineCouponDismissRunnable(this), 1500);
		}
	}
}
