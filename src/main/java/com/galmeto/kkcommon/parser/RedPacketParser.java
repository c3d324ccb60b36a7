/*
 * Parses a red-packet reply into money, which getMoney and getBalance both return. If TagCode is
 * missing or empty, code stays -1 and is returned before money is read, so money is stored only
 * when the code is 0.
 */
package com.galmeto.kkcommon.parser;

import android.text.TextUtils;

import com.galmeto.kkcommon.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketParser extends BaseResponse
{
	private final String tag = "SendRedPacketParser";
	private final String moneyKey = "money";
	
	private long money;

	public long getMoney() {
		return money;
	}

	/**
	 * The balance left after sending: the reply's money.
	 */
	public long getBalance() {
		return money;
	}

	@Override
	public long parse(String jsonStr)
	{
		long tagCode = -1;
		Logger.debug(tag, "jsonStr->" + jsonStr);
		try
		{
			jsonObject = new JSONObject(jsonStr);
			long code = -1;
			if (jsonObject.has("TagCode"))
			{
				String value = getString("TagCode");
				if (!TextUtils.isEmpty(value))
				{
					// Only JSONException is caught, so a TagCode that is not numeric throws
					// NumberFormatException out to the caller.
					code = Long.parseLong(value);
				}
			}
			if (code != 0)
			{
				return code;
			}

			money = getLong(moneyKey);
			tagCode = code;

		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		return tagCode;
	}
}
