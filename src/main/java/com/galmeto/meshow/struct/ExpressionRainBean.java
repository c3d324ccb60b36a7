package com.galmeto.meshow.struct;

/**
 * An expression rain in the room, parsed from its socket message.
 */
public class ExpressionRainBean {
}
