/*
 * Binds the horizontal room's danmu toggle and scale buttons to a DanmuListener. The toggle keeps
 * its own danmuOpened flag, which starts true. Each click flips the flag, swaps the button
 * background to match and reports the new state. resetDanmu forces the flag back to open and
 * reports that too; it needs bind to have run first, since bind looks up the button.
 */
package com.galmeto.meshow.room.UI.hori.popup;

import android.view.View;
import android.widget.ImageView;

import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.view.RoomControlsPresenter;

public class DanmuControlView extends RoomControlsPresenter<ChatPanelManager.DanmuListener> {
    private ImageView danmuButton;
    private View scaleButton;
    private ChatPanelManager.DanmuListener listener;
    private boolean danmuOpened = true;

    /**
     * 绑定对应的节点视图
     */
    @Override
    public void bind(View container, ChatPanelManager.DanmuListener listener) {
        super.bind(container, listener);
        // Inside the click handlers the name listener refers to the bind parameter, while
        // resetDanmu reads this field. Both hold the same object after bind.
        this.listener = listener;
        danmuButton = (ImageView)container.findViewById(R.id.btn_danmu);
        scaleButton = container.findViewById(R.id.btn_scale);

        danmuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the state. For example, from the initial true, one click
                // reports false and a second click reports true.
                danmuOpened = !danmuOpened;
                if (danmuOpened) {
                    danmuButton.setBackgroundResource(R.drawable.kk_hori_danmu_opened_selector);
                } else {
                    danmuButton.setBackgroundResource(R.drawable.kk_hori_danmu_closed_selector);
                }
                if (listener != null) {
                    listener.onDanmuToggled(danmuOpened);
                }
            }
        });
        scaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onScaleClick();
                }
            }
        });
    }

    public void resetDanmu() {
        danmuOpened = true;
        danmuButton.setBackgroundResource(R.drawable.kk_hori_danmu_opened_selector);
        // This reports even when danmu was already open, so every reset delivers true to the
        // listener.
        if (listener != null) {
            listener.onDanmuToggled(danmuOpened);
        }
    }



}
