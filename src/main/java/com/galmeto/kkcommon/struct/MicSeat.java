/*
 * An empty Serializable type without fields.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class MicSeat implements Serializable {

}
