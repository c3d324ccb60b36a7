/*
 * Integer identifiers for data-binding properties, used when notifying views of changes.
 */
package com.zalmelio.connotations;

public class BR {
    public static final int _all = 0;

    public static final int item = 1;
}
