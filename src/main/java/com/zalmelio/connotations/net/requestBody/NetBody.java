/*
 * Builds the one request body that every endpoint takes. The constructor fills the common device
 * fields, the stored user id, a millisecond timestamp and a signature over both, and callers then
 * set the public fields their endpoint needs.
 */
package com.zalmelio.connotations.net.requestBody;

import com.zalmelio.connotations.AppConfiguration;
import com.hct.libcore.Core;

import java.io.Serializable;

public class NetBody extends BaseBody implements Serializable {
    public String phone;
    public String userId;
    public String queryUserId;
    public String SMSCode;
    public String sign;
    public String key;
    public String uid;
    public String follow;
    public String followId;
    public String followType;
    public String followedId;
    public String newsId;
    public String favorite;
    public String messageType;
    public String messageGroupId;
    public String messageId;
    public String ts;
    public String content;
    public String newsReplyType;
    public String favoriteId;
    public String videoUrl;
    public String picUrls;
    public String clickGood;
    public String topic;
    public String userAccount;
    public String iconurl;
    public String userName;
    public String thirdplatform;//第三方的平台
    public String gender;
    public String userIcon;//用户头像
    public String ownDesc;//个性签名
    public String password;
    public String newsType;
    public String name;
    public NetBody() {
        addCommonParams();
        try {
            // Any exception here, such as getUserBean returning null, is only printed, so userId
            // stays null and is signed as null.
            userId = AppConfiguration.getInstance().getUserBean().getUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ts is set first so that sign covers the exact timestamp sent; changing ts or userId
        // afterwards leaves sign stale.
        ts = "" + System.currentTimeMillis();
        sign = Core.hctSign(ts, userId);
    }
}
