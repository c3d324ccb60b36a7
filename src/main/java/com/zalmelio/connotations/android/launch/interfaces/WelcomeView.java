/*
 * Welcome-screen callbacks: jumpTo with no arguments, and showKP, which takes a flag to show or
 * hide.
 */
package com.zalmelio.connotations.android.launch.interfaces;

import com.zalmelio.connotations.base.BaseView;

public interface WelcomeView extends BaseView {

    void jumpTo();

    void showKP(boolean isShow);
}
