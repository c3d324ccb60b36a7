/*
 * Looks up the user's tickets. The ticketIds string goes unchanged to getUseTicketsUrl, and the
 * reply is parsed into a new GiftParser.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;
import com.galmeto.meshow.room.sns.httpparser.GiftParser;

/**
 * Asks for the user's tickets of the given ids (10006060), e.g. "100001" for free horns.
 */
public class TicketListRequest extends HttpTask<GiftParser> {
    /**
     * Held as one string, so several ids must already be joined in the form the URL builder
     * expects; this class does no splitting or checking.
     */
    private final String ticketIds;

    public TicketListRequest(Context ctx, String ticketIds, ResponseCallback<GiftParser> cb) {
        super(ctx, cb);
        this.ticketIds = ticketIds;
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getUseTicketsUrl(ticketIds);
    }

    @Override
    public int getRequestCode() {
        return 10006060;
    }

    @Override
    public GiftParser createResult() {
        return new GiftParser();
    }
}
