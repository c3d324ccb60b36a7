// Stands in for PlayerBase's IReceiverGroup: the covers of one player and the values they share.
package com.kk.taurus.playerbase.receiver;

public interface IReceiverGroup {
    GroupValue getGroupValue();

    interface OnGroupValueUpdateListener {
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }
}
