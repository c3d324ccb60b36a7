/*
 * Reports a selected marquee entry. Dispatcher unpacks a BasicUserInfo into its avatar URL, user
 * id and VIP flag, passes the same object as receiver, and does nothing without a listener.
 */
package com.galmeto.kkcommon.room.flyway;

import com.galmeto.kkcommon.struct.BasicUserInfo;

public interface ItemListener {
    void onItemSelected(String senderUrl, long senderId, boolean senderFamily, BasicUserInfo receiver);

    class Dispatcher {

        ItemListener listener;

        public Dispatcher(ItemListener listener) {
            this.listener = listener;
        }

        public void dispatch(BasicUserInfo item) {
            if (listener != null) {
                listener.onItemSelected(item.getAvatarUrl(), item.getUserId(), item.isVip(), item);
            }
        }
    }
}
