/*
 * Serializable detail of a priced resource: its price, server and actor ids, type, text content
 * and states. Its media come split into a video list and an image list, plus its labels.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.List;

public class ResourceDetail implements Serializable {

	public PriceInfo price;
	public long serverId;
	public long actorId;
	public int typeId;
	public String typeName;
	public String content;
	public int state;
	public String checkContent;
	public String posterUrl;
	public int actorState;
	public int totalOrderCount;
	public List<ResourceMedia> videos;
	public List<ResourceMedia> images;
	public List<ResourceLabel> labels;
}
