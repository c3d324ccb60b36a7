/*
 * Base for the UI module. It gives the UI module type and leaves to subclasses the screens it
 * opens, such as the live flow and web pages, as well as the login and entry-source setters.
 */
package com.galmeto.kkcommon.g;

import android.content.Context;
import android.content.Intent;

import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.url.ServerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class UiModule extends BaseModule {

    @Override
    public int getType() {
        return ModuleType.UI;
    }

    public abstract void startLiveFlow(Context context);

    public abstract void openWebPage(Context context, String url, String adLocationCode, boolean isWebViewActCannotReuse);

    /**
     * This variant takes a Kotlin one-argument function that accepts an Intent and returns Unit.
     */
    public abstract void openWebPage(Context context, String url, String from, boolean skipSystemWeb, Function1<? super Intent, Unit> callback);

    public abstract void setEnterFromItem(RankItem rankItem);

    public abstract void safeLogin(String account);

    public abstract ServerTask openPlatformLogin(int type, String uid, String token);

    public abstract void setEnterFrom(String from);
}
