/*
 * Checks the values RequestHelper passes to a NetResponseCallback. A success gives state "500" and
 * a parsed bean, an unknown path gives "404" and the server's message as data, and an unreachable
 * server gives "-2" and no data.
 */
package com.ralnevio.fuantongcheng.data.helper;

import com.ralnevio.fuantongcheng.AppTestCase;
import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.data.HomeResultBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RequestHelperTest extends AppTestCase {

	/**
	 * Holds the state, request code, message and data of the last callback. The state stays null
	 * until an answer arrives, which is what each test waits for.
	 */
	private final Object[] answer = new Object[4];

	private final NetResponseCallback caller = (state, code, msg, data) -> {
		answer[0] = state;
		answer[1] = code;
		answer[2] = msg;
		answer[3] = data;
	};

	@Test
	public void successIsParsedByTheBean() throws Exception {
		RemoteRequestHelper.getSystemInfo(caller);
		waitFor(() -> answer[0] != null);
		assertEquals("500", answer[0]);
		// The second value echoes the request code: 3 for system info here, and 99 where the post
		// below passes 99.
		assertEquals(3, answer[1]);
		assertEquals(3, ((HomeResultBean) answer[3]).getTop_template());
	}

	@Test
	public void otherCodeHandsOnTheMessage() throws Exception {
		// An unknown path with a bean, page 1 and request code 99 should come back as state 404
		// with the message as data.
		RequestHelper.post(caller, 99, "no/such", new HomeResultBean(), "page", 1);
		waitFor(() -> answer[0] != null);
		assertEquals("404", answer[0]);
		assertEquals(99, answer[1]);
		assertEquals("no such request", answer[3]);
	}

	@Test
	public void unreachableServerAnswersMinusTwo() throws Exception {
		// With the server stopped the state is "-2" and the data is null.
		server.stop();
		RemoteRequestHelper.getSystemInfo(caller);
		waitFor(() -> answer[0] != null);
		assertEquals("-2", answer[0]);
		assertNull(answer[3]);
	}
}
