/*
 * Asks before dialing: the dialog shows a yellow page's name as the title and its telephone as the
 * message, and the positive button opens the dialer with that number.
 */
package com.ralnevio.fuantongcheng.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralnevio.fuantongcheng.data.YellowPageBean;

/**
 * Shows a yellow page's number and dials it on confirm.
 */
public class PhoneCallDialog extends AlertDialog implements DialogInterface.OnClickListener {

	private final YellowPageBean bean;

	public PhoneCallDialog(Context context, YellowPageBean bean) {
		super(context);
		this.bean = bean;
		setTitle(bean.name);
		setMessage(bean.getTelephone());
		setButton(BUTTON_POSITIVE, "拨打", this);
		// A null listener makes the negative button only dismiss the dialog, which AlertDialog
		// does on any button click.
		setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This listener is registered only on the positive button, so which is not checked;
		// ACTION_DIAL only fills in the dialer, and the user still places the call.
		getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getTelephone())));
	}
}
