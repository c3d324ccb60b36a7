// Stands in for the gift-effect engine's animation kinds.
package org.cocos2dx.lib;

public enum GiftAnimationType {
    UNKNOWN, SWF, SEQUENCE, GIF, THREE_DIMENSION, SHAPE, PARTICLE
}
