/*
 * Tests phone-and-password sign-in against the AppServer. A right password finishes the activity
 * and saves the user, while a wrong one shows a toast and leaves no signed-in user.
 */
package com.ralnevio.fuantongcheng.activity;

import android.widget.EditText;

import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.base.BaseApplication;
import com.ralnevio.fuantongcheng.data.LoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestCase {

	/**
	 * Fills in a fixed phone number and the given password, taps login and waits for the answer.
	 */
	private LoginActivity login(String password) throws Exception {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
		((EditText) activity.findViewById(R.id.et_password)).setText(password);
		activity.findViewById(R.id.btn_login).performClick();
		// Both outcomes end the wait: finishing for success, a toast for failure.
		waitFor(() -> activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
		return activity;
	}

	@Test
	public void rightPasswordSavesTheUserAndTellsTheApp() throws Exception {
		// With "123456" the server accepts this phone and returns user 1001 with its nickname,
		// which is saved under APP_USER_KEY.
		assertTrue(login("123456").isFinishing());
		assertEquals("1001", BaseApplication.getInstance().getLoginUserId());
		assertEquals("小安", ((LoginBean) BaseApplication.getInstance().getUserPreference(BaseApplication.getInstance())
				.getObject("APP_USER_KEY")).nickname);
	}

	@Test
	public void wrongPasswordSaysSoAndStays() throws Exception {
		assertFalse(login("654321").isFinishing());
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		// The signed-in user id reads as an empty string when nobody is signed in.
		assertEquals("", BaseApplication.getInstance().getLoginUserId());
	}
}
