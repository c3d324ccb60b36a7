/*
 * Serializable option record with id, label, icon, level, code, value and url fields.
 */
package com.galmeto.kkcommon.payment;

import java.io.Serializable;

public class PaymentOption implements Serializable {
    public int optionId;
    public String label;
    public String icon;
    public int level;
    public String code;
    public int value;
    public String url;
}
