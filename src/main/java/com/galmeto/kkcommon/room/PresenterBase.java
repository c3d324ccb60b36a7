/*
 * Marker interface with no methods; RoomControl extends it alongside RankAction.
 */
package com.galmeto.kkcommon.room;

public interface PresenterBase {

}
