/*
 * Holds no state; needCertify returns false for every instance.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class SkillInfo implements Serializable {

	public boolean needCertify() {
		return false;
	}
}
