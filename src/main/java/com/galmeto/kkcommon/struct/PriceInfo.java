/*
 * Holds an amount as a long with an int unit code.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PriceInfo implements Serializable {

	public long amount;
	public int unit;
}
