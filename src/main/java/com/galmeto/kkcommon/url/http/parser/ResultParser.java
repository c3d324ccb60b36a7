package com.galmeto.kkcommon.url.http.parser;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;

/**
 * A TagCode-only reply.
 */
public class ResultParser extends SimpleResponse {
}
