package com.galmeto.kkcommon.sns.http.parser;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;

/**
 * A TagCode-only reply.
 */
public class SimpleResultParser extends SimpleResponse {
}
