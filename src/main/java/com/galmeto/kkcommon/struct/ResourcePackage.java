/*
 * A named package with a folder, an enabled flag and a min and max version; archiveName is private
 * and has only a getter.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class ResourcePackage implements Serializable {

	public String folder;
	public int maxVersion;
	public String name;
	public int minVersion;
	public boolean enabled;
	private String archiveName;

	public String getArchiveName() {
		return archiveName;
	}
}
