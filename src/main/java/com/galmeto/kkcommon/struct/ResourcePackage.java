package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class ResourcePackage implements Serializable {

	public boolean enabled;
	public String folder;
	public int maxVersion;
	public int minVersion;
	public String name;
	private String archiveName;

	public String getArchiveName() {
		return archiveName;
	}
}
