package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.parser.KeyedValueParser;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.meshow.room.sns.SnsApiUrls;

/**
 * Asks for the actor's guards (20031003); the reply's "count" is the number of guards.
 */
public class GuardCountRequest extends HttpTask<KeyedValueParser<Integer>> {
    private final long actorId;

    public GuardCountRequest(Context ctx, long actorId, ResponseCallback<KeyedValueParser<Integer>> cb) {
        super(ctx, cb);
        this.actorId = actorId;
    }

    /**
     * The runway sets its guard button's title in the callback.
     */
    @Override
    public boolean shouldPostToUi() {
        return true;
    }

    @Override
    public String getUrl() {
        return SnsApiUrls.getGuardRankUrl(actorId);
    }

    @Override
    public int getRequestCode() {
        return 20031003;
    }

    @Override
    public KeyedValueParser<Integer> createResult() {
        return new KeyedValueParser<Integer>() {
            @Override
            public String getKey() {
                return "count";
            }
        };
    }
}
