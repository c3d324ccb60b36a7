package com.galmeto.meshow.room.sns.httpparser;

/**
 * The rooms of a family's members, one page with its total.
 */
public class FamilyRoomParser extends RoomPageParser {
}
