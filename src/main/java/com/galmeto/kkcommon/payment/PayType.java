/*
 * Serializable pay type with id, name, price, count, rank, status and description. TYPE_NONE has
 * no initializer, so it holds 0.
 */
package com.galmeto.kkcommon.payment;

import java.io.Serializable;

public class PayType implements Serializable {
    public static int TYPE_NONE;
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;

    public int id;
    public String name;
    public int price;
    public int count;
    public int rank;
    public int status;
    public String description;
}
