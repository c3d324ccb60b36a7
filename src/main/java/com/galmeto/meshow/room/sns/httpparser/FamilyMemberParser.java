/*
 * Parses a family-membership response. The TagCode is read first, and any nonzero code is returned
 * at once. Otherwise each of the four member fields is filled only when its key is present, so
 * absent keys keep their earlier values. Any exception is printed and the code held so far is
 * returned.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;

import org.json.JSONObject;

public class FamilyMemberParser extends BaseResponse
{

	public int memberState;
	public int memberGrade;
	public int familyId;
	public String familyName;
	
	public FamilyMemberParser()
	{
	  
	}	
	@Override
	public long parse(String str)
	{
		long ret = -1;
		try
		{
			jsonObject = new JSONObject(str);
			if (jsonObject.has("TagCode"))
			{
				String s1 = jsonObject.getString("TagCode");
				ret = (s1 != null) ? Long.parseLong(s1) : -1;
				if (ret != 0)
					return ret;
				
			} 
			
			// A response without TagCode still reaches these reads, but parse then returns -1.
			if(jsonObject.has("memberState"))
			{
				memberState = getInt("memberState");
			}
           if(jsonObject.has("memberGrade"))
           {
        	   memberGrade=getInt("memberGrade");
           }

			if(jsonObject.has("familyId")) {
				familyId = getInt("familyId");
			}

			if(jsonObject.has("familyName")) {
				familyName = getString("familyName");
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
