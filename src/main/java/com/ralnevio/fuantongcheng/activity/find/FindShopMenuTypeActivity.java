package com.ralnevio.fuantongcheng.activity.find;

import android.app.Activity;

/**
 * A plain destination: its screen is not part of this app yet.
 */
public class FindShopMenuTypeActivity extends Activity {
}
