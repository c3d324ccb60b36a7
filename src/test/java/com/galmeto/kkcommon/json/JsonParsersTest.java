package com.galmeto.kkcommon.json;

import static org.junit.Assert.assertEquals;

import com.zalmelio.connotations.AppRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class JsonParsersTest {

	@Test
	public void userCountParserReadsCountsAndDefaultsMissingToZero() throws Exception {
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
}
