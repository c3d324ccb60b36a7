/*
 * Serializable report record whose fields are all private. The four-argument constructor fills
 * type, toUserId, toNickname and roomId. Only description and toNickname have setters. Count,
 * evidenceUrls, newsId, reason, reportTag and reportType have getters alone, so nothing in this
 * class writes them.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class RecordInfo implements Serializable {

	private int count;
	private String description;
	private String evidenceUrls;
	private int newsId;
	private String reason;
	private String reportTag;
	private int reportType;
	private int roomId;
	private String toNickname;
	private long toUserId;
	private int type;

	/**
	 * Leaves every field at its default: 0 for numbers and null for strings.
	 */
	public RecordInfo() {
	}

	/** A report of a user (type 1: from the room) in a room. */
	public RecordInfo(int type, long toUserId, String toNickname, int roomId) {
		// The fields this constructor does not take, such as count, reason and description, stay 0
		// or null.
		this.type = type;
		this.toUserId = toUserId;
		this.toNickname = toNickname;
		this.roomId = roomId;
	}

	public int getCount() {
		return count;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEvidenceUrls() {
		return evidenceUrls;
	}

	public int getNewsId() {
		return newsId;
	}

	public String getReason() {
		return reason;
	}

	public String getReportTag() {
		return reportTag;
	}

	public int getReportType() {
		return reportType;
	}

	public int getRoomId() {
		return roomId;
	}

	public String getToNickname() {
		return toNickname;
	}

	public void setToNickname(String toNickname) {
		this.toNickname = toNickname;
	}

	public long getToUserId() {
		return toUserId;
	}

	public int getType() {
		return type;
	}
}
