package com.galmeto.kkcommon.url.http.parser;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;

/**
 * A TagCode reply read for two int fields, named by the request.
 */
public class IntPairParser extends SimpleResponse {
}
