package com.galmeto.kkcommon.room.flyway;

public class FlyWayQueueManager {
}
