/*
 * Switches to the main directory screen by starting it from the fragment's host activity and then
 * finishing the host, so the collection screen leaves the back stack.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.ralnevio.fuantongcheng.activity.YellowPageMainActivity;

class CollectYellowPageMainClickListener implements View.OnClickListener {

    final CollectYellowPageFragment fragment;

    CollectYellowPageMainClickListener(CollectYellowPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.mActivity, YellowPageMainActivity.class);
        fragment.mActivity.startActivity(intent);
        fragment.mActivity.finish();
    }
}
