package com.zalmelio.adlibrary.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A saved favourite of the old video library (table of DBHelper); an ad can stand in a favourites list.
 */
@DatabaseTable
public class FavoriteBean extends ADBean {
    @DatabaseField(generatedId = true)
    private int _id;
    @DatabaseField
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
