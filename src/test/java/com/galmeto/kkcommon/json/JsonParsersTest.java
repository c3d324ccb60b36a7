/*
 * Checks the kkcommon JSON parsers on hand-built JSONObjects, with no server involved. The cases
 * cover a count that is not a number reading as zero, MsgTag read from a string, and -1 for a
 * missing tag or a null object. They also cover an owner whose fields follow a missing 128
 * portrait, and an absolute https portrait kept as is despite a base URL.
 */
package com.galmeto.kkcommon.json;

import static org.junit.Assert.assertEquals;

import com.galmeto.kkcommon.parser.JsonParser;
import com.zalmelio.connotations.AppRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class JsonParsersTest {

	@Test
	public void userCountParserReadsCountsAndDefaultsMissingToZero() throws Exception {
		// guestCount is the string x, so the expected 0 comes from a value that is not a number.
		UserCountParser parser = new UserCountParser(new JSONObject("{\"userCount\":12,\"guestCount\":\"x\"}"));
		parser.parse();
		assertEquals(12, parser.getUserCount());
		assertEquals(0, parser.getGuestCount());
	}

	@Test
	public void msgTagIsReadAsNumberAndMissingTagGivesMinusOne() throws Exception {
		assertEquals(10010213, BaseJsonParser.getMsgTag(new JSONObject("{\"MsgTag\":\"10010213\"}")));
		assertEquals(-1, BaseJsonParser.getMsgTag(new JSONObject("{}")));
		assertEquals(-1, BaseJsonParser.getMsgTag(null));
	}

	@Test
	public void anOwnerWithNo128PortraitStillGetsTheFieldsAfterIt() throws Exception {
		String user = new JSONObject().put("userId", 5).put("portrait", "p.jpg").put("portrait_path_original", "p.jpg").toString();
		// userInfo is nested as a JSON string inside roomOwner, which is itself a string, so each
		// level has to be parsed again.
		RoomOwnerParser parser = new RoomOwnerParser(new JSONObject().put("roomOwner", new JSONObject().put("userInfo", user).toString()));
		parser.parseRoomOwner();
		assertEquals("p.jpg", parser.getOwner().getOriginalPortraitUrl());
	}

	@Test
	public void anAbsoluteHttpsPortraitInARoomListIsKeptAsItIs() throws Exception {
		String list = "[{\"userId\":5,\"portrait_path_128\":\"https://img.test/a.jpg\"}]";
		assertEquals("https://img.test/a.jpg", JsonParser.parseRoomList(list, "http://pic.test/").get(0).portrait);
	}
}
