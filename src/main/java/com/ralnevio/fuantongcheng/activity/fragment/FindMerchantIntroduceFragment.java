/*
 * Shows a shop's description, address, telephone and pictures, taken from the FindBusinessShop in
 * the arguments under the key the details adapter uses. When pictures is null, no pager adapter is
 * set. It then reports the stored user's unread chat count to the host through
 * MerchantMainCallback. When no user is stored, it reports 0.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.find.MerchantMainCallback;
import com.ralnevio.fuantongcheng.adapter.find.FindMerchantDetailsAdapter;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.data.LoginBean;
import com.ralnevio.fuantongcheng.data.database.ChatGroupMsgDB;
import com.ralnevio.fuantongcheng.data.find.FindBusinessShop;

/**
 * 商家介绍
 */
public class FindMerchantIntroduceFragment extends BaseFragment {

	@BindView(id = R.id.shop_images_vp)
	private ViewPager imagesVp;
	@BindView(id = R.id.shop_description_tv)
	private TextView descriptionTv;
	@BindView(id = R.id.shop_address_tv)
	private TextView addressTv;
	@BindView(id = R.id.shop_telephone_tv)
	private TextView telephoneTv;

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.find_fragment_merchant_introduce, container, false);
	}

	@Override
	protected void initWidget(View parentView) {
		// getArguments() must be non-null here; a missing shop only leaves the fields blank.
		FindBusinessShop shop = (FindBusinessShop) getArguments().getSerializable(FindMerchantDetailsAdapter.KEY_SHOP);
		if (shop != null) {
			descriptionTv.setText(shop.description);
			addressTv.setText(shop.address);
			telephoneTv.setText(shop.telephone);
			if (shop.pictures != null) {
				imagesVp.setAdapter(new FindMerchantImagesAdapter(getChildFragmentManager(), shop.pictures));
			}
		}
		// The cast of mActivity needs the host activity to implement MerchantMainCallback, or it
		// throws ClassCastException.
		LoginBean user = (LoginBean) mUserPreference.getObject("APP_USER_KEY");
		((MerchantMainCallback) mActivity).onMessageNumberLisener(
				user == null ? 0 : ChatGroupMsgDB.getInstance(mContext).queryAllUnreadCount(user.id));
	}
}
