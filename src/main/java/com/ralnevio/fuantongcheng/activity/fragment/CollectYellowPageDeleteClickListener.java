/*
 * Handles a row's delete button. The YellowPageBean tagged on the view is stored in the fragment's
 * deleteBean, and when one is present a confirm dialog is shown whose callback deletes that entry.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;

import com.ralnevio.fuantongcheng.data.YellowPageBean;
import com.ralnevio.fuantongcheng.utils.AppVersionUpdater;

class CollectYellowPageDeleteClickListener implements View.OnClickListener {


    final CollectYellowPageFragment fragment;

    CollectYellowPageDeleteClickListener(CollectYellowPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Kept on the fragment because the confirm callback reads it after this method returns.
        fragment.deleteBean = (YellowPageBean) v.getTag();
        if (fragment.deleteBean != null) {
            fragment.mComfirmDialog = AppVersionUpdater.showConfirmDialog(fragment.mContext, new CollectYellowPageDeleteBeanConfirmListener
                    (this));
        }
    }
}
