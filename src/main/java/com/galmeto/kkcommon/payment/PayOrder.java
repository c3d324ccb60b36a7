/*
 * Serializable record of a payment order's status, id, title, description, amount and enabled
 * flag.
 */
package com.galmeto.kkcommon.payment;

import java.io.Serializable;

public class PayOrder implements Serializable {
    public int status;
    public int orderId;
    public String title;
    public String desc;
    public int amount;
    public boolean enabled;
}
