package com.galmeto.meshow.room.struct;

/**
 * A catalog of rooms; its type tells whether its list is fetched from the JSON API or the CDN.
 */
public class RoomCatalog {
    public enum CatalogType {
        API, CDN
    }

    public int id;
    public String name;
    public CatalogType type = CatalogType.CDN;
}
