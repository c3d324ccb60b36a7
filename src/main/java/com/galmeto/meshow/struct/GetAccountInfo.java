package com.galmeto.meshow.struct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * How an account can be recovered (FuncTag 51010106): 1 by the SMS to its phone, 2 by its id;
 * with the bound phone, the bound third-party accounts and the identity verify status.
 */
public class GetAccountInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public int retrieveType;
    public String phoneNum;
    public long userId;
    public int verifyStatus;
    public List<BoundAccount> boundAccounts = new ArrayList<>();

    /**
     * A third-party account bound to the user: type 1 QQ, 2 Weibo, 20 WeChat.
     */
    public static class BoundAccount implements Serializable {
        private static final long serialVersionUID = 1L;
        public int type;
    }
}
