/*
 * Adds an optional guard button to the exit presenter's binding. Tapping it calls the action's
 * onRefresh, and hideGuardButton removes it from the layout.
 */
package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.view.View;

import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.VertRoomFragment;

public class GuardViewHolder extends RoomExitPresenter<VertRoomFragment.VertAction> {

    private View guardButton;

    @Override
    public void bind(View view, VertRoomFragment.VertAction action) {
        super.bind(view, action);

        guardButton = view.findViewById(R.id.btn_guard);
        // Layouts without btn_guard leave the field null, and hideGuardButton then does nothing.
        if (guardButton != null) {
            guardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onRefresh();
                }
            });
        }
    }

    public void hideGuardButton() {
        if (guardButton != null) {
            guardButton.setVisibility(View.GONE);
        }
    }
}
