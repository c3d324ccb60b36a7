/*
 * Ties a user id to a list of PK props and to one separate prop.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.ArrayList;

public class PkUserProps implements Serializable {

	public ArrayList<PkProp> props;
	public long userId;
	public PkProp prop;
}
