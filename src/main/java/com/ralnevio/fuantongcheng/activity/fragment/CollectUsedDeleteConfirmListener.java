/*
 * On confirm, asks the fragment to delete the item its delete button stored, passing the item id
 * as a string, then closes the dialog the fragment holds.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import com.ralnevio.fuantongcheng.callback.ConfirmCallback;

class CollectUsedDeleteConfirmListener implements ConfirmCallback {

    final CollectUsedDeleteClickListener listener;

    CollectUsedDeleteConfirmListener(CollectUsedDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        // Appending an empty string turns the numeric id into the String the delete call takes.
        listener.fragment.deteteDataInfoThread(listener.fragment.deleteItem.getId() + "");
        listener.fragment.mComfirmDialog.dismiss();
    }
}
