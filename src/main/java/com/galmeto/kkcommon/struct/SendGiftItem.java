/*
 * Serializable type with no fields or methods; it carries no data of its own.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class SendGiftItem implements Serializable {

}
