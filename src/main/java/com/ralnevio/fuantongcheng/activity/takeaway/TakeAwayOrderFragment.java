/*
 * Lists the user's takeaway orders for one status in a pull-to-refresh list with an empty-state
 * view. initViews reads the login from preferences and the status from the arguments, then loads
 * the page held in page. For request code 5640, dispatchNetResponse fills takeawayOrderList,
 * passes the five order counts to the host activity on the first page and enables pull-up after a
 * full batch of 10. initEndListLayout then switches between the list and the empty layout.
 */
package com.ralnevio.fuantongcheng.activity.takeaway;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.takeaway.TakeAwayOrderListAdapter;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.core.ui.ViewInject;
import com.ralnevio.fuantongcheng.data.LoginBean;
import com.ralnevio.fuantongcheng.data.helper.TakeAwayRequestHelper;
import com.ralnevio.fuantongcheng.data.takeaway.TakeawayOrderBean;
import com.ralnevio.fuantongcheng.data.takeaway.TakeawayOrderListBean;
import com.ralnevio.fuantongcheng.listener.TakeAwayNumberListener;
import com.ralnevio.fuantongcheng.view.EmptyLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class TakeAwayOrderFragment extends BaseFragment {
    /**
     * Argument key for the order status; the fragment must be created with arguments, since
     * initViews reads them without a null check.
     */
    public static final String KEY_ORDER_STATUS = "KEY_ORDER_STATUS";

    @BindView(id = R.id.emptylayout)
    private EmptyLayout emptylayout;
    @BindView(id = R.id.takeaway_orderlist_listview)
    private PullToRefreshListView mPullToRefreshList;

    private ListView mListView;
    List<TakeawayOrderBean> takeawayOrderList;
    private TakeAwayOrderListAdapter takeawayOrderListAdater;
    private TakeAwayNumberListener mTakwAwayNumberListener;
    private View mView;

    /**
     * page is the next page to request and advances after each full batch; status is fixed once it
     * is read from the arguments.
     */
    int page = 0;
    int status = 0;
    private LoginBean mLoginBean;

    /**
     * A non-empty list shows the list view and hides the empty layout; otherwise the list is
     * hidden and the empty layout gets error type 3 with a no-orders message.
     */
    private void initEndListLayout() {

        if (takeawayOrderList != null && takeawayOrderList.size() > 0) {
            mPullToRefreshList.setVisibility(View.VISIBLE);
            emptylayout.setVisibility(View.GONE);
        } else {
            mPullToRefreshList.setVisibility(View.GONE);
            emptylayout.setErrorType(3, "抱歉,该项没有订单!");
        }
    }

    private void initViews() {
        mLoginBean = (LoginBean) mUserPreference.getObject("APP_USER_KEY");
        status = getArguments().getInt(KEY_ORDER_STATUS, 0);
        mPullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView = mPullToRefreshList.getRefreshableView();
        mListView.setDividerHeight(0);

        takeawayOrderList = new ArrayList<TakeawayOrderBean>();
        takeawayOrderListAdater = new TakeAwayOrderListAdapter(mListView, takeawayOrderList);
        mListView.setAdapter(takeawayOrderListAdater);
        mPullToRefreshList.setOnRefreshListener(new OrderRefreshListener(this));
        mListView.setOnItemClickListener(new OrderItemClickListener(this));

        // The spinner shows only when the user is logged in, because getData sends nothing without
        // a login and no response would close it.
        if (mLoginBean != null) {
            showProgressDialog();
        }
        getData(page, status);
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        initViews();
    }

    /**
     * The parameters shadow the fields of the same names; the request uses the logged-in user's
     * id.
     */
    protected void getData(int page, int status) {
        if (mLoginBean != null) {
            TakeAwayRequestHelper.getTakeawayOrderList(this, mLoginBean.id, status, page);

        }
    }

    @Override
    protected void dispatchNetResponse( String state, int requestCode, String msg, Object data) {
        // The dialog is closed and the refresh completed for every request, before the request is
        // checked.
        cancelProgressDialog();
        mPullToRefreshList.onRefreshComplete();
        switch (requestCode) {
            case 5640:
                if ("500".equals(state)) {
                    // On page 0 the old rows are cleared before data is checked, so a first-page
                    // reply with null data ends with an empty list and the empty layout.
                    if (page == 0) {
                        takeawayOrderList.clear();
                    }
                    if (data != null) {
                        TakeawayOrderListBean result = (TakeawayOrderListBean) data;
                        if (result != null) {
                            if (page == 0) {
                                // The counts go to the host only for the first page, so later
                                // pages do not overwrite them.
                                mTakwAwayNumberListener.onTakeAwayNumberListener(result.getOrder1(), result.getOrder2(), result.getOrder3(), result.getOrder4(), result.getOrder5());
                            }
                            if (result.getList() != null && result.getList().size() > 0) {

                                // 10 or more rows advance page and enable pull-up; e.g. 10 rows on
                                // page 0 set page to 1, while 6 rows allow only pull-down.
                                if (result.getList().size() >= 10) {
                                    page++;
                                    mPullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                                } else {
                                    mPullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                }

                                takeawayOrderList.addAll(result.getList());

                            } else {
                                mPullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else {
                            mPullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }

                    } else {
                        // With a "500" state but no data, the old rows stay and only a toast is
                        // shown.
                        ViewInject.toast(getString(R.string.has_no_more));
                    }

                    // The adapter gets the same list object again, and the list view or the empty
                    // view is then chosen from its size.
                    takeawayOrderListAdater.setData(takeawayOrderList);
                    initEndListLayout();
                } else {
                    if (data != null) {
                        // For any state other than "500", the data is shown as a toast and the list
                        // is not touched.
                        ViewInject.toast(data.toString());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.takeaway_orderlist_activity, container, false);
        mContext = mView.getContext();
        return mView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement TakeAwayNumberListener or this cast throws
        // ClassCastException, and dispatchNetResponse calls the listener without a null check.
        mTakwAwayNumberListener = (TakeAwayNumberListener) activity;

    }
}
