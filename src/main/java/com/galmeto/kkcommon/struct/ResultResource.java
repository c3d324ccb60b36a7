package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class ResultResource extends BaseResource implements Serializable {

	public String id;
	public int index;
	public int mode;
	public int type;
	private String archiveName;
	private String resultDirectory;

	public String getArchiveName() {
		return archiveName;
	}

	public String getResultDirectory() {
		return resultDirectory;
	}
}
