package com.galmeto.kkcommon.url;

public final class ResultCode {
	// these stay 0 until resetCodes() assigns them
	public static int CODE_20031005;
	public static int CODE_20031008;
	public static int CODE_20031006;
	public static int CODE_40000018 = 40000018;
	public static int CODE_20010501;
	public static int CODE_20010502;
	public static int CODE_50001022 = 50001022;
	public static int CODE_50001024 = 50001024;

	// FuncTags of the room calls in RequestUrls; SEND_MESSAGE is the room message call of SnsApiUrls
	public static final int SEND_MESSAGE = 20000002;
	public static final int ENTER_ROOM = 20000010;
	public static final int LEAVE_ROOM = 20000011;
	public static final int SEND_GIFT = 20000012;
	public static final int GET_SESSION = 20000013;
	// AppMessage type of a failed call
	public static final int MSG_ERROR = -1;
	
	/**
	 * Also writes CODE_40000018 back to its initial value. The two 5000xxxx codes are not touched.
	 */
	public static final void resetCodes() {
		CODE_20031005 = 20031005;
		CODE_20031008 = 20031008;
		CODE_20031006 = 20031006;
		CODE_40000018 = 40000018;
		CODE_20010501 = 20010501;
		CODE_20010502 = 20010502;
	}
}
