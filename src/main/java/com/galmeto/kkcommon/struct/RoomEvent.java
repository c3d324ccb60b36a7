package com.galmeto.kkcommon.struct;

/**
 * A room event as the room's panels receive it; the gift panel reads its gift targets.
 */
public class RoomEvent extends GiftTargetList {

}
