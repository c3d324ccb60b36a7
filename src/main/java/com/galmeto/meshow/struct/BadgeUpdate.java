package com.galmeto.meshow.struct;

/**
 * A badge change of the user, pushed over the room socket.
 */
public class BadgeUpdate {
}
