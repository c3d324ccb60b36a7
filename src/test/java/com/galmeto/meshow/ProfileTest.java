// Profile edit: the host's syncUserInfo saves the new name and sex through HttpManager (10005002) and keeps the sex in SettingCache; a save the server refuses reports its code.
package com.galmeto.meshow;

import static com.galmeto.meshow.FansOrFollowsTest.call;
import static com.galmeto.meshow.FansOrFollowsTest.register;
import static com.galmeto.meshow.FansOrFollowsTest.signIn;
import static org.junit.Assert.assertEquals;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenRet;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ProfileTest extends LiveTest {

    /**
     * Filled by the sync callback and emptied by sync, so each sync reads only the result its own
     * call produced.
     */
    final List<KKOpenRet> results = new ArrayList<>();

    /**
     * Sends an empty KKOpenUserInfo as the old info and one with only name and sex set as the new,
     * through the host activity, and returns the KKOpenRet the callback received.
     */
    KKOpenRet sync(String name, int sex) throws Exception {
        KKOpen.getInstance().syncUserInfo(host, new KKOpenUserInfo(), new KKOpenUserInfo(name, null, null, null, sex), (f, ret, data) -> results.add(ret));
        waitFor(() -> !results.isEmpty());
        // Removing the head empties the list again, so the next sync's wait can't pass on this
        // result.
        return results.remove(0);
    }

    @Test
    public void syncedNameAndSexAreSavedOnTheServerAndTheSexKeptHere() throws Exception {
        long me = signIn(register("Before"));
        assertEquals(KKOpenRet.SUCCESS, sync("After", 1).errorCode);
        // The name and gender are read back from the server's answer, so the check doesn't rest on
        // what the app itself cached.
        JsonObject p = new JsonObject();
        p.addProperty("FuncTag", 10005043);
        p.addProperty("userId", me);
        JsonObject profile = call(p);
        assertEquals("After", profile.get("nickname").getAsString());
        assertEquals(1, profile.get("gender").getAsInt());
        assertEquals(1, SettingCache.getInstance().getSex());
    }

    @Test
    public void aSaveTheServerRefusesIsReportedWithItsCode() throws Exception {
        signIn(register("Before"));
        // Replacing the signed-in token makes the server refuse the save, and the code it answers
        // with reaches errorCode unchanged.
        UserManager.getInstance().setToken("stale");
        assertEquals(30001005, sync("After", 1).errorCode);
    }
}
