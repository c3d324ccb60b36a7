/*
 * Reads a recharge order response into a RechargePackage built from the "packageId" and "status"
 * values. A JSON parse failure is only printed, and the reads that follow still run on whatever
 * jsonObject holds. The TagCode is returned without being checked.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.struct.RechargePackage;

import org.json.JSONException;
import org.json.JSONObject;

public class KasOrderParser extends BaseResponse
{
	public RechargePackage orderInfo;
	
	public KasOrderParser()
	{

	}
	
	@Override
	public long parse(String s)
	{
		Logger.debug(KasOrderParser.class.getSimpleName(),"get kas orderinfo=" + s);
		try
		{
			jsonObject = new JSONObject(s);
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		long tagCode = -1;
		String s1 = getString("TagCode");
		tagCode = (s1 != null) ? Long.parseLong(s1) : -1;
		int id = getInt("packageId");
		int orderAmount = getInt("status");
		
		orderInfo = new RechargePackage(id,orderAmount);
		
		return tagCode;
		
	}

	public void release()
	{

	}

}
