/*
 * Shows a shop's reviews as plain rows in a LinearLayout. initWidget takes the shop passed in the
 * arguments under FindMerchantDetailsAdapter.KEY_SHOP and requests its review list by shopid.
 * dispatchNetResponse then inflates one row per review from the reply. With no shop in the
 * arguments no request is made and the layout stays empty.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.find.FindMerchantDetailsAdapter;
import com.ralnevio.fuantongcheng.base.BaseFragment;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.data.find.FindBusinessShop;
import com.ralnevio.fuantongcheng.data.helper.FindRequestHelper;
import com.ralnevio.fuantongcheng.data.takeaway.TakeAwayDiscussBean;

import java.util.List;

/**
 * 商家评论
 */
public class FindMerchantRamFragment extends BaseFragment {

	@BindView(id = R.id.shop_list_layout)
	private LinearLayout listLayout;

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.find_fragment_shop_list, container, false);
	}

	@Override
	protected void initWidget(View parentView) {
		FindBusinessShop shop = (FindBusinessShop) getArguments().getSerializable(FindMerchantDetailsAdapter.KEY_SHOP);
		if (shop != null) {
			FindRequestHelper.getShopDiscussList(this, shop.shopid);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void dispatchNetResponse(String state, int requestCode, String msg, Object data) {
		// Only a reply with request code 4115, state "500" and data present is drawn; anything
		// else returns before touching the layout.
		if (requestCode != 4115 || !"500".equals(state) || data == null) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(mContext);
		for (TakeAwayDiscussBean discuss : (List<TakeAwayDiscussBean>) data) {
			// Inflating against listLayout without attaching gives the row that parent's layout
			// params, and addView below attaches it. The score gets 分 appended, so 4 shows as 4分.
			View row = inflater.inflate(R.layout.item_shop_discuss, listLayout, false);
			((TextView) row.findViewById(R.id.discuss_name)).setText(discuss.nickname);
			((TextView) row.findViewById(R.id.discuss_score)).setText(discuss.score + "分");
			((TextView) row.findViewById(R.id.discuss_time)).setText(discuss.time);
			((TextView) row.findViewById(R.id.discuss_content)).setText(discuss.content);
			listLayout.addView(row);
		}
	}
}
