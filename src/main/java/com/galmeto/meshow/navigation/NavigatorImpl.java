/*
 * Implements the UI module by passing each call on to app classes. Login calls go to HttpManager,
 * entry-source setup to RoomDataCollection, starting a live broadcast to RoomExitHelper, and web
 * pages to WebviewLauncher. create() registers an instance under ModuleType.UI in ModuleRegistry,
 * and other code reaches these methods through that registry.
 */
package com.galmeto.meshow.navigation;

import android.content.Context;
import android.content.Intent;

import com.galmeto.kkcommon.g.ModuleRegistry;
import com.galmeto.kkcommon.g.UiModule;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.meshow.WebviewLauncher;
import com.galmeto.meshow.room.data.RoomDataCollection;
import com.galmeto.meshow.room.data.RoomDataGroup;
import com.galmeto.meshow.room.sns.HttpManager;
import com.galmeto.meshow.room.util.RoomExitHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NavigatorImpl extends UiModule {
    /**
     * Registers the instance as the UI module.
     */
    public static void create() {
        ModuleRegistry.getInstance().registerModule(ModuleType.UI, new NavigatorImpl());
    }

    @Override
    public void safeLogin(String postjson) {
        // Passes the JSON body on to HttpManager's default-name login, always with the flag set to
        // true.
        HttpManager.getInstance().loginWithDefaultName(postjson, true);
    }

    @Override
    public ServerTask openPlatformLogin(int i, String url, String params) {
        // Returns the ServerTask that HttpManager creates for the platform login.
        return (HttpManager.getInstance().login(i, url, params));
    }

    @Override
    public void setEnterFrom(String params) {
        // No child list is given, so the room collection is set up from the params string alone.
        RoomDataCollection.getInstance().initWithRoom(null, params);
    }

    @Override
    public void setEnterFromItem(RankItem rankItem) {
        // A RoomDataGroup supplies its children together with its params. Any other RankItem
        // supplies only params, the same as setEnterFrom.
        if (rankItem instanceof RoomDataGroup) {
            RoomDataCollection.getInstance().initWithRoom(((RoomDataGroup) rankItem).children, rankItem.params);
        } else {
            RoomDataCollection.getInstance().initWithRoom(null, rankItem.params);
        }
    }

    @Override
    public void startLiveFlow(Context context) {
        RoomExitHelper.jumpToPushRoom(context);
    }

    @Override
    public void openWebPage(Context context, String url, String title, boolean isShowH5Title) {
        // Builds a WebviewLauncher with the given page, title and title flag, then starts it.
        new WebviewLauncher()
                .setContext(context)
                .setUrl(url)
                .setTitle(title)
                .setShowH5Title(isShowH5Title)
                .start();
    }

    @Override
    public void openWebPage(Context context, String url, String title, boolean isShowH5Title, Function1<? super Intent, Unit> builder) {
        // Same as the four-argument form, except that it also hands the launcher a Kotlin function
        // that takes the Intent.
        new WebviewLauncher()
                .setContext(context)
                .setUrl(url)
                .setTitle(title)
                .setShowH5Title(isShowH5Title)
                .setBuilder(builder)
                .start();
    }
}
