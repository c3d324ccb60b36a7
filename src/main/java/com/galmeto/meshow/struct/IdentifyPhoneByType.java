package com.galmeto.meshow.struct;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply to an SMS code check (FuncTag 40000024): the accounts bound to the phone.
 */
public class IdentifyPhoneByType {
    public List<AccountList> accountList = new ArrayList<>();

    public static class AccountList {
        public long userId;
        public String nickname;
    }
}
