/*
 * A BaseResource adding type, index, mode and id, with a private archive name and result directory
 * that only getters expose.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class ResultResource extends BaseResource implements Serializable {

	public int type;
	public int index;
	public int mode;
	public String id;
	private String archiveName;
	private String resultDirectory;

	public String getArchiveName() {
		return archiveName;
	}

	public String getResultDirectory() {
		return resultDirectory;
	}
}
