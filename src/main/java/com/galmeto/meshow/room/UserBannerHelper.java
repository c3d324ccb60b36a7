package com.galmeto.meshow.room;

import com.galmeto.kkcommon.util.ValueCallback;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.struct.RoomBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user's own banner, shown first among a room's banners while the user is not in
 * stealth. Listeners (the banner managers of open rooms) are told when the user shows or hides.
 */
public class UserBannerHelper {

    private static final List<ValueCallback<Boolean>> listeners = new ArrayList<>();
    private static RoomBanner userBanner;

    public static synchronized void addListener(ValueCallback<Boolean> listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(ValueCallback<Boolean> listener) {
        listeners.remove(listener);
    }

    /** The banner to show, or null when there is none or the user is in stealth. */
    public static RoomBanner getUserBanner() {
        return SettingCache.getInstance().isStealth() ? null : userBanner;
    }

    /** The banner, whether or not it is shown. */
    public static RoomBanner getCurrentUserBanner() {
        return userBanner;
    }
}
