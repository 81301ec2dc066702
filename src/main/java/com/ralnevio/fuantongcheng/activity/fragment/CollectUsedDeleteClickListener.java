/*
 * Starts deleting a collected used item. The tapped view's tag names the item, which is stored on
 * the fragment, and a confirm dialog is shown whose callback finishes the delete.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;

import com.ralnevio.fuantongcheng.data.used.UsedListItemBean;
import com.ralnevio.fuantongcheng.utils.AppVersionUpdater;

class CollectUsedDeleteClickListener implements View.OnClickListener {

    final CollectUsedFragment fragment;

    CollectUsedDeleteClickListener(CollectUsedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Kept on the fragment rather than in a local because the confirm callback reads
        // deleteItem after this method returns; a view with no tag shows no dialog.
        fragment.deleteItem = (UsedListItemBean) v.getTag();
        if (fragment.deleteItem != null) {
            fragment.mComfirmDialog = AppVersionUpdater.showConfirmDialog(fragment.mContext, new CollectUsedDeleteConfirmListener
                    (this));
        }
    }
}
