package com.galmeto.meshow.room.data;

public class RoomDataSource {
    public interface DataListener {}
}
