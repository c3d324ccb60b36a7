package com.galmeto.kkcommon.net.parser.response;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;

/**
 * Reply of the wish order submit (TagCode only).
 */
public class OrderResponse extends SimpleResponse {
}
