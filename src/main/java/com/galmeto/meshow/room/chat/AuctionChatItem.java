/*
 * Chat entry for one auction result: bind writes the bidder's nickname and price from the wrapped
 * AuctionResult into an AuctionViewHolder, and getUser exposes only the bidder's id as a
 * BasicUserInfo.
 */
package com.galmeto.meshow.room.chat;

import com.galmeto.kkcommon.room.chat.AuctionViewHolder;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.room.sns.bean.AuctionResult;

public class AuctionChatItem implements ChatMessage<AuctionViewHolder>, ChatMessage.UserProvider {
    private AuctionResult auction;

    /**
     * Leaves auction null, so bind and getUser need an AuctionResult from the other constructor
     * before they run.
     */
    public AuctionChatItem() {
    }

    public AuctionChatItem(AuctionResult auction) {
        this.auction = auction;
    }

    @Override
    public void bind(AuctionViewHolder viewHolder) {
        viewHolder.nicknameView.setText(AppUtils.truncateText(auction.nickname, 6));
        // The price field holds cents; formatCentsToYuan turns it into yuan text before the ¥ sign
        // is prefixed.
        viewHolder.priceView.setText("¥" + AppUtils.formatCentsToYuan(auction.price, false));
    }

    @Override
    public void reset() {

    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public BasicUserInfo getUser() {
        // Returns a new BasicUserInfo on each call, with only the id set.
        BasicUserInfo user = new BasicUserInfo();
        user.setUserId(auction.userId);
        return user;
    }
}
