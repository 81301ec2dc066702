/*
 * Leaves the collection screen for the used-goods category list. It starts that activity from the
 * fragment's host activity and then finishes the host, so pressing back does not return here.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.ralnevio.fuantongcheng.activity.UsedSortListActivity;

class CollectUsedSortClickListener implements View.OnClickListener {

    final CollectUsedFragment fragment;

    CollectUsedSortClickListener(CollectUsedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.mActivity, UsedSortListActivity.class);
        fragment.mActivity.startActivity(intent);
        fragment.mActivity.finish();
    }
}
