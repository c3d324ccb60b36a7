package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class ResourceGroup implements Serializable {

	public String key;
	public ArrayList<Resource> resources;
	public String subtitle;
	public String title;
	public long version;
}
