/*
 * Holds the file and photo fields of one list entry: file URL and id, thumbnail URL, photo id,
 * large, small and path strings, and content text.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class ListItem implements Serializable {

	public String fileUrl;
	public int fileId;
	public String thumbUrl;
	public int photoId;
	public String photoLarge;
	public String photoSmall;
	public String content;
	public String photoPath;
}
