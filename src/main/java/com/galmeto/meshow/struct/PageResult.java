/*
 * Result header holding a code, a message, a count and a total, each set through its own setter
 * with no other logic.
 */
package com.galmeto.meshow.struct;

public class PageResult {
    private int code;
    private String message;
    private int count;
    private int total;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
