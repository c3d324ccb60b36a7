/*
 * Plain holder for a remote configuration with public mutable fields. Every map starts empty and
 * every string starts as "", never null, so readers can call containsKey or equals without a null
 * check unless a field is replaced. ADControl reads ad_pos_idMap for the "appid" and "posid" keys.
 */
package com.zalmelio.adlibrary.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * The remote ad/feature configuration of the old library (config.json): the update message, the
 * ad ids of each network, and the channels in which a feature is switched off (comma lists).
 */
public class ConfigBean {
    /**
     * Starts as a fresh UpdateMsg, so updatemsg.msg and updatemsg.url read "" before any data
     * arrives.
     */
    public UpdateMsg updatemsg = new UpdateMsg();
    public Map<String, String> ad_banner_idMap = new HashMap<>();
    public Map<String, String> ad_kp_idMap = new HashMap<>();
    public Map<String, String> ad_cp_idMap = new HashMap<>();
    public Map<String, String> ad_tp_idMap = new HashMap<>();
    /**
     * ADControl sends no ad request when this map lacks "posid", and passes the "appid" and
     * "posid" values to the ad library.
     */
    public Map<String, String> ad_pos_idMap = new HashMap<>();
    public String cpuidorurl = "";
    public String nomeinvchannel = "";
    public String nocpuadchannel = "";
    public String nofenxiang = "";
    public String notv = "";
    public String nohaoping = "";
    public String noadbannerchannel = "";
    public String noadkpchannel = "";
    public String noadtpchannel = "";
    public String noadcpchannel = "";
    public String noupdatechannel = "";
    public String noselfadchannel = "";
    public String noaddvideochannel = "";
    public String noadVideowebchannel = "";
    public String playonwebchannel = "";
    public String nogzhchannel = "";
    public String bannertype = "";
    public String cptype = "";
    public String kptype = "";
    public String tptype = "";
    public String postype = "";
    public String noadposchannel = "";

    /**
     * An update notice: text, target version code, address and package name. versioncode is 0
     * until it is set.
     */
    public static class UpdateMsg {
        public String msg = "";
        public int versioncode;
        public String url = "";
        public String packageName = "";
    }
}
