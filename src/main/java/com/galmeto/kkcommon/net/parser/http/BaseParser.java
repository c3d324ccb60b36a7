package com.galmeto.kkcommon.net.parser.http;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;

/**
 * A TagCode-only reply.
 */
public class BaseParser extends SimpleResponse {

    /**
     * Drops the reply read last.
     */
    public void release() {
        jsonObject = null;
    }
}
