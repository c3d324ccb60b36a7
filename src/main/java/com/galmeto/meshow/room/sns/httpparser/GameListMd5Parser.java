/*
 * Reads gameListMD5 into gameListMd5 through the base-class root lookup. Returns 0 only when the
 * key exists, and -1 when it is absent or the JSON is invalid, with no TagCode check.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;

import org.json.JSONObject;

public class GameListMd5Parser extends BaseResponse {
	public String gameListMd5;

	@Override
	public long parse(String jsonMessage) {
		long tag = -1;
		try {
			json = new JSONObject(jsonMessage);
			if (json.has("gameListMD5")) {
				gameListMd5 = getRootString("gameListMD5");
				tag = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
			tag = -1;
		}

		return tag;
	}

}
