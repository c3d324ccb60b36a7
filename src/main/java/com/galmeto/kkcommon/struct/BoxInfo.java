/*
 * Holds one keyed box entry: key, value, description, a long version and two strings named boxWait
 * and boxOpen.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class BoxInfo implements Serializable {

	public String value;
	public String key;
	public String describe;
	public long version;
	public String boxWait;
	public String boxOpen;
}
