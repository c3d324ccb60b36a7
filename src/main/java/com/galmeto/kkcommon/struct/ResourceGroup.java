/*
 * A titled, versioned group of Resource entries, with a key and a subtitle.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class ResourceGroup implements Serializable {

	public ArrayList<Resource> resources;
	public String title;
	public long version;
	public String key;
	public String subtitle;
}
