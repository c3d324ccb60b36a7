package com.galmeto.meshow.struct;

/**
 * Progress of a room's support goal, parsed from its socket message.
 */
public class ProgressInfo {
}
