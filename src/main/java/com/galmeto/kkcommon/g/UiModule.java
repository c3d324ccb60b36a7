package com.galmeto.kkcommon.g;

import android.content.Context;
import android.content.Intent;

import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.url.ServerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports ModuleType.UI. registerModule takes the type separately, so register under the same
 * value or the cast in getUiModule fails.
 */
public abstract class UiModule extends BaseModule {

    @Override
    public int getType() {
        return ModuleType.UI;
    }

    public abstract void init(Context context);

    public abstract void openUrl(Context context, String url, String adLocationCode, boolean isWebViewActCannotReuse);

    public abstract void openUrlWithCallback(Context context, String url, String from, boolean skipSystemWeb, Function1<? super Intent, Unit> callback);

    public abstract void handleEvent(RankItem rankItem);

    public abstract void execute(String action);

    public abstract ServerTask createDialog(int dialogType, String param1, String param2);

    public abstract void dispatch(String urlWant);
}
