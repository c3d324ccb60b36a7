/*
 * Holds a gift target's user id, nickname and portrait path.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class GiftTarget implements Serializable {

	public long userId;
	public String nickName;
	public String portraitPath;
}
