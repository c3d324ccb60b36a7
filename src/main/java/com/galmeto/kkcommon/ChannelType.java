/*
 * Lists the distribution channels a build can carry, each with a numeric id, a string code and an
 * optional ChannelHook, and matches a channel by its code.
 */
package com.galmeto.kkcommon;

public enum ChannelType {
    NONE(0, "0", null),
    CHANNEL_INTERNAL_TEST(1, "108", new ChannelHook() {
    }),
    CHANNEL_INTERNAL_AUTOTEST(2, "109", null),
    CHANNEL_ANZHI(3, "211", new ChannelHook() {
    }),
    CHANNEL_LENOVO(4, "239", null),
    CHANNEL_AORATEC(5, "240", null),
    CHANNEL_VIVO(6, "263", null),
    CHANNEL_BAIDU(7, "225", new ChannelHook() {
    }),
    CHANNEL_ANZHUO(8, "202", null),
    CHANNEL_91(9, "207", null),
    CHANNEL_XIAOMI_222(10, "222", null),
    CHANNEL_291_360(11, "291", new ChannelHook() {
    }),
    CHANNEL_YINGYONGBAO_302(12, "302", null),
    CHANNEL_TENCENT(13, "209", new ChannelHook() {
    }),
    CHANNEL_70515(14, "70515", null),
    CHANNEL_HUAWEI(15, "221", null),
    CHANNEL_70452(16, "70452", null),
    CHANNEL_OPPO_70152(17, "70152", null),
    CHANNEL_VIVO_70220(18, "70220", null),
    CHINA_UNICOM_ONLINE(19, "215", null),
    CHINA_UNICOM_3G_YUELIAN(20, "268", null),
    /**
     * ids are not unique: CHINA_UNICOM_ONLINE, this constant and the four below all have id 19,
     * while every code differs, so only code tells a channel apart.
     */
    CHINA_UNICOM_3G_HENGYUAN(19, "282", null),
    CHINA_UNICOM_70026(19, "70026", null),
    CHINA_UNICOM_70138(19, "70138", null),
    CHINA_YIDONG(19, "214", null),
    CHINA_YIDONG_CPA(19, "70041", null);
    /**
     * The fields are public and not final, so any caller can change a constant's id, code or hook
     * for the whole process.
     */
    public int id;
    public String code;
    public ChannelHook hook;

    ChannelType(int id, String code, ChannelHook hook) {
        this.id = id;
        this.code = code;
        this.hook = hook;
    }

    /**
     * Compares exactly and case-sensitively; a null mCode gives false as long as code is non-null.
     */
    public boolean matchesCode(String mCode) {
        return code.equals(mCode);
    }

    /**
     * Has no methods. Five constants carry an empty anonymous implementation and the rest hold
     * null, so check hook for null first.
     */
    public interface ChannelHook {
    }

}
