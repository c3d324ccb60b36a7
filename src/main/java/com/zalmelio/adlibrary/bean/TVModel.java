/*
 * Maps one live-TV channel to a database row through ORMLite. All of a channel's stream addresses
 * are persisted in the single urls column, with the addresses separated by commas. The urlList
 * field has no @DatabaseField, so it is never stored. It is null on loaded rows until a caller
 * splits urls and passes the result to setUrlList. isFavorite is persisted, so a favourite flag
 * survives reloads.
 */
package com.zalmelio.adlibrary.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * Description :直播源的Model
 */
@DatabaseTable
public class TVModel implements Serializable{
    /**
     * Assigned by the database on insert; distinct from the string id column below, which carries
     * no uniqueness constraint.
     */
    @DatabaseField(generatedId = true)
    private int _id = 0;
    @DatabaseField
    private String id = "";
    @DatabaseField
    private String name = "";
    @DatabaseField
    private String icon = "";
    @DatabaseField
    private String types = "";
    /**
     * epg, prov, web, cntv and adType have no initializer, so they are null until set, unlike the
     * "" defaults above.
     */
    @DatabaseField
    private String epg;
    @DatabaseField
    private String prov;
    @DatabaseField
    private String web;
    @DatabaseField
    private String cntv;
    @DatabaseField
    private String urls;//可能有很多的url，用,隔开
    /**
     * Kept in sync with urls only by callers. Changing one through its setter does not update the
     * other.
     */
    private List<String> urlList; //urls拆分后的url列表
    @DatabaseField
    private String adType;
    @DatabaseField
    private boolean isFavorite=false;//是否收藏

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getEpg() {
        return epg;
    }

    public void setEpg(String epg) {
        this.epg = epg;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getCntv() {
        return cntv;
    }

    public void setCntv(String cntv) {
        this.cntv = cntv;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * The field keeps its "is" prefix while the accessors drop it, which yields the
     * isFavorite()/setFavorite bean pair.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
