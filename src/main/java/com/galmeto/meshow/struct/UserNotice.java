package com.galmeto.meshow.struct;

/**
 * The praise list of a room, parsed from its socket message.
 */
public class UserNotice {
}
