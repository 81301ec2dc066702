package com.ralnevio.fuantongcheng.activity;

import android.app.Activity;

/**
 * A plain destination: its screen is not part of this app yet.
 */
public class YellowPageDetailActivity extends Activity {
}
