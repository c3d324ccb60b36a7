/*
 * Holds a resource URL together with the MD5 string given for it.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class LevelUpResource implements Serializable {

	public String resourceUrl;
	public String resourceMd5;
}
