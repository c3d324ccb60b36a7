/*
 * Carries a message type between parts of the app, together with an optional return code, integer
 * parameter, two string parameters and data payload. The fields are set only by the constructors
 * and read through getters.
 */
package com.galmeto.kkcommon.message;

/**
 *
 * 用于程序内部消息传递的消息类。
 *
 */
public class AppMessage
{
	/**
	 * 消息类型
	 */
	private int messageType;
	private long returnCode;
	private int intLParam;
	private String stringHParam;
	private String stringLParam;

	private Object data;
	private boolean flag;

	/**
	 * Leaves the return code and the integer parameter at 0, and the strings and the data null.
	 */
	public AppMessage(int messageType) {
		this.messageType = messageType;
	}

	public AppMessage(int messageType, long rc, int miLParam, String mstrHParam, String mstrLParam,Object data) {
		this.messageType = messageType;
		this.returnCode = rc;
		this.intLParam = miLParam;
		this.stringHParam = mstrHParam;
		this.stringLParam = mstrLParam;
		this.data = data;
	}

	public int getMessageType()
	{
		return messageType;
	}

	public long getReturnCode()
	{
		return returnCode;
	}

	public int getIntLParam()
	{
		return intLParam;
	}

	public String getStringHParam()
	{
		return stringHParam;
	}

	public String getStringLParam()
	{
		return stringLParam;
	}

	public Object getData()
	{
		return data;
	}

	@Override
	public String toString()
	{
		return "AppMessage [mMessageType=" + messageType + ", rc="
				+ returnCode + ", miLParam=" + intLParam + ", mstrHParam="
				+ stringHParam + ", mstrLParam=" + stringLParam + ", mData="
				+ data + flag +"]";
	}
}
