package com.ralnevio.fuantongcheng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands in for a list that has nothing to show, with a message.
 */
public class EmptyLayout extends LinearLayout {

	private final TextView messageTv;

	public EmptyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		messageTv = new TextView(context);
		addView(messageTv);
	}

	public void setErrorMessage(String message) {
		messageTv.setText(message);
	}

	/**
	 * Shows the layout with the message; type 3 is "no data".
	 */
	public void setErrorType(int type, String message) {
		setVisibility(VISIBLE);
		setErrorMessage(message);
	}
}
