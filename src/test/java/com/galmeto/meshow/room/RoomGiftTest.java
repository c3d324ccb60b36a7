// Gifts in a live room: the gift button opens the panel with the room's gift list; a gift sent from it goes through
// the live server, which takes its price off the sender's money and relays it to the room's chat list; a gift the
// sender can't pay is refused and the recharge guide leads to the payment page. A danmaku line is relayed to the room's danmaku view.
// The balance loads on entry and the combo button sends the gift again; another user's gift reaches the gift engine and
// the chat, under a head that shows the sender's gender;
// the backpack lists the gifts the user owns and sends from them.
package com.galmeto.meshow.room;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.fillmoney.PaymentMethods;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.cocos2dx.lib.GiftPlayCenter;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every test enters a new room through enter(), whose gift list holds a Rose priced at 30. The
 * money checks follow from that price, for example 100 becomes 70 after one Rose and 40 after a
 * combo.
 */
public class RoomGiftTest extends LiveTest {

    /** Signs a user with this much money in and opens a new room of type 1 where a Rose costs 30. */
    ActivityController<KKRoomActivity> enter(String name, long money) throws Exception {
        // The Rose is offered before the user and room exist, so the room loads a gift list that
        // already holds it.
        offerRose();
        login(name);
        // The money can only be set after login, because the user id exists only then.
        server.setMoney(SettingCache.getInstance().getUserId(), money);
        long owner = RoomKindsTest.register("room-" + name);
        // The controller is returned unstarted; the tests pass it to roomView next.
        return Robolectric.buildActivity(KKRoomActivity.class, AppUtils.buildRoomIntent(host, owner, owner, 1, 1, null));
    }

    /** The server's gift list offers a Rose that costs 30. */
    static void offerRose() {
        // The Rose is added only to an empty list, so repeated calls across tests never add a
        // second one. A list that already holds any gift is left as it is.
        if (server.giftConfig.getAsJsonArray("giftList").size() == 0) {
            server.giftConfig.getAsJsonArray("giftList").add(new JsonParser().parse("{giftId: 40001, giftName: Rose, sendPrice: 30, unit: x, catalogId: 1, catalogName: Popular}"));
        }
    }

    /** Sends one Rose from the room's gift panel. */
    static void sendRose(View view) throws Exception {
        waitFor(() -> view.findViewById(R.id.btn_gift).hasOnClickListeners());
        // The click is repeated inside the condition because the panel can show before its gift
        // list has loaded.
        waitFor(() -> {
            view.findViewById(R.id.btn_gift).performClick();
            return window(view, GridView.class) != null && window(view, GridView.class).getAdapter().getCount() > 0;
        });
        waitFor(() -> true); // the last tap's reopening runs before the gift is picked
        GridView gifts = window(view, GridView.class);
        // Picks the first cell, which is the Rose when offerRose filled the list, with 40001 as
        // the item id.
        gifts.performItemClick(gifts.getAdapter().getView(0, null, gifts), 0, 40001);
        com.zalmelio.connotations.AppLauncherRun.show(gifts.getRootView(), "room-gift-panel");
        window(view, Button.class).performClick();
    }

    @Test
    public void aGiftSentFromThePanelIsRelayedToTheChatAndPaidFromTheBalance() throws Exception {
        ActivityController<KKRoomActivity> controller = enter("Giver", 100);
        View view = roomView(controller);
        sendRose(view);
        // One Rose at 30 takes the 100 down to 70, and the chat line names the sender.
        waitFor(() -> shows(view.findViewById(R.id.chat_list), "Giver", " sent 1 x Rose"));
        waitFor(() -> UserManager.getInstance().getMoney() == 70);
        // The danmaku view shows its last line as its content description, in the form "name:
        // count gift".
        waitFor(() -> "Giver: 1 Rose".equals(String.valueOf(view.findViewById(R.id.sv_danmaku).getContentDescription())));
        com.zalmelio.connotations.AppLauncherRun.show(controller.get(), "room-gift-sent");
        controller.pause().stop().destroy();
    }

    @Test
    public void theBalanceLoadsOnEntryAndTheComboButtonSendsTheGiftAgain() throws Exception {
        ActivityController<KKRoomActivity> controller = enter("Comber", 100);
        View view = roomView(controller);
        waitFor(() -> UserManager.getInstance().getMoney() == 100);
        sendRose(view);
        waitFor(() -> view.findViewById(R.id.continue_gift_layout) != null && view.findViewById(R.id.continue_gift_layout).isShown());
        view.findViewById(R.id.btn_gift).performClick(); // the panel again over the combo, closed by a tap above it
        waitFor(() -> !view.findViewById(R.id.continue_gift_layout).isShown());
        ((ViewGroup) window(view, GridView.class).getParent().getParent()).getChildAt(0).performClick();
        waitFor(() -> view.findViewById(R.id.continue_gift_layout).isShown());
        view.findViewById(R.id.gift_combo_btn).performClick();
        // 100 becomes 70 after the first Rose, and the combo sends a second one for 40.
        waitFor(() -> UserManager.getInstance().getMoney() == 40);
        controller.pause().stop().destroy();
    }

    @Test
    public void anotherUsersGiftPlaysItsEffectFromTheCatalogueAddressInTheGiftEngine() throws Exception {
        ActivityController<KKRoomActivity> controller = enter("Watcher", 0);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // effects are kept on the card
        View view = roomView(controller);
        JsonObject rose = server.giftConfig.getAsJsonArray("giftList").get(0).getAsJsonObject();
        rose.addProperty("luxury", 3); // a picture effect, fetched from the catalogue's typeIconPrefix
        // The effect is served under the gift id's name; its three bytes are only what the test
        // serves.
        server.effects.put("40001.gif", new byte[]{'G', 'I', 'F'});
        try {
            // This user is registered with gender 1, and the assertion below expects the men's
            // head for that.
            JSONObject other = RoomAudienceTest.call("{\"FuncTag\":40001001,\"nickname\":\"Patron\",\"gender\":1}");
            server.setMoney(other.getLong("userId"), 30);
            long owner = controller.getIntent().getLongExtra("roomId", 0);
            // The other user sends one Rose to the owner over his own socket, giving this device a
            // relayed gift.
            RoomAudienceTest.enter(owner, other).send("{\"MsgTag\":10010208,\"giftId\":40001,\"giftCount\":1,\"dUserId\":" + owner + "}");
            // The gift engine's GL view being attached under this room's root shows the effect
            // reached the engine here.
            waitFor(() -> GiftPlayCenter.getGLView() != null && GiftPlayCenter.getGLView().getRootView() == view.getRootView());
            ListView chat = view.findViewById(R.id.chat_list);
            waitFor(() -> shows(chat, "Patron", "Rose")); // under a man's head
            // The newest chat line is the last row, which is the gift line checked above.
            View line = chat.getAdapter().getView(chat.getAdapter().getCount() - 1, null, chat);
            assertEquals(R.drawable.kk_head_avatar_men, Shadows.shadowOf(((ImageView) line.findViewById(R.id.head)).getDrawable()).getCreatedFromResId());
        } finally {
            // The finally block restores the shared gift config, because later tests use the same
            // server.
            rose.remove("luxury");
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void theBackpackListsTheGiftsTheUserOwnsAndSendsOneWithoutMoney() throws Exception {
        ActivityController<KKRoomActivity> controller = enter("Owner", 0);
        // The user has two Roses in stock and no money, so a send can succeed only from the
        // backpack.
        server.giveGifts(SettingCache.getInstance().getUserId(), 40001, 2);
        View view = roomView(controller);
        String stock = RuntimeEnvironment.getApplication().getString(R.string.kk_gift_category_stock);
        waitFor(() -> view.findViewById(R.id.btn_gift).hasOnClickListeners());
        waitFor(() -> {
            // The panel is opened only when it is not already showing, so the retries never toggle
            // it shut.
            if (window(view, GridView.class) == null) view.findViewById(R.id.btn_gift).performClick();
            return tab(view, stock) != null;
        });
        tab(view, stock).performClick();
        GridView gifts = window(view, GridView.class);
        waitFor(() -> gifts.getAdapter().getCount() == 1 && text(gifts.getAdapter().getView(0, null, gifts)).equals("Rose\nx2"));
        gifts.performItemClick(gifts.getAdapter().getView(0, null, gifts), 0, 40001);
        window(view, Button.class).performClick();
        waitFor(() -> shows(view.findViewById(R.id.chat_list), "Owner", "Rose"));
        // After one of the two is sent, the server's backpack reply holds 1, and the money stays
        // at 0.
        assertEquals(1, RoomAudienceTest.call("{\"FuncTag\":51080102,\"userId\":" + SettingCache.getInstance().getUserId() + ",\"token\":\""
                + SettingCache.getInstance().getToken() + "\"}").getJSONArray("giftList").getJSONObject(0).getInt("quantity"));
        assertEquals(0, UserManager.getInstance().getMoney());
        controller.pause().stop().destroy();
    }

    @Test
    public void theGiftPanelOpensTwentyTimesRightAfterTheBackpacksFirstGift() throws Exception {
        ActivityController<KKRoomActivity> controller = enter("Keeper", 0);
        View view = roomView(controller);
        String stock = RuntimeEnvironment.getApplication().getString(R.string.kk_gift_category_stock);
        waitFor(() -> view.findViewById(R.id.btn_gift).hasOnClickListeners());
        for (int i = 0; i < 20; i++) {
            GiftManager.getInstance().getCategories().removeIf(c -> c.getId() == 256); // no backpack yet, as after a new login
            // One new gift each round gives the server a backpack to load again, so each of the 20
            // rounds repeats the first-gift case.
            server.giveGifts(SettingCache.getInstance().getUserId(), 40001, 1);
            waitFor(() -> {
                if (window(view, GridView.class) == null) view.findViewById(R.id.btn_gift).performClick();
                return tab(view, stock) != null;
            });
            ((ViewGroup) window(view, GridView.class).getParent().getParent()).getChildAt(0).performClick();
            waitFor(() -> window(view, GridView.class) == null);
        }
        controller.pause().stop().destroy();
    }

    /** The gift panel's tab of this name. */
    static View tab(View room, String name) throws Exception {
        // Returns null while the panel is closed. Otherwise it looks among the text lines of the
        // grid's parent for one whose whole text equals the name.
        GridView grid = window(room, GridView.class);
        if (grid == null) return null;
        for (TextView t : RoomUserCardTest.lines((View) grid.getParent())) if (t.getText().toString().equals(name)) return t;
        return null;
    }

    @Test
    public void aGiftTheSenderCannotPayIsRefusedAndTheRechargeGuideLeadsToThePaymentPage() throws Exception {
        ActivityController<KKRoomActivity> controller = enter("Poor", 10);
        View view = roomView(controller);
        sendRose(view);
        // 10 is short of the Rose's 30, so the gift is refused and the recharge dialog shows.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        com.zalmelio.connotations.AppLauncherRun.show(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "room-recharge-dialog");
        // The refused gift is not relayed, so the chat list stays empty.
        assertEquals(0, ((ListView) view.findViewById(R.id.chat_list)).getAdapter().getCount());
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(PaymentMethods.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void aDanmakuLineFromItsInputIsRelayedToTheRoom() throws Exception {
        ActivityController<KKRoomActivity> controller = enter("Shouter", 0);
        SettingCache.getInstance().setPhoneNum("13800000000");
        View view = roomView(controller);
        waitFor(() -> view.findViewById(R.id.btn_danmu).hasOnClickListeners());
        view.findViewById(R.id.btn_danmu).performClick();
        waitFor(() -> window(view, android.widget.EditText.class) != null);
        window(view, android.widget.EditText.class).setText("flying line");
        com.zalmelio.connotations.AppLauncherRun.show(window(view, Button.class).getRootView(), "room-danmaku-input");
        window(view, Button.class).performClick();
        // The input's line reaches the danmaku view, whose content description reads "name: text".
        waitFor(() -> "Shouter: flying line".equals(String.valueOf(view.findViewById(R.id.sv_danmaku).getContentDescription())));
        controller.pause().stop().destroy();
    }

    static String text(View v) {
        // Unlike RoomAudienceTest.text, this one only walks child views, so a list's rows that are
        // not laid out add nothing.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** Whether a row of the list shows all the parts. */
    static boolean shows(ListView list, String... parts) {
        // Each row is built fresh from the adapter and matches only if it contains every part. An
        // empty list gives false, and with no parts the first row matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String row = text(list.getAdapter().getView(i, null, list));
            boolean all = true;
            for (String part : parts) all &= row.contains(part);
            if (all) return true;
        }
        return false;
    }
}
