/*
 * Plain data holder for an emoticon pack with no logic of its own: each field is read and written
 * only through its accessors, and a new instance holds 0 for numbers and null for strings until
 * they are set.
 */
package com.galmeto.meshow.room.struct;

/**
 * An emoticon pack: what it shows, where its files are, its price and whether it is bought.
 */
public class EmoInfo {
    private int id;
    private String name;
    private String desc;
    private String icon60;
    private String icon120;
    /**
     * picBaseUrl and filePath are kept as separate strings; nothing here joins them or checks
     * them.
     */
    private String picBaseUrl;
    private String filePath;
    /**
     * The md5 string is stored as given; this class never computes or compares it.
     */
    private String md5;
    /**
     * price, buyTime, size and createTime are longs, so large values fit without int overflow;
     * this class sets no units or ranges for them.
     */
    private long price;
    private long buyTime;
    private long size;
    private long createTime;
    /**
     * show and order are plain ints with no range checks; setShow and setOrder keep any value they
     * are given.
     */
    private int show;
    private int order;
    private int version;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getIcon60() { return icon60; }
    public void setIcon60(String icon60) { this.icon60 = icon60; }
    public String getIcon120() { return icon120; }
    public void setIcon120(String icon120) { this.icon120 = icon120; }
    public String getPicBaseUrl() { return picBaseUrl; }
    public void setPicBaseUrl(String picBaseUrl) { this.picBaseUrl = picBaseUrl; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public long getPrice() { return price; }
    public void setPrice(long price) { this.price = price; }
    public long getBuyTime() { return buyTime; }
    public void setBuyTime(long buyTime) { this.buyTime = buyTime; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public int getShow() { return show; }
    public void setShow(int show) { this.show = show; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    public int getVersion() { return version; }
}
