/*
 * Checks that isNewer compares versions part by part as numbers, so 1.10 beats 1.9 and 1.0.1 beats
 * 1.0. An extra zero part changes nothing, so 1.0 is not newer than 1.0.0, and equal or lower
 * versions are never newer.
 */
package com.ralnevio.fuantongcheng.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AppVersionUpdaterTest {

	@Test
	public void onlyANewerVersionCounts() {
		assertTrue(AppVersionUpdater.isNewer("1.1", "1.0"));
		assertTrue(AppVersionUpdater.isNewer("1.0.1", "1.0"));
		assertTrue(AppVersionUpdater.isNewer("1.10", "1.9"));
		assertFalse(AppVersionUpdater.isNewer("1.0", "1.0"));
		assertFalse(AppVersionUpdater.isNewer("1.0", "1.0.0"));
		assertFalse(AppVersionUpdater.isNewer("0.9", "1.0"));
	}
}
