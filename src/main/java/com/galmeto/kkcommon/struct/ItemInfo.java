/*
 * Plain mutable record of an item's id, type, status, time, texts, URL and counters, with no
 * behavior.
 */
package com.galmeto.kkcommon.struct;

public class ItemInfo {
    public long id;
    public int type;
    public int status;
    public long time;
    public String title;
    public String desc;
    public String url;
    public int level;
    public int index;
    public int count;
}
