/*
 * Sends a report built from one RecordInfo, with the URL made by RequestUrls.getReportUrl and the
 * reply parsed by ReportResultParser. Its constructor takes the callback before the record, unlike
 * the other constructors here, which end with the callback. The record alone decides equality and
 * the hash.
 */
package com.galmeto.kkcommon.net.request.task;

import com.galmeto.kkcommon.net.parser.common.ReportResultParser;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.NormalHttpTask;
import com.galmeto.kkcommon.request.RequestUrls;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.struct.RecordInfo;

/**
 * Reports a user or a post.
 */
public class ReportRequest extends NormalHttpTask {

    /**
     * Equality goes through RecordInfo's own equals and hashCode, so whatever those define sets
     * what counts as a duplicate report.
     */
    private final RecordInfo record;

    public ReportRequest(ResponseCallback<ReportResultParser> callback, RecordInfo record) {
        super(callback);
        this.record = record;
    }

    /**
     * The callers update their views in the callback.
     */
    @Override
    public boolean shouldPostToUi() {
        return true;
    }

    @Override
    public String getUrl() {
        return RequestUrls.getReportUrl(record);
    }

    @Override
    public int getRequestCode() {
        return 51090101;
    }

    @Override
    public BaseResponse createResult() {
        return new ReportResultParser();
    }

    /**
     * Requests with other arguments are not duplicates of this one.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        ReportRequest that = (ReportRequest) o;
        // Objects.equals makes two null records equal and a null record unequal to any other.
        return java.util.Objects.equals(record, that.record);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + java.util.Arrays.hashCode(new Object[]{record});
    }
}
