package com.galmeto.meshow.room.sns.socket;

/**
 * Builds the room's replies to invitations (10010315 VIP invite, 10010318 nickname invite).
 */
public class SocketMessageBuilder extends MessageBuilder {

    public static String buildReply(int msgTag, int result, long inviterId, String inviteId) {
        return buildPropResultMessage(msgTag, result, inviterId, inviteId);
    }
}
