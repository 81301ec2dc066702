/*
 * Shows one page of the takeaway category grid. newInstance stores the page's menu items in the
 * fragment arguments under "pagetypelist", onCreate reads them back, and inflaterView builds the
 * grid with square cells a fifth of the screen wide. Item clicks go to TypeItemClickListener with
 * this fragment.
 */
package com.ralnevio.fuantongcheng.activity.takeaway;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.takeaway.TakeAwayMainTypeGridAdapter;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.core.util.DisplayUtils;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayMainMenuBean;
import com.ralnevio.fuantongcheng.view.IGridView;

import java.util.ArrayList;

/**
 * Description :外卖主页分类菜单pagerItem
 */
public class TakeAwayMainTypeItemFragment extends BaseFragment {
    private IGridView mPostTypeGV;
    /**
     * Stays null when the fragment has no arguments, and is then handed to the grid adapter as
     * null.
     */
    ArrayList<TakeAwayMainMenuBean> mPageForumCategoryList;

    public static TakeAwayMainTypeItemFragment newInstance(
            ArrayList<TakeAwayMainMenuBean> typeList) {
        TakeAwayMainTypeItemFragment f = new TakeAwayMainTypeItemFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("pagetypelist", typeList);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPageForumCategoryList = getArguments().getParcelableArrayList("pagetypelist");
        }
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.takeaway_fragment_main_type_item, null);
        mPostTypeGV = (IGridView) view.findViewById(R.id.takeaway_main_type_gridview);
        // Cell side in pixels; e.g. a 1080 px screen width gives 216.
        int imgHeight = (int) (DisplayUtils.getScreenWidth(mContext) / 5f);
        TakeAwayMainTypeGridAdapter adapter = new TakeAwayMainTypeGridAdapter(mContext, mPageForumCategoryList, imgHeight, imgHeight);
        mPostTypeGV.setAdapter(adapter);
        mPostTypeGV.setOnItemClickListener(new TypeItemClickListener(this));
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Network responses are ignored here.
     */
    @Override
    protected void dispatchNetResponse(String state, int requestCode, String msg, Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
