/*
 * Confirm callback for a long-pressed row. It turns the row position into a data index, records it
 * as the fragment's current delete position, deletes that entry by shop id and closes the dialog.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import com.ralnevio.fuantongcheng.callback.ConfirmCallback;

class CollectYellowPageDeleteConfirmListener implements ConfirmCallback {

    final CollectYellowPageItemLongClickListener listener;

    /**
     * Row position as reported by the long-click, not yet shifted to a data index.
     */
    final int position;

    CollectYellowPageDeleteConfirmListener(CollectYellowPageItemLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // One less than the row, so a long-press on row 2 deletes mDataList index 1.
        listener.fragment.mCurrentDeletePos = position - 1;
        listener.fragment.deteteDataInfoThread(listener.fragment.mDataList.get(listener.fragment.mCurrentDeletePos).getShopid() + "", listener
                .fragment.mCurrentDeletePos);
        listener.fragment.mComfirmDialog.dismiss();
    }
}
