/*
 * Holds a slot, count, gift id and extra level; slot starts at -1.
 */
package com.galmeto.kkcommon.room.gift;

public class GiftSlot {
    public int slot = -1;
    public int count;
    public int giftId;
    public int extraLevel;
}
