/*
 * Maps one playback-history entry to a database row through ORMLite. Each @DatabaseField becomes a
 * column. The database assigns _id, and the unique vid column keeps one row per video. The long
 * constructor builds a new entry from a video and its album and fills in empty strings. The no-arg
 * constructor plus the setters serve the ORM and later updates such as play progress. The class is
 * Serializable, so an entry can also be passed around as a serialized object.
 */
package com.zalmelio.adlibrary.bean;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
*播放记录表，index字段是播放列表中的位置
*/
@DatabaseTable
public class HistoryBean extends ADBean implements Serializable {
    /**
     * Java serialization compares this value on read, so changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 654813201L;
    /**
     * ORMLite fills this on insert; it stays 0 on any object that has not yet been saved or
     * loaded.
     */
    @DatabaseField(generatedId = true)
    private int _id=0;
    /**
     * Because of the unique constraint, saving a second row with an existing vid is rejected by
     * the database. Because of canBeNull=false, setVid(null) fails when the row is written.
     */
    @DatabaseField(canBeNull = false,unique = true)//视频Id
    private String vid = "";
    @DatabaseField
    private String cid = "";//专辑Id
    @DatabaseField
    private String playTime = "";//播放时长字符串
    @DatabaseField
    private String allTime = "";//视频时长字符串
    @DatabaseField
    private int progress = 0;//播放进度
    @DatabaseField
    private String name = "";//视频名称
    @DatabaseField
    private long time=0;//播放时间
    @DatabaseField
    private String type="";//视频类型（mp4、m3u8等）
    @DatabaseField
    private String platform="";//视频所属平台
    @DatabaseField
    private String filePath = ""; //文件路径
    @DatabaseField
    private String name_cid = ""; //电视剧名称
    @DatabaseField
    private int index = 0;//该集在列表中的位置

    /**
     * These scale and thumbnail columns keep their initializer values (1.2F and "") only on
     * objects built through the no-arg constructor; the long constructor overwrites all eight.
     */
    @DatabaseField
    private float cid_scal_small=1.2F;
    @DatabaseField
    private float cid_scal_big=1.2F;
    @DatabaseField
    private String cid_thumbnail="";
    @DatabaseField
    private String cid_bigThumbnail="";
    @DatabaseField
    private float vid_scal_small=1.2F;
    @DatabaseField
    private float vid_scal_big=1.2F;
    @DatabaseField
    private String vid_thumbnail="";
    @DatabaseField
    private String vid_bigThumbnail="";

    /**
     * ORMLite creates rows through this no-arg constructor and then sets the column fields, so the
     * field initializers supply the defaults for columns it does not set.
     */
    public HistoryBean() {
    }

    /**
     * Leaves playTime, allTime, progress, time and filePath at their initializer defaults; they
     * must be set afterwards through the setters.
     */
    public HistoryBean(int index,String vid,String cid,String name,String name_cid,String type,String platform,
                       float cid_scal_small, float cid_scal_big, String cid_thumbnail, String cid_bigThumbnail,
                       float vid_scal_small, float vid_scal_big, String vid_thumbnail, String vid_bigThumbnail) {
        this.index=index;
        // A null or empty vid becomes the fixed placeholder so the non-null column gets a value.
        // For example, "" gives the placeholder and "v1" stays "v1".
        this.vid=TextUtils.isEmpty(vid)?"Defualt vid":vid;
        // TextUtils.isEmpty treats null and "" alike, so cid, name, name_cid and type end up ""
        // rather than null.
        this.cid=TextUtils.isEmpty(cid)?"":cid;
        this.name=TextUtils.isEmpty(name)?"":name;
        this.name_cid=TextUtils.isEmpty(name_cid)?"":name_cid;
        this.type=TextUtils.isEmpty(type)?"":type;
        // Unlike the fields above, platform and the thumbnail strings are stored exactly as
        // passed, so a null argument stays null.
        this.platform=platform;

        this.cid_scal_small = cid_scal_small;
        this.cid_scal_big = cid_scal_big;
        this.cid_thumbnail = cid_thumbnail;
        this.cid_bigThumbnail = cid_bigThumbnail;
        this.vid_scal_small = vid_scal_small;
        this.vid_scal_big = vid_scal_big;
        this.vid_thumbnail = vid_thumbnail;
        this.vid_bigThumbnail = vid_bigThumbnail;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * No range check is applied; whatever integer the caller passes is stored and persisted as is.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAllTime() {
        return allTime;
    }

    public void setAllTime(String allTime) {
        this.allTime = allTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getName_cid() {
        return name_cid;
    }

    public void setName_cid(String name_cid) {
        this.name_cid = name_cid;
    }

    public float getCid_scal_small() {
        return cid_scal_small;
    }

    public void setCid_scal_small(float cid_scal_small) {
        this.cid_scal_small = cid_scal_small;
    }

    public float getCid_scal_big() {
        return cid_scal_big;
    }

    public void setCid_scal_big(float cid_scal_big) {
        this.cid_scal_big = cid_scal_big;
    }

    public String getCid_bigThumbnail() {
        return cid_bigThumbnail;
    }

    public void setCid_bigThumbnail(String cid_bigThumbnail) {
        this.cid_bigThumbnail = cid_bigThumbnail;
    }

    public String getCid_thumbnail() {
        return cid_thumbnail;
    }

    public void setCid_thumbnail(String cid_thumbnail) {
        this.cid_thumbnail = cid_thumbnail;
    }

    public float getVid_scal_small() {
        return vid_scal_small;
    }

    public void setVid_scal_small(float vid_scal_small) {
        this.vid_scal_small = vid_scal_small;
    }

    public float getVid_scal_big() {
        return vid_scal_big;
    }

    public void setVid_scal_big(float vid_scal_big) {
        this.vid_scal_big = vid_scal_big;
    }

    public String getVid_thumbnail() {
        return vid_thumbnail;
    }

    public void setVid_thumbnail(String vid_thumbnail) {
        this.vid_thumbnail = vid_thumbnail;
    }

    public String getVid_bigThumbnail() {
        return vid_bigThumbnail;
    }

    public void setVid_bigThumbnail(String vid_bigThumbnail) {
        this.vid_bigThumbnail = vid_bigThumbnail;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Only stores the position; it does not check it against any list size.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
