/*
 * Pairs a user id with an int prop type.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class ChatUser implements Serializable {

	public int propType;
	public long userId;
}
