package com.galmeto.kkcommon.util;

import com.galmeto.kkcommon.struct.DelayRedPacket;
import com.galmeto.meshow.struct.NobilityAniBean;

public class JsonUtils {

	public static DelayRedPacket fromJson(String arg0, Class<NobilityAniBean> arg1) {
		return null;
	}
}
