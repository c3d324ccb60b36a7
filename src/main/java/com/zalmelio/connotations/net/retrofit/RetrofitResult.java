package com.zalmelio.connotations.net.retrofit;

import java.io.Serializable;

/**
 * The envelope of every reply of the backend: {resCode, resMsg, data, totalPages}. resCode "0"
 * means success; RetrofitClient.call turns any other code into a RetrofitException.
 */
public class RetrofitResult<T> implements Serializable {
    private String resCode;
    private String resMsg;
    private T data;
    private int totalPages;

    public RetrofitResult() {
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
