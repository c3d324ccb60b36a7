/*
 * Declares FlyWayInfo, a public class with no fields or methods of its own.
 */
package com.galmeto.kkcommon.room.flyway;

public class FlyWayInfo {

}
