/*
 * Holds one server call's operation id and its outcome: result code and sub-code, start and end
 * times, description, URL, a payload object and a lifecycle state that begins at STATE_IDLE. Only
 * operation is fixed at construction; every other value is set through plain setters and read back
 * unchanged.
 */
package com.galmeto.kkcommon.url;

import android.text.TextUtils;

/**
 * the server task to be running
 */
public class ServerTask {
	/**
	 * The four states are plain ints, so setState accepts any number, not only these values.
	 */
	public static int STATE_IDLE = 0;
	public static int STATE_RUNNING = 1;
	public static int STATE_SUCCESS = 2;
	public static int STATE_FAILED = 3;
	
	private int operation;
	private String name;
	private Object data;
	private int code;
	private int subCode;
	private long startTime;
	private long endTime;
	private String description;
	private String url;
	private int state = STATE_IDLE;
	
	public ServerTask(int operation) {
		this.operation = operation;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public Object getData() {
		return data;
	}
	
	public void setData(Object data) {
		this.data = data;
	}
	
	public int getCode() {
		return code;
	}
	
	public void setCode(int code) {
		this.code = code;
	}
	
	public int getSubCode() {
		return subCode;
	}
	
	public void setSubCode(int subCode) {
		this.subCode = subCode;
	}
	
	public long getStartTime() {
		return startTime;
	}
	
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	
	public long getEndTime() {
		return endTime;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public int getOperation() {
		return operation;
	}
	
	public void setState(int state) {
		this.state = state;
	}
	
	public int getState() {
		return this.state;
	}
	
	public boolean equals(Object o) {
		if (o instanceof ServerTask) {
			ServerTask task = (ServerTask)o;
			// Tasks match on operation, code, subCode, both times and description, with
			// TextUtils.equals counting two null descriptions as equal; name, data, url and state
			// are ignored, so the same task still equals its earlier copy after setState moves it
			// from STATE_RUNNING to STATE_SUCCESS.
			if (task.getOperation() == operation &&
					task.getCode() == code &&
					task.getSubCode() == subCode &&
					task.getStartTime() == startTime &&
					task.getEndTime() == endTime &&
					TextUtils.equals(task.getDescription(), description)) {
				return true;
			}
		}
		
		return false;
	}
	
	public String toString() {
		return "ServerTask:[operation=" + operation + "]";
	}
}
