package com.galmeto.meshow.struct;

/**
 * The game page of a room, pushed over the room socket.
 */
public class GameUrlInfo {
}
