package com.galmeto.kkcommon.room.flyway;

public interface FlyWayController {
}
