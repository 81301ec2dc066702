/*
 * Confirm callback for a row's delete button. It deletes the entry that the button stored in
 * deleteBean, using the entry's shop id as a string and the fragment's mCurrentDeletePos, then
 * closes the dialog.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import com.ralnevio.fuantongcheng.callback.ConfirmCallback;

class CollectYellowPageDeleteBeanConfirmListener implements ConfirmCallback {

    final CollectYellowPageDeleteClickListener listener;

    CollectYellowPageDeleteBeanConfirmListener(CollectYellowPageDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        listener.fragment.deteteDataInfoThread(listener.fragment.deleteBean.getShopid() + "", listener.fragment.mCurrentDeletePos);
        listener.fragment.mComfirmDialog.dismiss();
    }
}
