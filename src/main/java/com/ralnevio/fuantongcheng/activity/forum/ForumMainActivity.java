package com.ralnevio.fuantongcheng.activity.forum;

import android.app.Activity;

/**
 * A plain destination: its screen is not part of this app yet.
 */
public class ForumMainActivity extends Activity {
}
