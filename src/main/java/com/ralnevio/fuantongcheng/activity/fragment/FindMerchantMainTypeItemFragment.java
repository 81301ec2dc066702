/*
 * Shows one page of the category grid. newInstance stores the page's categories in the arguments
 * under "pagetypelist", onCreate reads them back, and inflaterView builds a grid of square cells
 * each one-fifth of the screen width. Clicks go to FindMerchantMainTypeItemClickListener.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.find.MainTypeGridAdapter;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.core.util.DisplayUtils;
import com.ralnevio.fuantongcheng.data.home.AppShopCategoryEntity;
import com.ralnevio.fuantongcheng.view.IGridView;

import java.util.ArrayList;

public class FindMerchantMainTypeItemFragment extends BaseFragment
{
    /**
     * Passing the list through arguments lets the framework restore it when it recreates the
     * fragment; the entries must be Parcelable.
     */
    public static FindMerchantMainTypeItemFragment newInstance(ArrayList<AppShopCategoryEntity> shopCategoryList)
    {
        FindMerchantMainTypeItemFragment mainTypeFragment = new FindMerchantMainTypeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("pagetypelist", shopCategoryList);
        mainTypeFragment.setArguments(bundle);
        return mainTypeFragment;
    }

    ArrayList<AppShopCategoryEntity> mPageForumCategoryList;
    private IGridView mPostTypeGV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the list stays null and the grid adapter is given null.
            mPageForumCategoryList = getArguments().getParcelableArrayList("pagetypelist");
        }
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.takeaway_fragment_main_type_item, null);
        mPostTypeGV = (IGridView) view.findViewById(R.id.takeaway_main_type_gridview);
        // On a 1080 px wide screen each cell is 216 by 216 px, so a row holds five cells.
        int width = (int) (DisplayUtils.getScreenWidth(mContext)/5.0f);
        MainTypeGridAdapter gridAdapter = new MainTypeGridAdapter(mContext, mPageForumCategoryList, width, width);
        mPostTypeGV.setAdapter(gridAdapter);
        mPostTypeGV.setOnItemClickListener(new FindMerchantMainTypeItemClickListener(this));
        return view;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This fragment makes no requests, so no response is handled here.
     */
    @Override
    protected void dispatchNetResponse(String state, int requestCode, String msg,
            Object data)
    {

    }

}
