/*
 * Holds one string key with its string value.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class KeyValuePair implements Serializable {

	public String key;
	public String value;
}
