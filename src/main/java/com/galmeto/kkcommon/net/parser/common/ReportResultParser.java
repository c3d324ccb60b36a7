package com.galmeto.kkcommon.net.parser.common;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;

/**
 * Reply of the report request (TagCode only).
 */
public class ReportResultParser extends SimpleResponse {
}
