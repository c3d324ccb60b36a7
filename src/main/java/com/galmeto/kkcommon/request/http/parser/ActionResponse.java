package com.galmeto.kkcommon.request.http.parser;

import com.galmeto.kkcommon.net.parser.http.BaseParser;

/**
 * Reply of a user action call (TagCode only).
 */
public class ActionResponse extends BaseParser {
}
