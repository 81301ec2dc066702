/*
 * Dismisses a merchant's notice on the recommend screen by clearing the notice on the bean and
 * hiding the notice view passed in at construction.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;

import com.ralnevio.fuantongcheng.data.find.FindGZMerchantBean;

class FindRecommendCloseClickListener implements View.OnClickListener {

    final FindRecommendFragment fragment;

    final FindGZMerchantBean bean;

    final View noticeView;

    FindRecommendCloseClickListener(FindRecommendFragment fragment, FindGZMerchantBean bean, View noticeView) {
        this.fragment = fragment;
        this.bean = bean;
        this.noticeView = noticeView;
    }

    @Override
    public void onClick(View v) {
        // Clearing the bean's notice as well as hiding the view keeps the data in step with what
        // is shown.
        bean.setNotice(null);
        noticeView.setVisibility(View.GONE);
    }
}
