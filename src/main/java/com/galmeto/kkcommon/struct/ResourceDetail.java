package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.List;

public class ResourceDetail implements Serializable {

	public long actorId;
	public int actorState;
	public String checkContent;
	public String content;
	public List<ResourceMedia> images;
	public List<ResourceLabel> labels;
	public String posterUrl;
	public PriceInfo price;
	public long serverId;
	public int state;
	public int totalOrderCount;
	public int typeId;
	public String typeName;
	public List<ResourceMedia> videos;
}
