/*
 * Checks each enum lookup: it maps every constant's value back to that constant and returns null
 * for values no constant uses. It also checks that the takeaway sort names come in sort-value
 * order.
 */
package com.ralnevio.fuantongcheng.enums;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class EnumsTest {

	@Test
	public void taskTypeFromValue() {
		for (TaskType type : TaskType.values()) {
			assertEquals(type, TaskType.fromValue(type.getValue()));
		}
		// Neither 6 nor -1 matches a TaskType.
		assertNull(TaskType.fromValue(6));
		assertNull(TaskType.fromValue(-1));
	}

	@Test
	public void templateTypeFromValueKnowsEveryConstantAndNotFive() {
		for (TemplateType type : TemplateType.values()) {
			assertEquals(type, TemplateType.fromValue(type.getValue()));
		}
		// Neither 5 nor 1005 matches a TemplateType, although every constant's own value does.
		assertNull(TemplateType.fromValue(5));
		assertNull(TemplateType.fromValue(1005));
	}

	@Test
	public void takeAwaySortNamesFollowTheSortValue() {
		// There are four sort names, and value 4 has no constant.
		assertArrayEquals(new String[] { "销量最好", "离我最近", "评论最好", "配送最快" }, TakeAwayTypeBySort.getNames());
		assertNull(TakeAwayTypeBySort.fromValue(4));
	}

	@Test
	public void orderStatusFromServerCode() {
		for (TakeawayOrderStatusType type : TakeawayOrderStatusType.values()) {
			assertEquals(type, TakeawayOrderStatusType.fromStatusCode(type.getStatusCode()));
		}
		// Status code 5 carries the delivered label, while codes 4 and 0 map to no status.
		assertEquals("已配送", TakeawayOrderStatusType.fromStatusCode(5).getLabel());
		assertNull(TakeawayOrderStatusType.fromStatusCode(4));
		assertNull(TakeawayOrderStatusType.fromStatusCode(0));
	}
}
