/*
 * Shows and hides a full-width loading layer, with a background image and a tip line, while the
 * room's actor changes. The constructor finds the layer, image and tip views under the given
 * content view. showActorChangeLoading fills those views and makes the layer visible, but ignores
 * calls that come within five seconds of the last time it showed the layer. hideActorChangeLoading
 * sets the layer to GONE. onDestroy drops the context after the base teardown has run.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;

public class ActorChangeLoadingManager extends BaseRoomController implements RoomEventListener.PageListener {

    public ActorChangeLoadingManager(Context context, View contentView) {
        this.context = context;
        this.rootView = contentView;
        loadingLayer = rootView.findViewById(R.id.meshow_program_actor_change_loading_layer);
        // The layer height is forced to StoragePaths.screenWidth instead of the layout value.
        loadingLayer.getLayoutParams().height = StoragePaths.screenWidth;
        bgImage = loadingLayer.findViewById(R.id.meshow_program_actor_change_loading_bg);
        tipText = loadingLayer.findViewById(R.id.meshow_program_actor_change_loading_tip);
    }

    private long lastShowTime;
    public void showActorChangeLoading(String signal, String nickname) {
        Logger.verbose("TEST", "RoundRoomActChangeLoadingManager     *****   showActorChangeLoading ****  url = " + signal + " **** nickName = " + nickname);
        long now = System.currentTimeMillis();
        // 5秒内不重复显示
        if (now - lastShowTime < 5000L) return;
        if (bgImage != null) {
            // An empty signal sets a transparent drawable, so an image from an earlier call is not
            // left on screen.
            if (!TextUtils.isEmpty(signal))
                GlideApp.with(context.getApplicationContext()).load(signal).into(bgImage);
            else bgImage.setImageDrawable(context.getResources().getDrawable(android.R.color.transparent));
        }
        // The tip is replaced only when a nickname is given. Otherwise the text from the previous
        // call stays.
        if (tipText != null && !TextUtils.isEmpty(nickname)) tipText.setText(context.getResources().getString(R.string.kk_meshow_prog_act_change_loading_tip, nickname));
        if (loadingLayer != null) {
            // The throttle time is recorded only when the layer exists and is actually made
            // visible.
            lastShowTime = System.currentTimeMillis();
            loadingLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏loading层
     */
    public void hideActorChangeLoading() {
        Logger.verbose("TEST", "RoundRoomActChangeLoadingManager     *****   hideActorChangeLoading");
        // The layer is hidden only while it is VISIBLE. Calling this again, or before any show,
        // changes nothing.
        if (loadingLayer != null && loadingLayer.getVisibility() == View.VISIBLE) {
            loadingLayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        context = null;
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

    protected Context context;
    protected View rootView;
    protected ImageView bgImage;
    protected TextView tipText;
    protected View loadingLayer;
}
