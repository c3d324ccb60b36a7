/*
 * Holds no data; an instance conveys meaning only through its type.
 */
package com.zalmelio.connotations.android.mine.bean;

public class LogoutEvent {
    public LogoutEvent() {
    }
}
