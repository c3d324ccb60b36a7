/*
 * Reads four counters from a price response once TagCode is 0, each only when its key exists, so
 * absent keys keep their earlier values.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceCountParser extends BaseResponse
{
	public long usedCount;//已经抢到数量
	public long totalCount; //总数
	/**
	 * Holds the "originalPrice" value.
	 */
	public long dailyLimit;//原价
	/**
	 * Holds the "nowPrice" value.
	 */
	public long maxLimit; //现价

	@Override
	public long parse(String str)
	{
		long ret = -1;

		try
		{
			jsonObject=new JSONObject(str);
			if (jsonObject.has("TagCode"))
			{
				String s1 = jsonObject.getString("TagCode");
				ret = (s1 != null) ? Long.parseLong(s1) : -1;

				if (ret == 0)
				 {
					if(jsonObject.has("usedCount"))
					  usedCount = jsonObject.getLong("usedCount");
					
					if(jsonObject.has("totalCount"))
					 totalCount = jsonObject.getLong("totalCount");
					
					if(jsonObject.has("originalPrice"))
					  dailyLimit = jsonObject.getLong("originalPrice");
					
					if(jsonObject.has("nowPrice"))
					 maxLimit = jsonObject.getLong("nowPrice");
					
				}
				
			}

		}

		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return ret;
	}
}
