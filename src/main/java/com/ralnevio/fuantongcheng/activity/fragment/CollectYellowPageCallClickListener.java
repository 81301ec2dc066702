/*
 * Shows a phone call dialog for the directory entry tagged on the tapped view. It does so only
 * when the view carries an entry and that entry's telephone is not empty; otherwise the tap does
 * nothing.
 */
package com.ralnevio.fuantongcheng.activity.fragment;

import android.view.View;

import com.ralnevio.fuantongcheng.core.util.StringUtils;
import com.ralnevio.fuantongcheng.data.YellowPageBean;
import com.ralnevio.fuantongcheng.view.dialog.PhoneCallDialog;

class CollectYellowPageCallClickListener implements View.OnClickListener {

    final CollectYellowPageFragment fragment;

    CollectYellowPageCallClickListener(CollectYellowPageFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        YellowPageBean bean = (YellowPageBean) v.getTag();
        if (bean != null && (!StringUtils.isEmpty(bean.getTelephone()))) {
            // The whole bean is handed to the dialog, not just the number.
            PhoneCallDialog callDialog = new PhoneCallDialog(fragment.mContext, bean);
            callDialog.show();
        }
    }
}
