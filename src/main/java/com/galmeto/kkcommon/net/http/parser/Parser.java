package com.galmeto.kkcommon.net.http.parser;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;

/**
 * A TagCode-only reply.
 */
public class Parser extends SimpleResponse {
}
