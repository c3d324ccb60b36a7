/*
 * Pairs a string user id with a token string.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class EncryptAccount implements Serializable {

	public String userId;
	public String token;
}
