/*
 * Carries one UserBean in a public final field, set once at construction.
 */
package com.zalmelio.connotations.android.mine.bean;

import com.zalmelio.connotations.android.main.bean.UserBean;

public class LoginEvent {
    public final UserBean user;
    public LoginEvent(UserBean user) {
        this.user = user;
    }
}
