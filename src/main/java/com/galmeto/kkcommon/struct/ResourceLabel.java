/*
 * A label attached to a resource: a numeric id and a display name.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class ResourceLabel implements Serializable {

	public int id;
	public String name;
}
