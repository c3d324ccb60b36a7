/*
 * Reads the TagCode into the return value and, independently of that code, sets the cached mystery
 * flag from "mysType": a value of 2 turns the flag on and any other present value turns it off.
 * Parsing uses a local JSONObject, so the inherited jsonObject is never set here.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.meshow.SettingCache;

import org.json.JSONObject;

public class MysTypeParser extends BaseResponse
{
	private final String mysTypeKey = "mysType";
	
	public MysTypeParser()
	{

	}
	
	@Override
	public long parse(String str)
	{
		long ret = -1;
		try
		{
			JSONObject object = new JSONObject(str);
			if (object.has("TagCode"))
			{
				String s1 = object.getString("TagCode");
				ret = (s1 != null) ? Long.parseLong(s1) : -1;
			}
			if(object.has(mysTypeKey))
			{
				int type = object.getInt(mysTypeKey);
				
				SettingCache.getInstance().setMystery(type == 2);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return ret;
	}

	public void release()
	{
		jsonObject = null;
		
	}

}
