/*
 * Base for tagged messages, carrying a numeric message tag and a tag code that subclasses such as
 * UserUpdateMoneyChangeBean inherit.
 */
package com.galmeto.meshow.struct;

public class MsgTagBean {
    private int MsgTag;
    private String TagCode;

    public int getMsgTag() {
        return MsgTag;
    }

    public void setMsgTag(int msgTag) {
        MsgTag = msgTag;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }
}
