/*
 * A long-press on a directory row shows a confirm dialog and stores it on the fragment so the
 * callback can close it. The callback gets the raw row position and performs the delete.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ralnevio.fuantongcheng.utils.AppVersionUpdater;

class CollectYellowPageItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final  CollectYellowPageFragment fragment;

    CollectYellowPageItemLongClickListener(CollectYellowPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.mComfirmDialog = AppVersionUpdater.showConfirmDialog(fragment.mContext, new CollectYellowPageDeleteConfirmListener(
                this, position));
        // Returning true consumes the long-press, so no ordinary item click fires after it.
        return true;
    }
}
