package com.galmeto.kkcommon.net.parser.response;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;

/**
 * Reply of the wish order query (TagCode only).
 */
public class OrderQueryResponse extends SimpleResponse {
}
