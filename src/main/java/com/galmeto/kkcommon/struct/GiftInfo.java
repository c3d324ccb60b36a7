/*
 * Carries only a long gift id.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class GiftInfo implements Serializable {

	public long id;
}
