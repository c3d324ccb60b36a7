package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.popup.PopupHost;
import com.galmeto.kkcommon.struct.ChatUser;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

/**
 * The mic room's user card for a user tapped in the chat or on a prop: a UserCardPop put up in
 * the room's popup host.
 */
public class UserCardPopup {

    private final Context context;
    private final PopupHost host;
    private final View rootView;
    private final ChatPanelManager.PkPropsListener listener;
    private View anchor;
    private ChatUser user;
    private UserCardPop card;

    public UserCardPopup(Context context, PopupHost host, View rootView, ChatPanelManager.PkPropsListener listener) {
        this.context = context;
        this.host = host;
        this.rootView = rootView;
        this.listener = listener;
    }

    /** The view the card was opened from. */
    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void show(ChatUser chatUser) {
        if (chatUser == null || host == null) {
            return;
        }
        user = chatUser;
        card = new UserCardPop(context, null, chatUser.userId, false, null, null, false, true, true);
        card.setInteractive(false);
        host.show(card);
    }

    /** Builds the open card again for the same user, so that it shows the room's latest state. */
    public void refresh() {
        if (card != null && host != null && host.getContent() == card && host.isShowing()) {
            show(user);
        }
    }

    public void dismiss() {
        if (card != null && host != null && host.getContent() == card && host.isShowing()) {
            host.dismiss();
        }
        card = null;
    }
}
