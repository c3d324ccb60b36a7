/*
 * A BaseSheet task message with owner id, icon, large image, content and readState.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class TaskSheet extends BaseSheet implements Serializable {

	public long ownerId;
	public String iconUrl;
	public String largeImageUrl;
	public String content;
	public int readState;
}
