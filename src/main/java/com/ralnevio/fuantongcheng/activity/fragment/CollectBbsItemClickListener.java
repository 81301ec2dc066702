/*
 * Opens the forum detail screen for a tapped row of the fragment's collected-forum list, passing
 * the matching entity's id under the "forumId" extra.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralnevio.fuantongcheng.activity.ForumDetailActivity;

class CollectBbsItemClickListener implements AdapterView.OnItemClickListener {

    final CollectBbsFragment fragment;

    CollectBbsItemClickListener(CollectBbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.mContext, ForumDetailActivity.class);
        // Entities sit one behind the row position, so row 1 reads entityList index 0 and row 4
        // reads index 3.
        intent.putExtra("forumId", fragment.entityList.get(position - 1).getId());
        fragment.startActivity(intent);

    }
}
