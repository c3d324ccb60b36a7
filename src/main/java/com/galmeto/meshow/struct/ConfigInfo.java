package com.galmeto.meshow.struct;

/**
 * Room configuration pushed over the room socket.
 */
public class ConfigInfo {
}
