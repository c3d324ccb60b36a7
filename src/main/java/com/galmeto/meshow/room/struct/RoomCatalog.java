package com.galmeto.meshow.room.struct;

public class RoomCatalog {
    public enum CatalogType {}
}
