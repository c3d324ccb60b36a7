package com.galmeto.meshow.room.sns.httpparser;

/**
 * An actor's guards, as GuardInfoParser reads them, with the total count of guards.
 */
public class ActorGuardInfoParser extends GuardInfoParser {

    public int totalCount;

    @Override
    public long parse(String jsonMessage) {
        long ret = super.parse(jsonMessage);
        if (json != null) {
            totalCount = json.optInt("totalCount", guardInfos == null ? 0 : guardInfos.size());
        }
        return ret;
    }
}
