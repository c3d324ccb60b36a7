package com.galmeto.kkcommon.sns.http.parser;

import com.galmeto.kkcommon.net.parser.http.BaseParser;

/**
 * Reply of the guest sign-in call (TagCode only).
 */
public class GuestLoginParser extends BaseParser {
}
