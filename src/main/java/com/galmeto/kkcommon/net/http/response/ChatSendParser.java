package com.galmeto.kkcommon.net.http.response;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;

/**
 * Reply of the room chat send (TagCode only).
 */
public class ChatSendParser extends SimpleResponse {
}
