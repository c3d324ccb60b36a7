/*
 * Describes a downloadable resource by id, name, archive name and hash key, with a public
 * downloaded flag.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class BaseResource implements Serializable {

	public boolean downloaded;
	public long id;
	public String name;
	private String archiveName;
	private String hashKey;

	/** Where the resource is fetched from. */
	public String getUrl() {
		// Returns the name field itself, so assigning name also changes what getUrl returns.
		return name;
	}

	public String getArchiveName() {
		return archiveName;
	}

	public String getHashKey() {
		return hashKey;
	}
}
