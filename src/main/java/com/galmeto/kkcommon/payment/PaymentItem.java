/*
 * Serializable payment entry with id, name, count, price and a selected flag.
 */
package com.galmeto.kkcommon.payment;

import java.io.Serializable;

public class PaymentItem implements Serializable {
    public int id;
    public String name;
    public int count;
    public int price;
    public boolean selected;
}
