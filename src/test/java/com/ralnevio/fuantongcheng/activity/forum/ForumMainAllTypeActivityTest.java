/*
 * Tests the forum category screen reached from a home shortcut mapping with type 4 and from 1.
 * Setup first checks that the mapping starts this activity, then builds the activity from that
 * same intent, so the extras the screen reads come from the mapping code. The categoryId helper
 * checks that an intent targets ForumMainActivity and returns the id of the serialized category it
 * carries.
 */
package com.ralnevio.fuantongcheng.activity.forum;

import android.content.Intent;
import android.widget.ListView;

import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.activity.item.home.HomeStateHelper;
import com.ralnevio.fuantongcheng.data.home.AppForumCategoryEntity;
import com.ralnevio.fuantongcheng.data.home.AppShortcutEntity;
import com.ralnevio.fuantongcheng.utils.GsonUtil;
import com.ralnevio.fuantongcheng.view.popwindow.ClassifyPopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForumMainAllTypeActivityTest extends AppTestCase {

	private ForumMainAllTypeActivity activity;

	@Before
	public void openByMapping() throws Exception {
		// loadSystemInfo runs before the mapping is opened; later, the list contents are checked
		// right after setup without any wait.
		loadSystemInfo();
		HomeStateHelper.openMapping(RuntimeEnvironment.getApplication(),
				GsonUtil.fromJson("{\"type\":4,\"from\":1}", AppShortcutEntity.Mapping.class));
		// Consumes the intent the mapping started; the next call to nextStartedActivity then sees
		// only intents started by the screen itself.
		Intent intent = nextStartedActivity();
		assertEquals(ForumMainAllTypeActivity.class.getName(), intent.getComponent().getClassName());
		activity = Robolectric.buildActivity(ForumMainAllTypeActivity.class, intent).setup().get();
	}

	private static int categoryId(Intent intent) {
		assertEquals(ForumMainActivity.class.getName(), intent.getComponent().getClassName());
		return ((AppForumCategoryEntity) intent.getSerializableExtra("appForumCategory")).getId();
	}

	@Test
	public void listsCategoriesButIdZeroAndATapOpensTheTappedOne() {
		ListView list = activity.findViewById(R.id.all_type_main_lv);
		// Three rows are expected because the category with id 0 is left out. Row 1 is titled
		// 美食探店, and tapping it must open category 12.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("美食探店", ((AppForumCategoryEntity) list.getAdapter().getItem(1)).getTitle());
		list.performItemClick(null, 1, 1);
		assertEquals(12, categoryId(nextStartedActivity()));
		// Choosing a category also finishes this screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void popupPickOpensThePickedCategory() {
		// The popup is built on the activity's own categoryList and wired through setPutPost
		// before it is shown, so its rows carry the same categories as the screen.
		ClassifyPopupWindow popup = new ClassifyPopupWindow(activity, activity.categoryList);
		activity.setPutPost(popup, 0);
		popup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
		ListView list = popup.getContentView().findViewById(R.id.classify_lv);
		// Position 2 in the popup opens category 13, and the pick dismisses the popup.
		list.performItemClick(null, 2, 2);
		assertEquals(13, categoryId(nextStartedActivity()));
		assertFalse(popup.isShowing());
	}
}
