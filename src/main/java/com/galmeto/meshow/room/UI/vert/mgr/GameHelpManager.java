package com.galmeto.meshow.room.UI.vert.mgr;

/**
 * The room's game switch: a game chosen for the room or the game closed goes to the room's
 * listener (the vertical room's anchor callback).
 */
public class GameHelpManager {

    public interface GameHelpListener {
        void onGameSelected(long gameId);

        void onGameClosed();
    }
}
