/*
 * Serializable group of PaymentOption entries with id, name, type, size, sort order and an
 * expanded flag.
 */
package com.galmeto.kkcommon.payment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentGroup implements Serializable {
    public List<PaymentOption> items;
    public int groupId;
    public String groupName;
    public int type;
    public int size;
    public int sort;
    public boolean expanded;

    public PaymentGroup() {
        // Starts with an empty list so items is not null after construction.
        items = new ArrayList<>();
    }
}
